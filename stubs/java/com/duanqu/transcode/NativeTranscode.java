// Stand-in for the Aliyun short-video SDK (com.aliyun / com.qu / com.duanqu): only what this app calls.
// The native transcoder does not exist here: start() fails, so no transcode runs.
package com.duanqu.transcode;

public class NativeTranscode {

    public interface TranscodeCallback {
        void onError(int id);

        void onExit(long usedTime);

        void onPartComplete(int part);

        void onProgress(int progress);

        void onRender();
    }

    /** Returned by start(): no transcoder. */
    public static final int ERROR_NO_TRANSCODER = -1;

    public NativeTranscode(int type) {
    }

    public void setExtraParam(int key, int value) {
    }

    public void setElementParam(String path, long startTime, long endTime, int a, int b, int c, int d, int e, int f) {
    }

    public void init(int a, int b, int c, int d, String output, String tempDir, int e) {
    }

    public void setCallback(TranscodeCallback callback) {
    }

    public int start() {
        return ERROR_NO_TRANSCODER;
    }

    public void release() {
    }

    public void dispose() {
    }
}
