// Stand-in for the EasyAR SDK (cn.easyar): only what this app calls.
package cn.easyar;

import android.hardware.Camera;

public class CameraDevice {

    /** Whether the device has a camera at all. */
    public static boolean isAvailable() {
        return Camera.getNumberOfCameras() > 0;
    }
}
