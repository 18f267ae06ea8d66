/*
 * Forwards the camera's shutter event to an optional PhotoCallback; with a null callback it does
 * nothing.
 */
package com.aliyun.preview;

import android.hardware.Camera;

class ShutterListener implements Camera.ShutterCallback {
    final CameraProxy proxy;
    final PhotoCallback callback;

    ShutterListener(CameraProxy proxy, PhotoCallback callback) {
        this.proxy = proxy;
        this.callback = callback;
    }

    @Override
    public void onShutter() {
        if (this.callback != null) {
            this.callback.onShutter();
        }
    }
}
