/*
 * Drives one android.hardware.Camera through the life of a SurfaceHolder. setDisplayView and then
 * setupRecorder register this object as the holder's callback. After that, surface creation and
 * size changes call resetRecording, and surface destruction calls stopPreview. The camera field is
 * the shared state: null means closed, and every public method checks it, so calls made before the
 * surface exists or after release do nothing or report a null photo. The rotation worked out when
 * the preview starts is reused to turn captured pictures, and flashOn outlives a release.
 */
package com.welmelio.peripage.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.List;

import callback.BitmapCallback;

/**
 * The rear camera behind a SurfaceView preview, for taking a photo of a question: the preview
 * runs while the screen is shown (resetRecording starts it, stopPreview releases the camera),
 * takePhoto hands an upright bitmap to the callback on the camera's thread.
 */
@SuppressWarnings("deprecation")
public class RecordHelper implements SurfaceHolder.Callback {

    /**
     * Read only to find the current display rotation.
     */
    private final Activity activity;
    private SurfaceView displayView;
    private SurfaceHolder holder;
    /**
     * The open camera, or null when closed. resetRecording opens it and stopPreview nulls it, so
     * the next reset opens a fresh one.
     */
    private Camera camera;
    private BitmapCallback bitmapCallback;
    /**
     * Kept apart from the camera so applyFlash can restore the setting each time resetRecording
     * reopens it.
     */
    private boolean flashOn;
    /**
     * Clockwise degrees (0, 90, 180 or 270) set at each preview start; takePhoto turns the picture
     * by the same amount.
     */
    private int rotation;

    public RecordHelper(Activity activity) {
        this.activity = activity;
    }

    public void setDisplayView(SurfaceView view) {
        this.displayView = view;
    }

    /**
     * Binds the preview surface; the display view must be set first.
     */
    public void setupRecorder(Activity host) {
        // Throws NullPointerException if setDisplayView has not been called.
        holder = displayView.getHolder();
        holder.addCallback(this);
    }

    public void setBitmapCallback(BitmapCallback callback) {
        this.bitmapCallback = callback;
    }

    /**
     * Keeps the torch on (true) or off while the camera is open.
     */
    public void setFlashOn(boolean on) {
        flashOn = on;
        // Takes effect at once while the camera is open; otherwise only the stored value changes,
        // and resetRecording applies it later.
        applyFlash();
    }

    private void applyFlash() {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<String> modes = parameters.getSupportedFlashModes();
        String mode = flashOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        // A mode the hardware does not list, such as torch on a device without a flash, is skipped
        // without error; a null list means no flash control at all.
        if (modes != null && modes.contains(mode)) {
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
        }
    }

    /**
     * (Re)opens the camera and starts the preview once the surface exists.
     */
    public void resetRecording() {
        // setPreviewDisplay needs a live surface, so calls before surfaceCreated or after
        // surfaceDestroyed return early; the surface callbacks call again later.
        if (holder == null || holder.getSurface() == null || !holder.getSurface().isValid()) {
            return;
        }
        try {
            // surfaceCreated and surfaceChanged both land here, often back to back; reusing the
            // camera already held avoids opening it a second time.
            if (camera == null) {
                camera = Camera.open();
            }
            // Camera.open returns null on devices without a back-facing camera.
            if (camera == null) {
                return;
            }
            // Worked out again on every start, so a rotated screen gets a matching preview and
            // photo turn.
            rotation = displayRotation();
            camera.setDisplayOrientation(rotation);
            Camera.Parameters parameters = camera.getParameters();
            if (parameters.getSupportedFocusModes() != null
                    && parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                camera.setParameters(parameters);
            }
            // Reapplies the stored torch state, which a freshly opened camera does not carry.
            applyFlash();
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
            // Releasing on any failure leaves camera null, so the next surface event tries a clean
            // open.
            stopPreview();
        }
    }

    /**
     * The camera's clockwise rotation for the activity's current display rotation.
     */
    private int displayRotation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(0, info);
        int degrees = 0;
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                break;
        }
        // Example: a sensor mounted at 90 gives (90 - 0 + 360) % 360 = 90 at ROTATION_0 and 0 at
        // ROTATION_90. The +360 keeps the result non-negative: at ROTATION_270, 90 - 270 = -180
        // becomes 180.
        return (info.orientation - degrees + 360) % 360;
    }

    /**
     * Takes a picture; the callback gets it turned as the preview showed it (null on failure).
     */
    public void takePhoto() {
        // Reports null rather than staying silent, so a caller waiting for a photo always hears
        // back.
        if (camera == null) {
            if (bitmapCallback != null) {
                bitmapCallback.onBitmap(null);
            }
            return;
        }
        camera.takePicture(null, null, (data, cam) -> {
            Bitmap bitmap = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
            // A rotation of 0 skips the extra bitmap copy.
            if (bitmap != null && rotation != 0) {
                bitmap = BitmapUtils.rotate(bitmap, rotation, true);
            }
            if (bitmapCallback != null) {
                bitmapCallback.onBitmap(bitmap);
            }
            try {
                // The camera stops its preview after takePicture, so it is restarted here to keep
                // the screen live; a failure is only logged.
                cam.startPreview();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Stops the preview and releases the camera for other apps.
     */
    public void stopPreview() {
        if (camera != null) {
            try {
                // stopPreview can throw on a camera in a bad state; catching it keeps release
                // reachable so the device is freed.
                camera.stopPreview();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        resetRecording();
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        resetRecording();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        stopPreview();
    }
}
