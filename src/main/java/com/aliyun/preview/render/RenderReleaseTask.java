/*
 * Runs on the render thread for CameraRender.release. It frees the native renderer, calls
 * onTextureDestroyed on the texture callback if one is set, then lets the blocked release call
 * continue.
 */
package com.aliyun.preview.render;

import java.util.concurrent.CountDownLatch;

class RenderReleaseTask implements Runnable {
    final CameraRender render;
    final CountDownLatch latch;

    RenderReleaseTask(CameraRender render, CountDownLatch latch) {
        this.render = render;
        this.latch = latch;
    }

    @Override
    public void run() {
        this.render.releaseNative();
        if (this.render.textureCallback != null) {
            this.render.textureCallback.onTextureDestroyed();
        }

        this.latch.countDown();
    }
}
