// Stand-in for the Aliyun short-video SDK (com.aliyun / com.qu / com.duanqu): only what this app calls.
// The SDK's native log reporter: there is none here.
package com.aliyun.log.core;

public class LogTracker {

    /** The native reporter's handle; 0, none. */
    public long getHandle() {
        return 0L;
    }
}
