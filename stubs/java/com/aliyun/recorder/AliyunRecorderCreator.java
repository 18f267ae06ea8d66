// Stand-in for the Aliyun short-video SDK (com.aliyun / com.qu / com.duanqu): only what this app calls.
// There is no camera or encoder here. The recorder keeps its settings, reports that the camera
// could not be opened when the preview starts, and reports an error for any recording, so no
// clip is ever made.
package com.aliyun.recorder;

import android.content.Context;
import android.view.SurfaceView;

import com.aliyun.recorder.supply.AliyunIClipManager;
import com.aliyun.recorder.supply.AliyunIRecorder;
import com.aliyun.recorder.supply.RecordCallback;
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.aliyun.svideo.sdk.external.struct.recorder.CameraType;
import com.aliyun.svideo.sdk.external.struct.recorder.FlashType;
import com.aliyun.svideo.sdk.external.struct.recorder.MediaInfo;
import com.qu.preview.callback.OnFrameCallBack;
import com.qu.preview.callback.OnTextureIdCallBack;

import java.util.ArrayList;
import java.util.List;

public class AliyunRecorderCreator {

    /** Error code reported for any recording: no camera or encoder. */
    public static final int ERROR_NO_CAMERA = -1;

    public static AliyunIRecorder getRecorderInstance(Context context) {
        return new Recorder();
    }

    /**
     * No recording ever adds a part, so parts stays empty: getDuration and getPartCount give 0 and
     * deletePart does nothing, whereas the SDK adds one part per recorded clip.
     */
    private static class ClipManager implements AliyunIClipManager {
        private final List<Integer> parts = new ArrayList<>();
        private int minDuration;
        private int maxDuration;

        @Override
        public void setMinDuration(int minDuration) {
            this.minDuration = minDuration;
        }

        @Override
        public void setMaxDuration(int maxDuration) {
            this.maxDuration = maxDuration;
        }

        @Override
        public int getMinDuration() {
            return minDuration;
        }

        @Override
        public int getDuration() {
            int total = 0;
            for (int part : parts) {
                total += part;
            }
            return total;
        }

        @Override
        public int getPartCount() {
            return parts.size();
        }

        @Override
        public void deletePart() {
            if (!parts.isEmpty()) {
                parts.remove(parts.size() - 1);
            }
        }

        @Override
        public void deleteAllPart() {
            parts.clear();
        }
    }

    private static class Recorder implements AliyunIRecorder {
        private final ClipManager clipManager = new ClipManager();
        private OnFrameCallBack frameCallback;
        private RecordCallback recordCallback;
        private CameraType cameraType = CameraType.BACK;
        private FlashType flashType = FlashType.OFF;
        private String outputPath;

        @Override
        public void setDisplayView(SurfaceView view) {
        }

        @Override
        public void setOnFrameCallback(OnFrameCallBack callback) {
            this.frameCallback = callback;
        }

        @Override
        public void setOnTextureIdCallback(OnTextureIdCallBack callback) {
        }

        @Override
        public void setRecordCallback(RecordCallback callback) {
            this.recordCallback = callback;
        }

        @Override
        public AliyunIClipManager getClipManager() {
            return clipManager;
        }

        @Override
        public void setMediaInfo(MediaInfo mediaInfo) {
        }

        @Override
        public void setCamera(CameraType cameraType) {
            this.cameraType = cameraType;
        }

        @Override
        public int switchCamera() {
            cameraType = cameraType == CameraType.BACK ? CameraType.FRONT : CameraType.BACK;
            return cameraType.ordinal();
        }

        @Override
        public void setGop(int gop) {
        }

        @Override
        public void setVideoBitrate(int bitrate) {
        }

        @Override
        public void setVideoQuality(VideoQuality quality) {
        }

        @Override
        public void setBeautyLevel(int level) {
        }

        @Override
        public void setBeautyStatus(boolean on) {
        }

        @Override
        public void setExposureCompensationRatio(float ratio) {
        }

        @Override
        public void setFocusMode(int mode) {
        }

        @Override
        public void setFocus(float x, float y) {
        }

        @Override
        public void setZoom(float rate) {
        }

        @Override
        public void setLight(FlashType flashType) {
            this.flashType = flashType;
        }

        @Override
        public FlashType switchLight() {
            FlashType[] modes = FlashType.values();
            flashType = modes[(flashType.ordinal() + 1) % modes.length];
            return flashType;
        }

        @Override
        public void setOutputPath(String path) {
            this.outputPath = path;
        }

        @Override
        public void startPreview() {
            if (frameCallback != null) {
                frameCallback.openFailed();
            }
        }

        @Override
        public void stopPreview() {
        }

        @Override
        public void startRecording() {
            if (recordCallback != null) {
                recordCallback.onError(ERROR_NO_CAMERA);
            }
        }

        @Override
        public void stopRecording() {
        }

        @Override
        public void cancelRecording() {
        }

        @Override
        public void finishRecording() {
            // Unlike the SDK, which joins the parts into the output path and calls onFinish, this
            // only reports onError, so outputPath is never written.
            if (recordCallback != null) {
                recordCallback.onError(ERROR_NO_CAMERA);
            }
        }

        @Override
        public void destroy() {
            frameCallback = null;
            recordCallback = null;
        }
    }
}
