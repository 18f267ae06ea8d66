/*
 * Manages Android Wi-Fi through one shared instance. It connects to a network by SSID, optionally
 * pinned to one access point by BSSID, disconnects and forgets a network, checks whether a network
 * is connected, reads the current SSID and loads saved MBrush devices from preferences. Each
 * network action first requires a location provider to be on. It then asks SoulPermission for
 * location and Wi-Fi permissions, plus nearby-devices permission on Android 13 and up, and touches
 * WifiUtils or WifiManager only inside the grant callback. Results go back through the caller's
 * callback as 1 for success and 0 for failure, often asynchronously. connectWifi relies on
 * getCurrentSsid, and disconnectWifi falls back to removeSavedNetwork when the library cannot
 * remove a network.
 */
package com.welmelio.peripage.util;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.mbrush.MbrushDeviceEntity;
import com.qw.soul.permission.SoulPermission;
import com.thanosfisherman.wifiutils.wifiConnect.ConnectionErrorCode;
import com.thanosfisherman.wifiutils.wifiDisconnect.DisconnectionErrorCode;
import com.thanosfisherman.wifiutils.wifiRemove.RemoveErrorCode;

import callback.ConnectCallback;
import callback.DeviceListCallback;
import callback.DisconnectCallback;
import log.Logger;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;
import com.thanosfisherman.wifiutils.WifiConnectorBuilder.WifiUtilsBuilder;
import com.thanosfisherman.wifiutils.WifiUtils;
import com.thanosfisherman.wifiutils.wifiConnect.ConnectionSuccessListener;
import com.thanosfisherman.wifiutils.wifiDisconnect.DisconnectionSuccessListener;
import com.thanosfisherman.wifiutils.wifiRemove.RemoveSuccessListener;
import com.thanosfisherman.wifiutils.wifiScan.ScanResultsListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Holds no per-call state apart from lastScanTime, so callers share a single instance obtained
 * through getInstance.
 */
public class WifiHelper {

    /**
     * Stays null until the first getInstance call, then keeps that one object for the life of the
     * process.
     */
    private static WifiHelper instance;
    private List scanResults = new ArrayList();

    /**
     * Wall-clock milliseconds of the last startScan in connectWifi that the system accepted. A new
     * scan starts only when more than 5000 ms have passed: a scan at t=10000 allows another at
     * t=15001 but not at t=14000. The starting value of 0 lets the first call scan.
     */
    long lastScanTime = 0;

