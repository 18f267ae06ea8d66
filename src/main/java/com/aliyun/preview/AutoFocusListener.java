/*
 * Handles the camera's autofocus result for a CameraProxy, doing all its work under the proxy's
 * cameraLock so it cannot interleave with other code holding that lock. It cancels the pending
 * focus timeout and clears the focusing flag. Unless cameraStatus is 3, it also cancels autofocus
 * and unlocks auto exposure and white balance.
 */
package com.aliyun.preview;

import android.hardware.Camera;
import android.util.Log;

class AutoFocusListener implements Camera.AutoFocusCallback {
    final CameraProxy proxy;

    AutoFocusListener(CameraProxy proxy) {
        this.proxy = proxy;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        synchronized (this.proxy.cameraLock) {
            //移除聚焦监听
            if (this.proxy.focusHandler != null) {
                // Drops the timeout so it cannot fire after focus has already reported.
                this.proxy.focusHandler.removeCallbacks(this.proxy.focusTimeoutRunnable, null);
            }
            this.proxy.focusing = false;
            Log.d("CameraProxy", "onAutoFocus, current mCamera status " + this.proxy.cameraStatus + ", succ = " + success);
            //取消自动聚焦
            if (this.proxy.cameraStatus != 3) {
                // A failing cancelAutoFocus is only logged, so the unlocking below still runs.
                try {
                    camera.cancelAutoFocus();
                } catch (RuntimeException e) {
                    Log.e("CameraProxy", "onAutoFocus exception " + e.toString());
                }
                Camera.Parameters parameters = this.proxy.getParameters();
                if (parameters == null) {
                    // Without parameters nothing can be unlocked, so the locks stay as they were.
                    return;
                }
                //如果支持，解除自动曝光锁定
                if (parameters.isAutoExposureLockSupported()) {
                    parameters.setAutoExposureLock(false);
                }
                //如果支持，解除自动白平衡锁定
                if (parameters.isAutoWhiteBalanceLockSupported()) {
                    parameters.setAutoWhiteBalanceLock(false);
                }
                camera.setParameters(parameters);
            } else {
                Log.w("CameraProxy", "Camera is released");
            }
        }
    }
}
