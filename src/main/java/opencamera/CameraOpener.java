/*
 * Checks the camera count first, resolves a negative id by scanning the camera info for a
 * back-facing camera, then wraps the opened Camera in a CameraProxy.
 */
package opencamera;

import android.hardware.Camera;

/**
 * Opens a hardware camera by id. An id below 0 picks the first back-facing camera, or camera 0
 * when there is none.
 */
public final class CameraOpener {

    private CameraOpener() {
    }

    /**
     * Returns null when the device has no camera or the requested id does not exist.
     */
    public static CameraProxy open(int cameraId) {
        int count = Camera.getNumberOfCameras();
        if (count == 0) {
            return null;
        }
        int index = cameraId;
        if (index < 0) {
            index = 0;
            // One CameraInfo is reused for every index, because getCameraInfo overwrites it each
            // time.
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int i = 0; i < count; i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    // Example: a front camera at 0 and a back camera at 1 give index 1; with only
                    // a front camera the loop ends and index stays 0.
                    index = i;
                    break;
                }
            }
        } else if (index >= count) {
            return null;
        }
        Camera camera = Camera.open(index);
        return camera == null ? null : new CameraProxy(camera);
    }
}
