// Stand-in for WifiUtils (com.thanosfisherman.wifiutils): only what this app calls.
package com.thanosfisherman.wifiutils.wifiRemove;

/** Why removing a saved network failed. */
public enum RemoveErrorCode {
    COULD_NOT_REMOVE
}
