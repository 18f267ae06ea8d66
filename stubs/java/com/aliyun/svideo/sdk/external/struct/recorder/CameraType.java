// Stand-in for the Aliyun short-video SDK (com.aliyun / com.qu / com.duanqu): only what this app calls.
package com.aliyun.svideo.sdk.external.struct.recorder;

public enum CameraType {
    BACK,
    FRONT
}
