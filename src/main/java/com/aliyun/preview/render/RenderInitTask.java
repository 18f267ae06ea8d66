/*
 * Runs once on the render thread during CameraRender.init. It creates the native renderer from the
 * render's size, the SDK level and the logger handle (-1 without a logger), and registers a
 * TextureCallbackAdapter. It then creates the camera texture and releases the waiting init call
 * through the latch.
 */
package com.aliyun.preview.render;

import android.os.Build;

import com.qu.preview.NativePreview;

import java.util.concurrent.CountDownLatch;

class RenderInitTask implements Runnable {
    final CameraRender render;
    final CountDownLatch latch;

    RenderInitTask(CameraRender render, CountDownLatch latch) {
        this.render = render;
        this.latch = latch;
    }

    @Override
    public void run() {
        synchronized (this) {
            //init
            this.render.nativeHandle = NativePreview.init(this.render.width, this.render.height, Build.VERSION.SDK_INT, this.render.logger == null ? -1L : this.render.logger.getHandle());
            //onCreate
            NativePreview.onCreate(this.render.nativeHandle);
            //setTextureCallback
            NativePreview.setTextureCallback(this.render.nativeHandle, new TextureCallbackAdapter(this));
            //onChange
            NativePreview.onChange(this.render.nativeHandle, this.render.width, this.render.height);
        }

        this.render.createTexture();
        // Counted down last, so init returns only after both the native handle and the
        // SurfaceTexture exist.
        this.latch.countDown();
    }
}
