// Stand-in for FastBle (com.clj.fastble): only what this app calls.
// Scans with Android's Bluetooth LE scanner (android.bluetooth.le), filtered by the scan rule.
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;
import android.text.TextUtils;

import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class BleManager {

    private static final BleManager INSTANCE = new BleManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BleDevice> foundDevices = new ArrayList<>();
    private BluetoothAdapter bluetoothAdapter;
    private BleScanRuleConfig scanRule = new BleScanRuleConfig.Builder().build();
    private boolean logEnabled;
    private int reConnectCount;
    private long reConnectInterval;
    private long connectOverTime;
    private int operateTimeout;
    private BleScanState scanState = BleScanState.STATE_IDLE;
    private BleScanCallback bleScanCallback;
    private final Runnable scanTimeout = this::cancelScan;
    private final ScanCallback leScanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            onDeviceFound(result);
        }

        @Override
        public void onScanFailed(int errorCode) {
            cancelScan();
        }
    };

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        BluetoothManager manager = (BluetoothManager) application.getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = manager == null ? null : manager.getAdapter();
    }

    public BleManager enableLog(boolean enable) {
        // The flag is only stored in this stub and nothing reads it, unlike FastBle, which turns
        // its BleLog output on or off with it.
        this.logEnabled = enable;
        return this;
    }

    /**
     * Count and interval are kept but never read here, since no connection runs through this stub;
     * FastBle uses them to retry a failed connect.
     */
    public BleManager setReConnectCount(int count, long intervalMillis) {
        this.reConnectCount = count;
        this.reConnectInterval = intervalMillis;
        return this;
    }

    /**
     * Like the operate timeout below, kept but never read in this stub; FastBle applies these as
     * its connect and GATT-operation timeouts.
     */
    public BleManager setConnectOverTime(long millis) {
        this.connectOverTime = millis;
        return this;
    }

    public BleManager setOperateTimeout(int millis) {
        this.operateTimeout = millis;
        return this;
    }

    public void initScanRule(BleScanRuleConfig config) {
        this.scanRule = config;
    }

    public BleScanState getScanSate() {
        return scanState;
    }

    /** Starts a scan under the scan rule; a scan already running makes this one fail to start. */
    public void scan(BleScanCallback callback) {
        BluetoothLeScanner scanner = scanner();
        if (scanState == BleScanState.STATE_SCANNING || scanner == null) {
            callback.onScanStarted(false);
            return;
        }
        foundDevices.clear();
        bleScanCallback = callback;
        scanState = BleScanState.STATE_SCANNING;
        List<ScanFilter> filters = new ArrayList<>();
        UUID[] uuids = scanRule.getServiceUuids();
        if (uuids != null) {
            for (UUID uuid : uuids) {
                filters.add(new ScanFilter.Builder().setServiceUuid(new ParcelUuid(uuid)).build());
            }
        }
        scanner.startScan(filters, new ScanSettings.Builder().build(), leScanCallback);
        callback.onScanStarted(true);
        if (scanRule.getScanTimeOut() > 0) {
            handler.postDelayed(scanTimeout, scanRule.getScanTimeOut());
        }
    }

    /** Stops the running scan, which then reports the devices it found. */
    public void cancelScan() {
        if (scanState != BleScanState.STATE_SCANNING) {
            return;
        }
        handler.removeCallbacks(scanTimeout);
        BluetoothLeScanner scanner = scanner();
        if (scanner != null) {
            scanner.stopScan(leScanCallback);
        }
        scanState = BleScanState.STATE_IDLE;
        BleScanCallback callback = bleScanCallback;
        bleScanCallback = null;
        if (callback != null) {
            callback.onScanFinished(new ArrayList<>(foundDevices));
        }
    }

    /** Nothing is connected through this manager: the app connects its devices itself. */
    public void disconnectAllDevice() {
    }

    public void destroy() {
        cancelScan();
        disconnectAllDevice();
    }

    private BluetoothLeScanner scanner() {
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            return null;
        }
        return bluetoothAdapter.getBluetoothLeScanner();
    }

    private void onDeviceFound(ScanResult result) {
        BleScanCallback callback = bleScanCallback;
        BluetoothDevice device = result.getDevice();
        if (callback == null || device == null || !matchesRule(device)) {
            return;
        }
        byte[] record = result.getScanRecord() == null ? null : result.getScanRecord().getBytes();
        BleDevice bleDevice = new BleDevice(device, result.getRssi(), record, result.getTimestampNanos());
        callback.onLeScan(bleDevice, result);
        for (BleDevice found : foundDevices) {
            if (found.getMac().equals(bleDevice.getMac())) {
                return;
            }
        }
        foundDevices.add(bleDevice);
        callback.onScanning(bleDevice, result);
    }

    private boolean matchesRule(BluetoothDevice device) {
        String mac = scanRule.getDeviceMac();
        if (!TextUtils.isEmpty(mac) && !mac.equalsIgnoreCase(device.getAddress())) {
            return false;
        }
        String[] names = scanRule.getDeviceNames();
        if (names == null || names.length == 0) {
            return true;
        }
        String name = device.getName();
        if (name == null) {
            return false;
        }
        for (String wanted : names) {
            if (scanRule.isFuzzy() ? name.contains(wanted) : name.equals(wanted)) {
                return true;
            }
        }
        return false;
    }
}
