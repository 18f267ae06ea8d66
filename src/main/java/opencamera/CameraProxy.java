/*
 * Holds one opened Camera and hands it back unchanged, adding no locking or release logic.
 */
package opencamera;

import android.hardware.Camera;

/**
 * An opened hardware camera.
 */
public final class CameraProxy {

    private final Camera camera;

    public CameraProxy(Camera camera) {
        this.camera = camera;
    }

    public Camera getCamera() {
        return camera;
    }
}
