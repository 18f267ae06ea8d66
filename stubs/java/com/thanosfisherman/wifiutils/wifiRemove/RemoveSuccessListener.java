// Stand-in for WifiUtils (com.thanosfisherman.wifiutils): only what this app calls.
package com.thanosfisherman.wifiutils.wifiRemove;

/** Told whether the saved network was removed. */
public interface RemoveSuccessListener {

    void success();

    void failed(RemoveErrorCode errorCode);
}
