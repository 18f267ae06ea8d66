// Stand-in for WifiUtils (com.thanosfisherman.wifiutils): only what this app calls.
package com.thanosfisherman.wifiutils.wifiDisconnect;

/** Why a disconnect failed. */
public enum DisconnectionErrorCode {
    COULD_NOT_DISCONNECT
}
