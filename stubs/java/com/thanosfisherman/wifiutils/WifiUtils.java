// Stand-in for WifiUtils (com.thanosfisherman.wifiutils): only what this app calls.
package com.thanosfisherman.wifiutils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.MacAddress;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.thanosfisherman.wifiutils.wifiConnect.ConnectionErrorCode;
import com.thanosfisherman.wifiutils.wifiConnect.ConnectionSuccessListener;
import com.thanosfisherman.wifiutils.wifiDisconnect.DisconnectionErrorCode;
import com.thanosfisherman.wifiutils.wifiDisconnect.DisconnectionSuccessListener;
import com.thanosfisherman.wifiutils.wifiRemove.RemoveErrorCode;
import com.thanosfisherman.wifiutils.wifiRemove.RemoveSuccessListener;
import com.thanosfisherman.wifiutils.wifiScan.ScanResultsListener;

/**
 * Wi-Fi scan, connect, disconnect and remove on WifiManager. From Android 10 a connection is a
 * network request for a WifiNetworkSpecifier that the process is bound to; disconnecting or
 * removing releases that request. Before Android 10 the network is added to the saved networks
 * and enabled.
 */
public final class WifiUtils implements WifiConnectorBuilder, WifiConnectorBuilder.WifiUtilsBuilder,
        WifiConnectorBuilder.WifiSuccessListener {

    private static final String TAG = "WifiUtils";
    private static boolean enableLog;
    /** The Android 10+ request that keeps the current connection; released on disconnect. */
    private static ConnectivityManager.NetworkCallback networkCallback;

    private final Context mContext;
    private final WifiManager mWifiManager;
    private final ConnectivityManager mConnectivityManager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private String mSsid;
    private String mBssid;
    private String mPassword;
    private long mTimeoutMillis = 30000;
    private ScanResultsListener mScanResultsListener;
    private ConnectionSuccessListener mConnectionSuccessListener;
    private boolean mFinished;

    private WifiUtils(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mWifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        mConnectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static WifiUtilsBuilder withContext(Context context) {
        return new WifiUtils(context);
    }

    /** As withContext(context), also switching the library's logging on or off. */
    public static WifiUtilsBuilder withContext(Context context, boolean enableLog) {
        WifiUtils.enableLog = enableLog;
        return new WifiUtils(context);
    }

    @Override
    public boolean isWifiConnected(String ssid) {
        WifiInfo info = mWifiManager.getConnectionInfo();
        return info != null && info.getSupplicantState() == SupplicantState.COMPLETED
                && ("\"" + ssid + "\"").equals(info.getSSID());
    }

    @Override
    public WifiConnectorBuilder scanWifi(ScanResultsListener scanResultsListener) {
        mScanResultsListener = scanResultsListener;
        return this;
    }

    @Override
    public WifiSuccessListener connectWith(String ssid, String password) {
        return connectWith(ssid, null, password);
    }

    @Override
    public WifiSuccessListener connectWith(String ssid, String bssid, String password) {
        mSsid = ssid;
        mBssid = bssid;
        mPassword = password;
        return this;
    }

    @Override
    public WifiSuccessListener setTimeout(long timeOutMillis) {
        mTimeoutMillis = timeOutMillis;
        return this;
    }

    @Override
    public WifiConnectorBuilder onConnectionResult(ConnectionSuccessListener successListener) {
        mConnectionSuccessListener = successListener;
        return this;
    }

    @Override
    public void start() {
        if (mSsid != null) {
            connect();
        } else if (mScanResultsListener != null) {
            scan();
        }
    }

    @Override
    public void disconnect(DisconnectionSuccessListener disconnectionSuccessListener) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            releaseNetworkRequest();
            disconnectionSuccessListener.success();
        } else if (mWifiManager.disconnect()) {
            disconnectionSuccessListener.success();
        } else {
            disconnectionSuccessListener.failed(DisconnectionErrorCode.COULD_NOT_DISCONNECT);
        }
    }

    @Override
    public void remove(String ssid, RemoveSuccessListener removeSuccessListener) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Networks requested through a specifier are never saved; releasing the request is
            // all there is to remove.
            releaseNetworkRequest();
            removeSuccessListener.success();
            return;
        }
        for (WifiConfiguration configuration : mWifiManager.getConfiguredNetworks()) {
            if (("\"" + ssid + "\"").equals(configuration.SSID) && mWifiManager.removeNetwork(configuration.networkId)) {
                mWifiManager.saveConfiguration();
                removeSuccessListener.success();
                return;
            }
        }
        removeSuccessListener.failed(RemoveErrorCode.COULD_NOT_REMOVE);
    }

    private void scan() {
        mContext.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                mContext.unregisterReceiver(this);
                mScanResultsListener.onScanResults(mWifiManager.getScanResults());
            }
        }, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        log("start scanning: " + mWifiManager.startScan());
    }

    private void connect() {
        if (!mWifiManager.isWifiEnabled() && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || !mWifiManager.setWifiEnabled(true))) {
            fail(ConnectionErrorCode.COULD_NOT_ENABLE_WIFI);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            requestNetwork();
        } else {
            connectLegacy();
        }
    }

    private void requestNetwork() {
        releaseNetworkRequest();
        WifiNetworkSpecifier.Builder specifier = new WifiNetworkSpecifier.Builder().setSsid(mSsid);
        if (!TextUtils.isEmpty(mBssid)) {
            specifier.setBssid(MacAddress.fromString(mBssid));
        }
        if (!TextUtils.isEmpty(mPassword)) {
            specifier.setWpa2Passphrase(mPassword);
        }
        NetworkRequest request = new NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .setNetworkSpecifier(specifier.build())
                .build();
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                mConnectivityManager.bindProcessToNetwork(network);
                log("connected to " + mSsid);
                mHandler.post(() -> {
                    if (mConnectionSuccessListener != null) {
                        mConnectionSuccessListener.success();
                    }
                });
            }

            @Override
            public void onUnavailable() {
                // A request that ends unavailable is released by the platform.
                networkCallback = null;
                fail(ConnectionErrorCode.COULD_NOT_CONNECT);
            }
        };
        mConnectivityManager.requestNetwork(request, networkCallback, (int) mTimeoutMillis);
    }

    private void connectLegacy() {
        WifiConfiguration configuration = new WifiConfiguration();
        configuration.SSID = "\"" + mSsid + "\"";
        if (!TextUtils.isEmpty(mBssid)) {
            configuration.BSSID = mBssid;
        }
        if (TextUtils.isEmpty(mPassword)) {
            configuration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else {
            configuration.preSharedKey = "\"" + mPassword + "\"";
        }
        int networkId = mWifiManager.addNetwork(configuration);
        if (networkId == -1 || !mWifiManager.enableNetwork(networkId, true)) {
            fail(ConnectionErrorCode.COULD_NOT_CONNECT);
            return;
        }
        final BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (isWifiConnected(mSsid)) {
                    finishLegacy(this, null);
                }
            }
        };
        mContext.registerReceiver(receiver, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        mHandler.postDelayed(() -> finishLegacy(receiver, ConnectionErrorCode.TIMEOUT_OCCURRED), mTimeoutMillis);
        mWifiManager.reconnect();
    }

    /** Ends a pre-Android 10 attempt once: connected (error null) or failed. */
    private void finishLegacy(BroadcastReceiver receiver, ConnectionErrorCode error) {
        if (mFinished) {
            return;
        }
        mFinished = true;
        mContext.unregisterReceiver(receiver);
        mHandler.removeCallbacksAndMessages(null);
        if (error != null) {
            fail(error);
        } else if (mConnectionSuccessListener != null) {
            log("connected to " + mSsid);
            mConnectionSuccessListener.success();
        }
    }

    private void fail(ConnectionErrorCode error) {
        log("did not connect to " + mSsid + ": " + error);
        mHandler.post(() -> {
            if (mConnectionSuccessListener != null) {
                mConnectionSuccessListener.failed(error);
            }
        });
    }

    private void releaseNetworkRequest() {
        if (networkCallback != null) {
            mConnectivityManager.bindProcessToNetwork(null);
            mConnectivityManager.unregisterNetworkCallback(networkCallback);
            networkCallback = null;
        }
    }

    private static void log(String text) {
        if (enableLog) {
            Log.v(TAG, text);
        }
    }
}
