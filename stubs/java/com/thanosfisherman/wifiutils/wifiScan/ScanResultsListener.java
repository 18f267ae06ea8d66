// Stand-in for WifiUtils (com.thanosfisherman.wifiutils): only what this app calls.
package com.thanosfisherman.wifiutils.wifiScan;

import android.net.wifi.ScanResult;

import java.util.List;

/** Receives the access points a scan found. */
public interface ScanResultsListener {

    void onScanResults(List<ScanResult> scanResults);
}
