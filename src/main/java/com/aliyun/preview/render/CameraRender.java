/*
 * Runs a camera preview through a native renderer on a dedicated GL thread. init starts a
 * RenderThread and waits for RenderInitTask to create the native handle and the camera texture;
 * release posts RenderReleaseTask ahead of queued work, then stops the thread. Frames enter
 * through queueFrame, which posts a RenderDrawTask that calls drawFrame on the render thread.
 * drawFrame latches the SurfaceTexture image, optionally swaps the texture through the
 * OnTextureIdCallBack, draws natively and, when setFrameCallback asked for it, reads the pixels
 * back. Most other public methods forward to NativePreview only while nativeHandle is non-zero;
 * otherwise they log and, where they return an int, return an error code.
 */
package com.aliyun.preview.render;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.os.Build;
import android.util.Log;
import android.view.Surface;

import com.aliyun.log.core.LogTracker;
import com.aliyun.preview.stats.DefaultFrameStage;
import com.aliyun.preview.stats.FrameStage;
import com.aliyun.preview.stats.TimedFrameStage;
import com.aliyun.svideo.sdk.internal.common.device.DeviceChecker;
import com.qu.preview.NativePreview;
import com.qu.preview.callback.OnTextureIdCallBack;

import java.nio.ByteBuffer;
import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public class CameraRender {
    /**
     * 1 before init and after release, 2 after a successful init; postTask and removeTask require
     * it not to be 1.
     */
    private short state = 1;
    /**
     * Set by markResetPending; the next drawFrame then restarts the frame clock from that moment.
     */
    private boolean resetPending = false;
    /**
     * One pending readback request; while it is true, further setFrameCallback calls are ignored.
     */
    private boolean frameRequested = false;
    /**
     * Chosen per device model at construction; when true, drawFrame calls glFinish after every
     * native draw.
     */
    private boolean finishEachFrame = false;

    private RenderThread renderThread;
    private ByteBuffer pixelBuffer;
    private FrameCallback pendingFrameCallback;
    /**
     * Written on the render thread by createTexture and read from other threads, hence volatile.
     */
    private volatile SurfaceTexture surfaceTexture;

    /**
     * 0 means no native renderer. RenderInitTask sets it and releaseNative clears it, and nearly
     * every method checks it before calling NativePreview.
     */
    volatile long nativeHandle;
    /**
     * Framebuffer size used for native init and frame readback; it stays 1x1 until init or setSize
     * receives positive values.
     */
    int width = 1;
    int height = 1;
    private int textureId;
    /**
     * 0 when the last draw used this render's own texture, 1 when the callback substituted
     * another; NativePreview.txtProceed is called only when this value changes.
     */
    private volatile int textureState = 0;
    LogTracker logger;
    /**
     * Maps each added Surface to the native handle returned for it, so the surface can be removed
     * again.
     */
    private Map<Surface, Long> surfaceMap = new Hashtable<>();
    private int beautyLevel = 0;
    OnTextureIdCallBack textureCallback;
    /**
     * Filled from the SurfaceTexture on each frame and shared with the texture callbacks.
     */
    float[] transformMatrix = new float[16];

    /**
     * Frame timestamps are microseconds measured from startNanos.
     */
    private volatile long startNanos;
    private volatile long frameTime;

    /**
     * startStages and stopStages start and stop the first four stages together; reporterStage is
     * only reached through its getter.
     */
    private FrameStage previewStage = new DefaultFrameStage();
    private FrameStage drawStage = new DefaultFrameStage();
    private FrameStage textureStage = new DefaultFrameStage();
    FrameStage scaleStage = new DefaultFrameStage();
    private FrameStage reporterStage = new TimedFrameStage();

    public interface FrameCallback {
        void onFrame(int width, int height, ByteBuffer buffer);
    }

    public CameraRender(LogTracker logger) {
        this.logger = logger;
        finishEachFrame = DeviceChecker.needsGlFinish(Build.MODEL);
        this.renderThread = new RenderThread();
    }

    public SurfaceTexture getSurfaceTexture() {
        return this.surfaceTexture;
    }

    public void markResetPending() {
        synchronized (this) {
            resetPending = true;
        }
    }

    public long getNativeHandle() {
        return this.nativeHandle;
    }

    public int getBeautyLevel() {
        return this.beautyLevel;
    }

    public OnTextureIdCallBack getTextureCallback() {
        return this.textureCallback;
    }

    /**
     * Must run on the render thread with its GL context current. It generates one texture, binds
     * it, sets its filtering and wrapping, and wraps it in the SurfaceTexture that
     * getSurfaceTexture exposes. It always returns 0.
     */
    final int createTexture() {
        int[] tmp = new int[1];
        GLES20.glGenTextures(1, tmp, 0);
        this.textureId = tmp[0];
        GLES20.glBindTexture(36197, this.textureId);
        GLES20.glTexParameterf(36197, 10241, 9729.0F);
        GLES20.glTexParameterf(36197, 10240, 9729.0F);
        GLES20.glTexParameteri(36197, 10242, 33071);
        GLES20.glTexParameteri(36197, 10243, 33071);
        this.surfaceTexture = new SurfaceTexture(this.textureId);
        return 0;
    }

    /**
     * Guarded by this render's lock, which also covers setSize and the native draw; a second call
     * finds the handle at 0 and does nothing.
     */
    final int releaseNative() {
        synchronized (this) {
            if (this.nativeHandle != 0L) {
                NativePreview.release(this.nativeHandle);
                this.nativeHandle = 0L;
            }
        }

        return 0;
    }

    /**
     * Drops the frame when no native handle exists; otherwise it posts one draw task, so frames
     * are drawn in post order on the render thread.
     */
    public void queueFrame(float mirror, int frameWidth, int frameHeight) {
        if (this.nativeHandle != 0L) {
            this.renderThread.post(new RenderDrawTask(this, mirror, frameWidth, frameHeight));
        }

    }

    /**
     * Runs arbitrary work on the render thread, where the GL context is current; before init
     * (state 1) it returns -500014 instead.
     */
    public int postTask(Runnable task) {
        if (this.state != 1) {
            this.renderThread.post(task);
            return 0;
        } else {
            Log.e("AliYunLog", "Invalid status!");
            return -500014;
        }
    }

    /**
     * Only removes a task still waiting in the queue; a task already running is unaffected.
     */
    public int removeTask(Runnable task) {
        if (this.state != 1) {
            this.renderThread.cancelTask(task);
            return 0;
        } else {
            Log.e("AliYunLog", "Invalid status!");
            return -500014;
        }
    }

    /**
     * The thread is started and resized before the init task is posted. Because the handler runs
     * messages in order, the pbuffer already has the requested size when RenderInitTask creates
     * the native renderer. The call blocks until that task counts down the latch.
     */
    public int init(int width, int height) {
        if (this.state == 1) {
            // Non-positive sizes are logged, but init continues with the previous width and
            // height.
            if (width > 0 && height > 0) {
                this.width = width;
                this.height = height;
            } else {
                Log.e("AliYunLog", "Invalid fbo width[" + width + "] or height[" + height + "]");
            }

            this.renderThread.start();
            this.renderThread.resize(width, height);
            CountDownLatch latch = new CountDownLatch(1);
            this.renderThread.post(new RenderInitTask(this, latch));

            try {
                latch.await();
                this.state = 2;
                return 0;
            } catch (InterruptedException e) {
                Log.e("AliYunLog", "Camera render init failed!", e);
                return -500014;
            }
        } else {
            Log.e("AliYunLog", "CameraRender has been already initialized!");
            return -500014;
        }
    }

    /**
     * Before a native handle exists, the call does nothing and still returns 0. Afterwards it
     * stores the size, tells the native renderer and resizes the pbuffer, all under this render's
     * lock.
     */
    public int setSize(int width, int height) {
        if (this.nativeHandle != 0L) {
            synchronized (this) {
                if (width > 0 && height > 0) {
                    this.width = width;
                    this.height = height;
                    NativePreview.onChange(this.nativeHandle, width, height);
                    this.renderThread.resize(width, height);
                } else {
                    Log.e("AliYunLog", "Invalid fbo width[" + width + "] or height[" + height + "]");
                    return -700021;
                }
            }
        }

        return 0;
    }

    /**
     * Needs a native handle and a non-null surface. Re-adding a known surface first removes its
     * old native registration, so each surface maps to at most one handle.
     */
    public int addSurface(Surface surface) {
        if (this.nativeHandle != 0L && surface != null) {
            if (this.surfaceMap.containsKey(surface)) {
                Long handle = this.surfaceMap.remove(surface);
                NativePreview.removeSurface(this.nativeHandle, handle);
            }

            long handle = NativePreview.addSurface(this.nativeHandle, surface);
            // A 0 handle means the native side rejected the surface, which is then left
            // unregistered.
            if (handle != 0L) {
                this.surfaceMap.put(surface, handle);
                return 0;
            } else {
                Log.e("AliYunLog", "Add surface[" + surface + "] failed for null native window!");
                return -700021;
            }
        } else {
            Log.e("AliYunLog", "Invalid status for addSurface!");
            return -500014;
        }
    }

    /**
     * Fails before init, and for surfaces that were never added or were already removed.
     */
    public int removeSurface(Surface surface) {
        if (this.nativeHandle != 0L && this.surfaceMap.containsKey(surface)) {
            long handle = this.surfaceMap.remove(surface);
            NativePreview.removeSurface(this.nativeHandle, handle);
            return 0;
        } else {
            Log.e("AliYunLog", "Invalid status for removeSurface!");
            return -500014;
        }
    }

    /**
     * The level is stored only when a native handle exists, so getBeautyLevel keeps its old value
     * after a failed call.
     */
    public int setBeautyLevel(int level) {
        if (this.nativeHandle != 0L) {
            this.beautyLevel = level;
            NativePreview.toggleBeauty(this.nativeHandle, this.beautyLevel);
            return 0;
        } else {
            Log.e("AliYunLog", "Invalid status for setBeautyLevel!");
            return -500014;
        }
    }

    public int switchEffect(String pathOrField) {
        if (this.nativeHandle != 0L) {
            NativePreview.switchEff(this.nativeHandle, pathOrField);
            return 0;
        } else {
            Log.e("AliYunLog", "Invalid status for switchEffect!");
            return -500014;
        }
    }

    public int switchAnimEffect(String name, int index) {
        if (this.nativeHandle != 0L) {
            NativePreview.switchAnimEff(this.nativeHandle, name, index);
            return 0;
        } else {
            Log.e("AliYunLog", "Invalid status for switchAnimEffect!");
            return -500014;
        }
    }

    /**
     * Unlike the int-returning forwarders, this method and the void ones after it only log when no
     * native handle exists.
     */
    public void setMvCallback(Object listener) {
        if (this.nativeHandle != 0L) {
            NativePreview.setMVCallback(this.nativeHandle, listener);
        } else {
            Log.e("AliYunLog", "Invalid status for setMvCallback!");
        }

    }

    public void pause() {
        if (this.nativeHandle != 0L) {
            NativePreview.pauseMV(this.nativeHandle);
        } else {
            Log.e("AliYunLog", "Invalid status for pauseMv!");
        }

    }

    public void resume() {
        if (this.nativeHandle != 0L) {
            NativePreview.resumeMV(this.nativeHandle);
        } else {
            Log.e("AliYunLog", "Invalid status for resumeMv!");
        }

    }

    public void restart() {
        if (this.nativeHandle != 0L) {
            NativePreview.restartMV(this.nativeHandle);
        } else {
            Log.e("AliYunLog", "Invalid status for restartMv!");
        }

    }

    public int switchMv(String filePath, boolean repeat) {
        if (this.nativeHandle != 0L) {
            NativePreview.switchMV(this.nativeHandle, filePath, repeat);
            return 0;
        } else {
            Log.e("AliYunLog", "Invalid status for switchMv!");
            return -500014;
        }
    }

    public int addImgView(int id, String filePath, float offsetX, float offsetY, float scaleX, float scaleY, float rotation) {
        if (this.nativeHandle != 0L) {
            NativePreview.addImgView(this.nativeHandle, id, filePath, offsetX, offsetY, scaleX, scaleY, rotation);
            return 0;
        } else {
            Log.e("AliYunLog", "Invalid status for addImgView!");
            return -500014;
        }
    }

    public int addImgViewWithBitmap(int id, Bitmap bm, float offsetX, float offsetY, float scaleX, float scaleY, float rotation) {
        if (this.nativeHandle != 0L) {
            NativePreview.addImgViewWithBm(this.nativeHandle, id, bm, offsetX, offsetY, scaleX, scaleY, rotation);
            return 0;
        } else {
            Log.e("AliYunLog", "Invalid status for addImgViewWithBm!");
            return -500014;
        }
    }

    public int addGifView(int id, String filePath, float offsetX, float offsetY, float scaleX, float scaleY, float rotation, boolean autoRemove, long delayTime) {
        if (this.nativeHandle != 0L) {
            NativePreview.addGifView(this.nativeHandle, id, filePath, offsetX, offsetY, scaleX, scaleY, rotation, autoRemove, delayTime);
            return 0;
        } else {
            Log.e("AliYunLog", "Invalid status for addGifView!");
            return -500014;
        }
    }

    public void setFace(int id, float[] points) {
        if (this.nativeHandle != 0L) {
            NativePreview.setFace(this.nativeHandle, id, points);
        } else {
            Log.e("AliYunLog", "Invalid status for setFace!");
        }

    }

    public void deleteView(int id) {
        if (this.nativeHandle != 0L) {
            NativePreview.deleteView(this.nativeHandle, id);
        } else {
            Log.e("AliYunLog", "Invalid status for deleteView!");
        }

    }

    public void setViewPosition(int id, float offsetX, float offsetY) {
        if (this.nativeHandle != 0L) {
            NativePreview.setViewPosition(this.nativeHandle, id, offsetX, offsetY);
        } else {
            Log.e("AliYunLog", "Invalid status for setViewPosition!");
        }

    }

    public void setViewSize(int id, float w, float h) {
        if (this.nativeHandle != 0L) {
            NativePreview.setViewSize(this.nativeHandle, id, w, h);
        } else {
            Log.e("AliYunLog", "Invalid status for setViewSize!");
        }

    }

    public void mapScreenToOriginalPreview(float[] points) {
        if (this.nativeHandle != 0L) {
            NativePreview.mapScreenToOriginalPreview(this.nativeHandle, points);
        } else {
            Log.e("AliYunLog", "Invalid status for mapScreenToOriginalPreview!");
        }

    }

    /**
     * Draws the latest camera frame through the native preview; runs on the render thread.
     */
    public void drawFrame(float mirror, int width, int height) {
        if (this.nativeHandle != 0L) {
            this.previewStage.begin();
            // Latches the newest camera image into the texture; this must happen on the thread
            // whose GL context created the texture.
            this.surfaceTexture.updateTexImage();
            this.surfaceTexture.getTransformMatrix(this.transformMatrix);
            NativePreview.setPrvWindow(this.nativeHandle, mirror, 0.5F, this.transformMatrix);
            int textureId = this.textureId;
            // The callback sees the frame size passed to queueFrame, not this render's framebuffer
            // size, and may return a different texture to draw.
            if (this.textureCallback != null && width > 0 && height > 0) {
                this.textureStage.begin();
                textureId = this.textureCallback.onTextureIdBack(textureId, width, height, this.transformMatrix);
                this.textureStage.end();
            }

            // A returned 0 means the camera texture is kept.
            if (textureId == 0) {
                textureId = this.textureId;
            }

            // If the callback starts returning its own texture, textureState moves from 0 to 1 and
            // txtProceed(1) is sent once; later frames with the same choice send nothing.
            if (textureId == this.textureId) {
                if (this.textureState != 0) {
                    NativePreview.txtProceed(this.nativeHandle, 0);
                }

                this.textureState = 0;
            } else {
                if (this.textureState != 1) {
                    NativePreview.txtProceed(this.nativeHandle, 1);
                }

                this.textureState = 1;
            }

            // Held across reset, draw and readback, so setFrameCallback and markResetPending take
            // effect between frames, never mid-draw.
            synchronized (this) {
                if (this.resetPending) {
                    this.startNanos = System.nanoTime();
                    this.resetPending = false;
                }

                // Elapsed nanoseconds divided by 1000; a frame 33,000,000 ns after the reset gets
                // time 33000.
                this.frameTime = (System.nanoTime() - this.startNanos) / 1000L;
                this.drawStage.begin();
                // frameRequested goes to the native draw as well as deciding whether the readback
                // below runs.
                NativePreview.draw(this.nativeHandle, textureId, this.frameTime, this.frameRequested);
                this.drawStage.end();
                if (this.finishEachFrame) {
                    GLES20.glFinish();
                }

                if (this.frameRequested) {
                    this.frameRequested = false;
                    // Reads back at the framebuffer size, not at the frame size given to
                    // drawFrame.
                    this.captureFrame(this.width, this.height);
                }
            }

            GLES20.glBindTexture(36197, 0);
            this.previewStage.end();
        }
    }

    /**
     * Requests one readback on the next drawn frame. While a request is pending, a new callback is
     * ignored rather than queued or swapped in.
     */
    public void setFrameCallback(FrameCallback callback) {
        synchronized (this) {
            if (!this.frameRequested) {
                this.frameRequested = true;
                this.pendingFrameCallback = callback;
            }
        }
    }

    /**
     * Called from drawFrame under the lock with the GL context current. The buffer holds four
     * bytes per pixel and is reused, growing only when a larger size is needed; for example,
     * 720x1280 needs 3,686,400 bytes.
     */
    private void captureFrame(int width, int height) {
        try {
            if (this.pixelBuffer == null) {
                this.pixelBuffer = ByteBuffer.allocate(width * height * 4);
            } else {
                this.pixelBuffer.rewind();
                int capacity = width * height * 4;
                if (capacity > this.pixelBuffer.capacity()) {
                    this.pixelBuffer = ByteBuffer.allocate(capacity);
                }
            }

            GLES20.glPixelStorei(3317, 1);
            GLES20.glReadPixels(0, 0, width, height, 6408, 5121, this.pixelBuffer);
            // The duplicate has its own position but shares contents, so the next readback
            // overwrites what the callback received unless the callback copies the bytes.
            ByteBuffer pixelBuffer = this.pixelBuffer.duplicate();
            if (this.pendingFrameCallback != null) {
                this.pendingFrameCallback.onFrame(width, height, pixelBuffer);
                this.pendingFrameCallback = null;
            }
        } catch (OutOfMemoryError e) {
            Log.e("AliYunLog", "Take frame failed!", e);
        }
    }

    /**
     * Works only from state 2. Native surfaces are removed on the calling thread. The release task
     * then goes to the front of the queue, so it runs before any queued draws, which afterwards
     * find nativeHandle at 0 and skip. After the latch, the thread is told to stop and state
     * returns to 1.
     */
    public int release() {
        if (this.state == 2) {
            for (Long surface : this.surfaceMap.values()) {
                NativePreview.removeSurface(this.nativeHandle, surface);
            }

            this.surfaceMap.clear();
            CountDownLatch latch = new CountDownLatch(1);
            this.renderThread.postFront(new RenderReleaseTask(this, latch));

            try {
                latch.await();
                this.renderThread.stop();
                this.state = 1;
            } catch (InterruptedException e) {
                Log.e("AliYunLog", "Camera render release failed!", e);
                return -500014;
            }

            // Reached only after a successful wait; an interrupted wait returns early and keeps
            // state 2.
            this.surfaceTexture = null;
            return 0;
        } else {
            Log.e("AliYunLog", "CameraRender has not been working!");
            return -500014;
        }
    }

    /**
     * May be set at any time; drawFrame, the native texture adapter and the release task read it
     * on the render thread.
     */
    public void setTextureCallback(OnTextureIdCallBack callback) {
        this.textureCallback = callback;
    }

    public void startStages() {
        this.previewStage.start();
        this.drawStage.start();
        this.textureStage.start();
        this.scaleStage.start();
    }

    public void stopStages() {
        this.previewStage.stop();
        this.drawStage.stop();
        this.textureStage.stop();
        this.scaleStage.stop();
    }

    public FrameStage getPreviewStage() {
        return this.previewStage;
    }

    public FrameStage getDrawStage() {
        return this.drawStage;
    }

    public FrameStage getTextureStage() {
        return this.textureStage;
    }

    public FrameStage getScaleStage() {
        return this.scaleStage;
    }

    public FrameStage getReporterStage() {
        return this.reporterStage;
    }

    public void releaseReporter() {
        if (this.nativeHandle != 0L) {
            NativePreview.releaseReporter(this.nativeHandle);
        } else {
            Log.e("AliYunLog", "Invalid status for releaseReporter!");
        }

    }
}
