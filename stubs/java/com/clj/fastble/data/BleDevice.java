// Stand-in for FastBle (com.clj.fastble): only what this app calls.
package com.clj.fastble.data;

import android.bluetooth.BluetoothDevice;

/** A device seen in a scan, with its signal strength and advertising record. */
public class BleDevice {

    private final BluetoothDevice device;
    /**
     * Kept without a getter here, unlike FastBle's BleDevice, which has getRssi.
     */
    private final int rssi;
    private final byte[] scanRecord;
    private final long timestampNanos;

    public BleDevice(BluetoothDevice device, int rssi, byte[] scanRecord, long timestampNanos) {
        this.device = device;
        this.rssi = rssi;
        this.scanRecord = scanRecord;
        this.timestampNanos = timestampNanos;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public String getMac() {
        return device.getAddress();
    }

    public byte[] getScanRecord() {
        return scanRecord;
    }
}
