/*
 * Receives the captured picture, clears the proxy's takingPicture flag, hands the bytes to the
 * PhotoCallback and restarts preview if the proxy was previewing.
 */
package com.aliyun.preview;

import android.hardware.Camera;

class PictureListener implements Camera.PictureCallback {
    final CameraProxy proxy;
    final PhotoCallback callback;

    PictureListener(CameraProxy proxy, PhotoCallback callback) {
        this.proxy = proxy;
        this.callback = callback;
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        // Cleared before taking the lock, so the flag resets even when the status check below
        // skips everything else.
        this.proxy.takingPicture = false;
        synchronized (this.proxy.cameraLock) {
            if (proxy.cameraStatus != 3) {
                if (this.callback != null) {
                    this.callback.onPictureTaken(data);
                }
                if (this.proxy.previewing) {
                    // Taking a picture stops the preview, so it must be restarted here.
                    camera.startPreview();
                }
            }
        }
    }
}
