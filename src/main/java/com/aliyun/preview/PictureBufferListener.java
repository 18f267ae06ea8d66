/*
 * Passes frames read back by CameraRender to the proxy's pictureBufferCallback, adding the proxy's
 * current rotation.
 */
package com.aliyun.preview;

import com.aliyun.preview.render.CameraRender;

import java.nio.ByteBuffer;

class PictureBufferListener implements CameraRender.FrameCallback {
    final CameraProxy proxy;

    PictureBufferListener(CameraProxy proxy) {
        this.proxy = proxy;
    }

    @Override
    public void onFrame(int width, int height, ByteBuffer pictureBuffer) {
        // With no callback set, the frame buffer is simply dropped.
        if (this.proxy.pictureBufferCallback != null) {
            this.proxy.pictureBufferCallback.onPictureBufferBack(width, height, this.proxy.getRotation(), pictureBuffer);
        }
    }
}
