// Stand-in for the Aliyun short-video SDK (com.aliyun / com.qu / com.duanqu): only what this app calls.
package com.aliyun.svideo.sdk.internal.common.device;

public class DeviceChecker {

    /** Whether this phone model needs glFinish after each frame; none is listed here. */
    public static boolean needsGlFinish(String model) {
        return false;
    }
}
