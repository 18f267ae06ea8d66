// Stand-in for WifiUtils (com.thanosfisherman.wifiutils): only what this app calls.
package com.thanosfisherman.wifiutils.wifiConnect;

/** Why a connection attempt failed. */
public enum ConnectionErrorCode {
    COULD_NOT_ENABLE_WIFI,
    TIMEOUT_OCCURRED,
    COULD_NOT_CONNECT
}
