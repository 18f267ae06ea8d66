/*
 * Owns a HandlerThread that holds an offscreen EGL pbuffer surface made current on that thread, so
 * tasks posted through it can issue GL calls. Messages 1, 2 and 3 start, stop and resize. start
 * blocks until the looper thread has built the surface, resize swaps in a pbuffer of the new size,
 * and stop tears down EGL, drops all pending work and quits the looper. Once handler is null after
 * stop, post, postFront and resize silently do nothing.
 */
package com.aliyun.preview.render;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.aliyun.svideo.sdk.internal.common.egl.EglHelper;

import java.util.concurrent.CountDownLatch;

import javax.microedition.khronos.egl.EGL11;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * 渲染线程实现类
 */
public class RenderThread {
    private volatile HandlerThread thread = null;
    private volatile Handler handler = null;
    private CountDownLatch startLatch = null;
    private CountDownLatch resizeLatch = null;
    /**
     * Size of the current pbuffer; it starts at 1x1, so start creates a 1x1 surface that lasts
     * until a resize arrives.
     */
    private int width = 1;
    private int height = 1;
    private EGLSurface surface;
    private EglHelper eglHelper;
    /**
     * 0 without an EGL surface, 1 with one; message 1 acts only in state 0, and messages 2 and 3
     * act only in state 1.
     */
    private volatile short state = 0;
    private volatile int startResult = 0;

    /**
     * Makes the new pbuffer current before destroying the old one, so the context is never left
     * without a current surface; requests for the same size do nothing.
     */
    private int resizeSurface(int width, int height) {
        if (this.width != width || this.height != height) {
            EGLSurface newSurface = this.eglHelper.createPbufferSurface(width, height);
            this.eglHelper.makeCurrent(newSurface);
            this.eglHelper.destroySurface(this.surface);
            this.surface = newSurface;
            this.width = width;
            this.height = height;
        }

        return 0;
    }

    private int releaseSurface() {
        if (this.surface != null) {
            this.eglHelper.destroySurface(this.surface);
            this.surface = null;
        }

        this.eglHelper.release();
        return 0;
    }

    /**
     * Only removes tasks that have not started yet.
     */
    public void cancelTask(Runnable task) {
        if (this.handler != null) {
            //removeCallbacks自己消息队列中Runnable，取消某个未执行的任务
            this.handler.removeCallbacks(task);
        }

    }

    /**
     * Runs on the looper thread, so the pbuffer is made current on the thread that later runs the
     * GL tasks.
     */
    private int createPixelBufferSurface() {
        this.eglHelper = new EglHelper(null, 0);
        this.surface = this.eglHelper.createPbufferSurface(this.width, this.height);
        // On failure the state stays 0 and start returns the error code.
        if (this.surface == EGL11.EGL_NO_SURFACE) {
            Log.e("AliYunLog", "Create pixelBufferSurface failed!");
            return -500014;
        } else {
            this.eglHelper.makeCurrent(this.surface);
            return 0;
        }
    }

    /**
     * Holds this object's lock and blocks until message 1 has been handled, so the returned value
     * is the result of creating the surface.
     */
    public int start() {
        synchronized (this) {
            this.thread = new HandlerThread("CameraRenderThread");
            this.thread.start();
            this.handler = new RenderThread.RenderHandler(this.thread.getLooper());
            this.startLatch = new CountDownLatch(1);
            this.handler.obtainMessage(1).sendToTarget();

            try {
                // 等待渲染线程创建好EGL环境
                this.startLatch.await();
            } catch (InterruptedException e) {
            }

            return this.startResult;
        }
    }

    /**
     * Asynchronous: returns 0 at once, and the teardown happens later on the looper thread.
     */
    public int stop() {
        if (this.handler != null) {
            this.handler.obtainMessage(2).sendToTarget();
        }

        return 0;
    }

    public void post(Runnable task) {
        if (this.handler != null) {
            this.handler.post(task);
        }

    }

    /**
     * Lets a task run before everything already queued.
     */
    public void postFront(Runnable task) {
        if (this.handler != null) {
            this.handler.postAtFrontOfQueue(task);
        }

    }

    /**
     * The latch created here is counted down by message 3, and only when state is 1.
     */
    public void resize(int width, int height) {
        synchronized (this) {
            if (this.handler != null) {
                this.resizeLatch = new CountDownLatch(1);
                this.handler.obtainMessage(3, width, height).sendToTarget();
            }

        }
    }

    public class RenderHandler extends Handler {
        public RenderHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (RenderThread.this.state == 0) {
                        RenderThread.this.startResult = RenderThread.this.createPixelBufferSurface();
                        if (RenderThread.this.startResult == 0) {
                            RenderThread.this.state = 1;
                        } else {
                            // On failure the EGL helper is released at once and state stays 0.
                            RenderThread.this.eglHelper.release();
                        }
                        RenderThread.this.startLatch.countDown();
                    }
                    break;
                case 2:
                    if (RenderThread.this.state == 1) {
                        RenderThread.this.releaseSurface();
                        RenderThread.this.state = 0;
                    }

                    // Discards queued draws and other tasks before quitting, so nothing runs after
                    // the surface is gone.
                    RenderThread.this.handler.removeCallbacksAndMessages(null);
                    // Cleared under the same lock that start and resize hold, so those methods see
                    // either the old thread and handler or null.
                    synchronized (RenderThread.this) {
                        RenderThread.this.thread.quit();
                        RenderThread.this.thread = null;
                        RenderThread.this.handler = null;
                    }
                    break;
                case 3:
                    if (RenderThread.this.state == 1) {
                        RenderThread.this.resizeSurface(msg.arg1, msg.arg2);
                        RenderThread.this.resizeLatch.countDown();
                    }
            }

        }
    }
}