    /**
     * 单例
     */
    public static WifiHelper getInstance() {
        // The first null test skips the lock once the instance exists. The second test, inside the
        // class lock, stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (WifiHelper.class) {
                if (instance == null) {
                    instance = new WifiHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 连接指定 Wifi，结果通过 callback 返回（1 成功，0 失败）
     */
    public void connectWifi(Context context, String ssid, String bssid, String password, boolean isCanSendData, ConnectCallback callback) {
        //GPS定位
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        //判断GPS是否正常启动
        if (!lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER) && !lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            //返回开启GPS导航设置界面
            ToastUtils.showText(context.getResources().getString(R.string.str_location_forbidden));
            // Android gives out scan results and the connected SSID only while location is on.
            // With both the network and GPS providers off, the user is sent to location settings
            // and the call fails with 0 at once, before any permission is requested.
            context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            callback.onConnectStatusResult(0);
            return;
        }
        // API 33 and up adds NEARBY_WIFI_DEVICES to the requested set. The two branches are
        // otherwise the same code, so a change to one has to be copied into the other.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {//Android 13 及以上
            // The permission result arrives in a callback. All Wi-Fi work happens in
            // onAllPermissionOk, and a refusal of any permission ends the attempt with 0.
            SoulPermission.getInstance().checkAndRequestPermissions(
                    Permissions.build(Manifest.permission.NEARBY_WIFI_DEVICES, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE),
                    new CheckRequestPermissionsListener() {
                        @Override
                        public void onAllPermissionOk(Permission[] allPermissions) {
                            // getCurrentSsid returns the name wrapped in double quotes, or an
                            // empty string when permission is missing. The requested name is
                            // therefore quoted the same way before comparing; an ssid of abc
                            // becomes abc inside quote marks.
                            String currentSsid = getCurrentSsid(context);
                            String mssid = "\"" + ssid + "\"";
                            // Already on the wanted network, so success is reported and both the
                            // library check and the connect are skipped.
                            if (currentSsid != null && currentSsid.equals(mssid)) {
                                Logger.debug(mssid + "当前wifi名已连接");
                                callback.onConnectStatusResult(1);
                                return;
                            }
                            // A second check through WifiUtils with the unquoted name. If it
                            // reports a connection, no scan or delayed connect happens and 1 is
                            // reported.
                            boolean isWifi = WifiUtils.withContext(context).isWifiConnected(ssid);
                            if (!isWifi) {
                                WifiManager wifimanager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                                Iterator scaniterator = scanResults.iterator();
                                while (scaniterator.hasNext()) {
                                    ScanResult result = (ScanResult) scaniterator.next();
                                    if (Objects.equals(result.BSSID, bssid)) {
                                        break;
                                    }
                                }
                                // A scan is requested only when the caller cannot yet send data
                                // and no accepted scan began in the last 5000 ms. lastScanTime
                                // moves only when startScan returns true, so a refused scan can be
                                // tried again on the next call.
                                if (!isCanSendData && System.currentTimeMillis() - lastScanTime > 5000) {
                                    boolean scaned = wifimanager.startScan();
                                    if (scaned) {
                                        lastScanTime = System.currentTimeMillis();
                                        WifiUtils.withContext(context).scanWifi(new ScanResultsListener() {
                                            @Override
                                            public void onScanResults(List scanResults) {

                                            }
                                        });
                                    }
                                }
                                // The connect runs on the UI thread after a delay chosen by the
                                // expression that closes this call. With isCanSendData true,
                                // startScan is called again, and the wait is 20 ms if the scan is
                                // accepted, otherwise 4000 ms. With isCanSendData false, the &&
                                // stops before startScan and the wait is 4000 ms.
                                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // A non-empty bssid pins the connection to that access
                                        // point. A null or empty bssid falls through to the
                                        // name-only connect below.
                                        if (!TextUtils.isEmpty(bssid)) {
                                            // The library gets up to 50000 ms to join before it
                                            // calls failed, and the callback fires only from
                                            // success or failed.
                                            WifiUtilsBuilder builder = WifiUtils.withContext(context, true);
                                            // 连接指定wifi设备，需要BSSID 和 SSID
                                            builder.connectWith(ssid, bssid, password)
                                                    .setTimeout(50000L)
                                                    .onConnectionResult(new ConnectionSuccessListener() {
                                                        @Override
                                                        public void success() {
                                                            Logger.debug("连接：" + bssid + " 成功");
                                                            // Success is reported before the connection info is
                                                            // read. The logged IP is WifiInfo's packed int, not
                                                            // dotted notation.
                                                            callback.onConnectStatusResult(1);
                                                            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                                                            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                                                            Logger.debug("连接ip：" + wifiInfo.getIpAddress() + " 成功");
                                                        }

                                                        @Override
                                                        public void failed(ConnectionErrorCode connectionErrorCode) {
                                                            Logger.debug("连接：" + bssid + " 失败，原因：" + connectionErrorCode.name());
                                                            // The specific error code is only logged; the caller
                                                            // sees a plain 0.
                                                            callback.onConnectStatusResult(0);
                                                        }
                                                    })
                                                    .start();
                                        } else {
                                            // Joins by name alone, so any access point
                                            // broadcasting this SSID may be chosen.
                                            WifiUtilsBuilder builder = WifiUtils.withContext(context, true);
                                            // 仅按 SSID 连接
                                            builder.connectWith(ssid, password)
                                                    .setTimeout(50000L)
                                                    .onConnectionResult(new ConnectionSuccessListener() {
                                                        @Override
                                                        public void success() {
                                                            Logger.debug("连接：" + ssid + " 成功");
                                                            callback.onConnectStatusResult(1);
                                                            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                                                            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                                                            Logger.debug("连接ip：" + wifiInfo.getIpAddress() + " 成功");
                                                        }

                                                        @Override
                                                        public void failed(ConnectionErrorCode connectionErrorCode) {
                                                            Logger.debug("连接：" + ssid + " 失败，原因：" + connectionErrorCode.name());
                                                            callback.onConnectStatusResult(0);
                                                        }
                                                    })
                                                    .start();
                                        }
                                    }
                                }, isCanSendData && wifimanager.startScan() ? 20L : 4000L);
                            } else {
                                // WifiUtils already sees this SSID connected, so 1 is reported
                                // with no scan and no delay.
                                Logger.debug(ssid + "当前已连接");
                                callback.onConnectStatusResult(1);
                            }
                        }

                        @Override
                        public void onPermissionDenied(Permission[] refusedPermissions) {
                            // Refusing any of the requested permissions fails the call, and the
                            // user sees a hint toast.
                            ToastUtils.showText(context.getResources().getString(R.string.permission_refuse_hint));
                            callback.onConnectStatusResult(0);
                        }
                    });
        } else {
            // The path below Android 13 does the same as the branch above, without
            // NEARBY_WIFI_DEVICES.
            SoulPermission.getInstance().checkAndRequestPermissions(
                    Permissions.build(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE),
                    new CheckRequestPermissionsListener() {
                        @Override
                        public void onAllPermissionOk(Permission[] allPermissions) {
                            String currentSsid = getCurrentSsid(context);
                            String mssid = "\"" + ssid + "\"";
                            if (currentSsid != null && currentSsid.equals(mssid)) {
                                Logger.debug(mssid + "当前wifi名已连接");
                                callback.onConnectStatusResult(1);
                                return;
                            }
                            boolean isWifi = WifiUtils.withContext(context).isWifiConnected(ssid);
                            if (!isWifi) {
                                WifiManager wifimanager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                                Iterator scaniterator = scanResults.iterator();
                                while (scaniterator.hasNext()) {
                                    ScanResult result = (ScanResult) scaniterator.next();
                                    if (Objects.equals(result.BSSID, bssid)) {
                                        break;
                                    }
                                }
                                // Same scan throttle as the Android 13 branch: more than 5000 ms
                                // since the last accepted scan, and only when isCanSendData is
                                // false.
                                if (!isCanSendData && System.currentTimeMillis() - lastScanTime > 5000) {
                                    boolean scaned = wifimanager.startScan();
                                    if (scaned) {
                                        lastScanTime = System.currentTimeMillis();
                                        WifiUtils.withContext(context).scanWifi(new ScanResultsListener() {
                                            @Override
                                            public void onScanResults(List scanResults) {

                                            }
                                        });
                                    }
                                }
                                // Same delay rule as the Android 13 branch: 20 ms after an
                                // accepted scan when isCanSendData is true, otherwise 4000 ms.
                                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // A non-empty bssid selects the pinned connect, and an
                                        // empty one selects the name-only connect, as in the
                                        // branch above.
                                        if (!TextUtils.isEmpty(bssid)) {
                                            WifiUtilsBuilder builder = WifiUtils.withContext(context, true);
                                            // 连接指定wifi设备，需要BSSID 和 SSID
                                            builder.connectWith(ssid, bssid, password)
                                                    .setTimeout(50000L)
                                                    .onConnectionResult(new ConnectionSuccessListener() {
                                                        @Override
                                                        public void success() {
                                                            Logger.debug("连接：" + bssid + " 成功");
                                                            callback.onConnectStatusResult(1);
                                                            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                                                            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                                                            Logger.debug("连接ip：" + wifiInfo.getIpAddress() + " 成功");
                                                        }

                                                        @Override
                                                        public void failed(ConnectionErrorCode connectionErrorCode) {
                                                            Logger.debug("连接：" + bssid + " 失败，原因：" + connectionErrorCode.name());
                                                            callback.onConnectStatusResult(0);
                                                        }
                                                    })
                                                    .start();
                                        } else {
                                            WifiUtilsBuilder builder = WifiUtils.withContext(context, true);
                                            // 仅按 SSID 连接
                                            builder.connectWith(ssid, password)
                                                    .setTimeout(50000L)
                                                    .onConnectionResult(new ConnectionSuccessListener() {
                                                        @Override
                                                        public void success() {
                                                            Logger.debug("连接：" + ssid + " 成功");
                                                            callback.onConnectStatusResult(1);
                                                            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                                                            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                                                            Logger.debug("连接ip：" + wifiInfo.getIpAddress() + " 成功");
                                                        }

                                                        @Override
                                                        public void failed(ConnectionErrorCode connectionErrorCode) {
                                                            Logger.debug("连接：" + ssid + " 失败，原因：" + connectionErrorCode.name());
                                                            callback.onConnectStatusResult(0);
                                                        }
                                                    })
                                                    .start();
                                        }
                                    }
                                }, isCanSendData && wifimanager.startScan() ? 20L : 4000L);
                            } else {
                                Logger.debug(ssid + "当前已连接");
                                callback.onConnectStatusResult(1);
                            }
                        }

                        @Override
                        public void onPermissionDenied(Permission[] refusedPermissions) {
                            // A refusal fails with 0 after the hint toast, the same as on Android
                            // 13.
                            ToastUtils.showText(context.getResources().getString(R.string.permission_refuse_hint));
                            callback.onConnectStatusResult(0);
                        }
                    });
        }
    }

    /**
     * 断开 Wifi 并移除对应热点配置
     */
    public void disconnectWifi(Context context, String ssid, DisconnectCallback callback) {
        //GPS定位
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        //判断GPS是否正常启动
        if (!lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER) && !lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            //返回开启GPS导航设置界面
            ToastUtils.showText(context.getResources().getString(R.string.str_location_forbidden));
            // Without location on, the user is sent to settings and 0 is reported before any
            // permission request or disconnect.
            context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            callback.onDisconnectStatusResult(0);
            return;
        }
        // API 33 and up adds NEARBY_WIFI_DEVICES to the permissions. The two branches otherwise
        // match and must be kept in step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {//Android 13 及以上
            SoulPermission.getInstance().checkAndRequestPermissions(
                    Permissions.build(Manifest.permission.NEARBY_WIFI_DEVICES, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE),
                    new CheckRequestPermissionsListener() {
                        @Override
                        public void onAllPermissionOk(Permission[] allPermissions) {
                            // disconnect drops whatever network is current, because ssid is not
                            // passed to it. ssid is used only for logging and for forgetting the
                            // saved network afterwards.
                            WifiUtils.withContext(context).disconnect(new DisconnectionSuccessListener() {
                                @Override
                                public void success() {
                                    Logger.debug("断开1：" + ssid + " 成功");
                                    // The caller gets 1 as soon as disconnect succeeds, before
                                    // removal finishes. A removal outcome never reaches the
                                    // callback.
                                    callback.onDisconnectStatusResult(1);
                                    // Then forgets the saved network by name through the library.
                                    WifiUtils.withContext(context).remove(ssid, new RemoveSuccessListener() {
                                        @Override
                                        public void success() {
                                            Logger.debug("移除热点1：" + ssid + " 成功");
                                        }

                                        @Override
                                        public void failed(RemoveErrorCode removeErrorCode) {
                                            Logger.debug("移除热点1：" + ssid + " 失败，原因：" + removeErrorCode.name());
                                            // When the library cannot remove it, the configured
                                            // networks in WifiManager are searched directly. The
                                            // boolean from that call is ignored here.
                                            removeSavedNetwork(context, ssid);
                                        }
                                    });
                                }

                                @Override
                                public void failed(DisconnectionErrorCode disconnectionErrorCode) {
                                    Logger.debug("断开：" + ssid + " 失败，原因1：" + disconnectionErrorCode.name());
                                    // A failed disconnect still reports 0 but goes on to remove
                                    // the saved network, so removal is tried whether or not the
                                    // disconnect worked.
                                    callback.onDisconnectStatusResult(0);
                                    WifiUtils.withContext(context).remove(ssid, new RemoveSuccessListener() {
                                        @Override
                                        public void success() {
                                            Logger.debug("移除热点2：" + ssid + " 成功");
                                        }

                                        @Override
                                        public void failed(RemoveErrorCode removeErrorCode) {
                                            // Logs both the disconnect error code and the removal
                                            // error code.
                                            Logger.debug("移除热点2：" + ssid + " 失败，原因1：" + disconnectionErrorCode.name() + "原因2：" + removeErrorCode.name());
                                            removeSavedNetwork(context, ssid);
                                        }
                                    });
                                }
                            });
                        }

                        @Override
                        public void onPermissionDenied(Permission[] refusedPermissions) {
                            ToastUtils.showText(context.getResources().getString(R.string.permission_refuse_hint));
                            callback.onDisconnectStatusResult(0);
                        }
                    });
        } else {
            // The path below Android 13 has the same disconnect-then-remove flow without
            // NEARBY_WIFI_DEVICES.
            SoulPermission.getInstance().checkAndRequestPermissions(
                    Permissions.build(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE),
                    new CheckRequestPermissionsListener() {
                        @Override
                        public void onAllPermissionOk(Permission[] allPermissions) {
                            WifiUtils.withContext(context).disconnect(new DisconnectionSuccessListener() {
                                @Override
                                public void success() {
                                    Logger.debug("断开1：" + ssid + " 成功");
                                    // As above, the caller hears 1 before removal is attempted.
                                    callback.onDisconnectStatusResult(1);
                                    WifiUtils.withContext(context).remove(ssid, new RemoveSuccessListener() {
                                        @Override
                                        public void success() {
                                            Logger.debug("移除热点1：" + ssid + " 成功");
                                        }

                                        @Override
                                        public void failed(RemoveErrorCode removeErrorCode) {
                                            Logger.debug("移除热点1：" + ssid + " 失败，原因：" + removeErrorCode.name());
                                            // Falls back to the direct WifiManager removal when
                                            // the library removal fails.
                                            removeSavedNetwork(context, ssid);
                                        }
                                    });
                                }

                                @Override
                                public void failed(DisconnectionErrorCode disconnectionErrorCode) {
                                    Logger.debug("断开：" + ssid + " 失败，原因1：" + disconnectionErrorCode.name());
                                    // A disconnect failure reports 0, and removal is still
                                    // attempted.
                                    callback.onDisconnectStatusResult(0);
                                    WifiUtils.withContext(context).remove(ssid, new RemoveSuccessListener() {
                                        @Override
                                        public void success() {
                                            Logger.debug("移除热点2：" + ssid + " 成功");
                                        }

                                        @Override
                                        public void failed(RemoveErrorCode removeErrorCode) {
                                            Logger.debug("移除热点2：" + ssid + " 失败，原因1：" + disconnectionErrorCode.name() + "原因2：" + removeErrorCode.name());
                                            removeSavedNetwork(context, ssid);
                                        }
                                    });
                                }
                            });
                        }

                        @Override
                        public void onPermissionDenied(Permission[] refusedPermissions) {
                            // Any refused permission fails the disconnect with 0 after the hint
                            // toast.
                            ToastUtils.showText(context.getResources().getString(R.string.permission_refuse_hint));
                            callback.onDisconnectStatusResult(0);
                        }
                    });
        }
    }

    /**
     * Reads the saved device list without any permission or location check, and hands it to the
     * callback on the calling thread before returning.
     */
    public void getSavedDevices(DeviceListCallback callback) {
        // When the key is absent, the empty default string is returned.
        String deviceString = PreferencesUtils.getString("KEY_MBRUSH_DEVICE_DATA", "");
        List<MbrushDeviceEntity> devices = new ArrayList<>();
        // An empty string skips parsing, so the callback gets an empty list instead of null when
        // nothing is stored.
        if (!TextUtils.isEmpty(deviceString)) {
            devices.addAll(JsonUtils.parseList(deviceString, MbrushDeviceEntity.class));
        }
        callback.onGetC1ListResult(devices);
    }

    /**
     * 连接检查
     */
    public void connectIfNeeded(Context context, String ssid, ConnectCallback callback) {
        //GPS定位
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        //判断GPS是否正常启动
        if (!lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER) && !lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            //返回开启GPS导航设置界面
            ToastUtils.showText(context.getResources().getString(R.string.str_location_forbidden));
            // The same location gate as the other network actions: settings are opened and 0 is
            // reported at once.
            context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            callback.onConnectStatusResult(0);
            return;
        }
        // API 33 and up adds NEARBY_WIFI_DEVICES; otherwise the two branches match.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {//Android 13 及以上
            SoulPermission.getInstance().checkAndRequestPermissions(
                    Permissions.build(Manifest.permission.NEARBY_WIFI_DEVICES, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE),
                    new CheckRequestPermissionsListener() {
                        @Override
                        public void onAllPermissionOk(Permission[] allPermissions) {
                            // Only checks and never starts a connection. It reports 1 when
                            // WifiUtils sees ssid connected and 0 otherwise, so a caller that
                            // needs a join must call connectWifi.
                            if (WifiUtils.withContext(context).isWifiConnected(ssid)) {
                                callback.onConnectStatusResult(1);
                                return;
                            } else {
                                Logger.debug(ssid + "未连接");
                                callback.onConnectStatusResult(0);
                            }
                        }

                        @Override
                        public void onPermissionDenied(Permission[] refusedPermissions) {
                            ToastUtils.showText(context.getResources().getString(R.string.permission_refuse_hint));
                            callback.onConnectStatusResult(0);
                        }
                    });
        } else {
            SoulPermission.getInstance().checkAndRequestPermissions(
                    Permissions.build(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE),
                    new CheckRequestPermissionsListener() {
                        @Override
                        public void onAllPermissionOk(Permission[] allPermissions) {
                            // The same check-only behavior on versions below Android 13.
                            if (WifiUtils.withContext(context).isWifiConnected(ssid)) {
                                callback.onConnectStatusResult(1);
                                return;
                            } else {
                                Logger.debug(ssid + "未连接");
                                callback.onConnectStatusResult(0);
                            }
                        }

                        @Override
                        public void onPermissionDenied(Permission[] refusedPermissions) {
                            // A refused permission reports 0, as it does in every public network
                            // action here.
                            ToastUtils.showText(context.getResources().getString(R.string.permission_refuse_hint));
                            callback.onConnectStatusResult(0);
                        }
                    });
        }
    }

    // 返回当前连接的 SSID（带引号），缺少权限时返回空串
    public String getCurrentSsid(Context context) {
        // Starts as an empty string, so a missing permission returns "" rather than null, and
        // callers compare it safely with equals.
        String ssid = "";
        WifiManager wifimanager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // API 33 and up needs both NEARBY_WIFI_DEVICES and fine location; lower versions need fine
        // location alone. No permission is requested here, only checked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.NEARBY_WIFI_DEVICES) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return ssid;
            }
            // WifiInfo.getSSID wraps names that decode as UTF-8 in double quotes, which is why
            // callers compare against a quoted name. Without a connection, Android returns a
            // placeholder rather than an empty string.
            ssid = wifimanager.getConnectionInfo().getSSID();
            if (!TextUtils.isEmpty(ssid) && (ssid.startsWith("MBrush-") || ssid.startsWith("MBrush_") || ssid.startsWith("mbrush-") || ssid.startsWith("mbrush_"))){
                //TODO 可根据自定义的规律筛选
            }
        }else if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return ssid;
        }else{
            ssid = wifimanager.getConnectionInfo().getSSID();
            if (!TextUtils.isEmpty(ssid) && (ssid.startsWith("MBrush-") || ssid.startsWith("MBrush_") || ssid.startsWith("mbrush-") || ssid.startsWith("mbrush_"))){
                //TODO 可根据自定义的规律筛选
            }
        }
        // Returns the raw value from getSSID unchanged.
        return ssid;
    }

    // 定义一个根据wifi名称来删除已配置wifi的方法
    public boolean removeSavedNetwork(Context context, String ssid) {
        // Only checks permissions and never asks for them, so it is meant to run after a caller
        // has obtained them, as disconnectWifi does.
        WifiManager wifimanager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // Uses the same permission rule as getCurrentSsid. Without those permissions it logs,
        // returns false and leaves the saved networks untouched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.NEARBY_WIFI_DEVICES) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                Logger.debug("移除热点4：" + ssid + " 失败");
                return false;
            }
        }else if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Logger.debug("移除热点4：" + ssid + " 失败");
            return false;
        }
        // Saved configurations store the SSID in double quotes, so ssid is wrapped before
        // comparing.
        List<WifiConfiguration> list = wifimanager.getConfiguredNetworks();
        String ssid_ = "\"" + ssid + "\"";
        // Stops at the first matching entry, so any later saved entry with the same SSID is left
        // in place.
        for (WifiConfiguration i : list) {
            if (ssid_.equals(i.SSID)) {
                //主要是这个id
                boolean removeStatus = wifimanager.removeNetwork(i.networkId);
                // Saves the change and calls reconnect. The value returned is still only the
                // result of removeNetwork.
                wifimanager.saveConfiguration();
                wifimanager.reconnect();
                Logger.debug("移除热点5：" + ssid_ + (removeStatus ? "成功" : "失败"));
                return removeStatus;
            }
        }
        // No saved entry matched the quoted name, so nothing was removed and false is returned.
        Logger.debug("移除热点6：" + ssid_ + " 失败");
        return false;
    }
}
