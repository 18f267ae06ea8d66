// Stand-in for FastBle (com.clj.fastble): only what this app calls.
package com.clj.fastble.callback;

import android.bluetooth.le.ScanResult;

import com.clj.fastble.data.BleDevice;

import java.util.List;

public abstract class BleScanCallback {

    /** Whether the scan could start. */
    public abstract void onScanStarted(boolean success);

    /** Every advertisement that passes the scan rule. */
    public void onLeScan(BleDevice bleDevice, ScanResult result) {
    }

    /** The first advertisement of each device that passes the scan rule. */
    public void onScanning(BleDevice bleDevice, ScanResult result) {
    }

    /** The scan stopped (timeout or cancelScan); each device found, once. */
    public abstract void onScanFinished(List<BleDevice> scanResultList);
}
