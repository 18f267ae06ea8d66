// Stand-in for WifiUtils (com.thanosfisherman.wifiutils): only what this app calls.
package com.thanosfisherman.wifiutils.wifiConnect;

/** Told whether the connection to the requested network came up. */
public interface ConnectionSuccessListener {

    void success();

    void failed(ConnectionErrorCode errorCode);
}
