// Stand-in for the Aliyun short-video SDK (com.aliyun / com.qu / com.duanqu): only what this app calls.
package com.qu.preview.callback;

import android.hardware.Camera;

import java.util.List;

public interface OnFrameCallBack {

    void onFrameBack(byte[] data, int width, int height, Camera.CameraInfo info);

    /** The camera could not be opened. */
    void openFailed();

    /** Returns the preview size to use, or null to let the recorder choose. */
    Camera.Size onChoosePreviewSize(List<Camera.Size> supportedPreviewSizes, Camera.Size preferredPreviewSizeForVideo);
}
