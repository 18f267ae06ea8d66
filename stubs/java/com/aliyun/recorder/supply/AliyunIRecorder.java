// Stand-in for the Aliyun short-video SDK (com.aliyun / com.qu / com.duanqu): only what this app calls.
package com.aliyun.recorder.supply;

import android.view.SurfaceView;

import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.aliyun.svideo.sdk.external.struct.recorder.CameraType;
import com.aliyun.svideo.sdk.external.struct.recorder.FlashType;
import com.aliyun.svideo.sdk.external.struct.recorder.MediaInfo;
import com.qu.preview.callback.OnFrameCallBack;
import com.qu.preview.callback.OnTextureIdCallBack;

public interface AliyunIRecorder {

    void setDisplayView(SurfaceView view);

    void setOnFrameCallback(OnFrameCallBack callback);

    void setOnTextureIdCallback(OnTextureIdCallBack callback);

    void setRecordCallback(RecordCallback callback);

    AliyunIClipManager getClipManager();

    void setMediaInfo(MediaInfo mediaInfo);

    void setCamera(CameraType cameraType);

    int switchCamera();

    void setGop(int gop);

    void setVideoBitrate(int bitrate);

    void setVideoQuality(VideoQuality quality);

    void setBeautyLevel(int level);

    void setBeautyStatus(boolean on);

    void setExposureCompensationRatio(float ratio);

    void setFocusMode(int mode);

    void setFocus(float x, float y);

    void setZoom(float rate);

    void setLight(FlashType flashType);

    /** Moves to the next flash mode and returns it. */
    FlashType switchLight();

    void setOutputPath(String path);

    void startPreview();

    void stopPreview();

    void startRecording();

    void stopRecording();

    void cancelRecording();

    void finishRecording();

    void destroy();
}
