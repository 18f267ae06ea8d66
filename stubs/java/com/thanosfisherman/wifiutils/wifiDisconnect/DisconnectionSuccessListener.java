// Stand-in for WifiUtils (com.thanosfisherman.wifiutils): only what this app calls.
package com.thanosfisherman.wifiutils.wifiDisconnect;

/** Told whether the current Wi-Fi network was left. */
public interface DisconnectionSuccessListener {

    void success();

    void failed(DisconnectionErrorCode errorCode);
}
