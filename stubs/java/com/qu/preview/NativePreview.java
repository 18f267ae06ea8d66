// Stand-in for the Aliyun short-video SDK (com.aliyun / com.qu / com.duanqu): only what this app calls.
// The native camera preview renderer does not exist here: init() gives no handle (0), and the
// callers treat a zero handle as "not running". The other calls do nothing.
package com.qu.preview;

import android.graphics.Bitmap;
import android.view.Surface;

public class NativePreview {

    public interface TextureCallback {
        int processTexture(int id);
    }

    public static long init(int width, int height, int sdkInt, long logHandle) {
        return 0L;
    }

    public static void onCreate(long handle) {
    }

    public static void setTextureCallback(long handle, TextureCallback callback) {
    }

    public static void onChange(long handle, int width, int height) {
    }

    public static void release(long handle) {
    }

    public static void releaseReporter(long handle) {
    }

    /** The native window of the surface; 0, none. */
    public static long addSurface(long handle, Surface surface) {
        return 0L;
    }

    public static void removeSurface(long handle, long surfaceHandle) {
    }

    public static void toggleBeauty(long handle, int level) {
    }

    public static void switchEff(long handle, String pathOrField) {
    }

    public static void switchAnimEff(long handle, String name, int index) {
    }

    public static void setMVCallback(long handle, Object listener) {
    }

    public static void pauseMV(long handle) {
    }

    public static void resumeMV(long handle) {
    }

    public static void restartMV(long handle) {
    }

    public static void switchMV(long handle, String filePath, boolean repeat) {
    }

    public static void addImgView(long handle, int id, String filePath, float offsetX, float offsetY,
                                  float scaleX, float scaleY, float rotation) {
    }

    public static void addImgViewWithBm(long handle, int id, Bitmap bitmap, float offsetX, float offsetY,
                                        float scaleX, float scaleY, float rotation) {
    }

    public static void addGifView(long handle, int id, String filePath, float offsetX, float offsetY,
                                  float scaleX, float scaleY, float rotation, boolean autoRemove, long delayTime) {
    }

    public static void setFace(long handle, int id, float[] points) {
    }

    public static void deleteView(long handle, int id) {
    }

    public static void setViewPosition(long handle, int id, float offsetX, float offsetY) {
    }

    public static void setViewSize(long handle, int id, float width, float height) {
    }

    public static void mapScreenToOriginalPreview(long handle, float[] points) {
    }

    public static void setPrvWindow(long handle, float mirror, float ratio, float[] matrix) {
    }

    public static void txtProceed(long handle, int step) {
    }

    public static void draw(long handle, int textureId, long frameTimeMicros, boolean frameRequested) {
    }
}
