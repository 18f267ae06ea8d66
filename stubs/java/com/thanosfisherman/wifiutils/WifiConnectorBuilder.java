// Stand-in for WifiUtils (com.thanosfisherman.wifiutils): only what this app calls.
package com.thanosfisherman.wifiutils;

import com.thanosfisherman.wifiutils.wifiConnect.ConnectionSuccessListener;
import com.thanosfisherman.wifiutils.wifiDisconnect.DisconnectionSuccessListener;
import com.thanosfisherman.wifiutils.wifiRemove.RemoveSuccessListener;
import com.thanosfisherman.wifiutils.wifiScan.ScanResultsListener;

/** The steps of a WifiUtils request; start() runs the scan or connection set up before it. */
public interface WifiConnectorBuilder {

    void start();

    interface WifiUtilsBuilder {

        boolean isWifiConnected(String ssid);

        WifiConnectorBuilder scanWifi(ScanResultsListener scanResultsListener);

        WifiSuccessListener connectWith(String ssid, String password);

        WifiSuccessListener connectWith(String ssid, String bssid, String password);

        void disconnect(DisconnectionSuccessListener disconnectionSuccessListener);

        void remove(String ssid, RemoveSuccessListener removeSuccessListener);
    }

    interface WifiSuccessListener {

        WifiSuccessListener setTimeout(long timeOutMillis);

        WifiConnectorBuilder onConnectionResult(ConnectionSuccessListener successListener);
    }
}
