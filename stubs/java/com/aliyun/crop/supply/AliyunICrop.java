// Stand-in for the Aliyun short-video SDK (com.aliyun / com.qu / com.duanqu): only what this app calls.
package com.aliyun.crop.supply;

import com.aliyun.crop.struct.CropParam;

public interface AliyunICrop {

    void setCropParam(CropParam param);

    void setCropCallback(CropCallback callback);

    /** Starts cutting; the result comes through the callback. */
    int startCrop();

    /** Length of the video at path, in microseconds. */
    long getVideoDuration(String path);
}
