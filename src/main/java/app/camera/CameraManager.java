/*
 * Wraps one Android camera for preview-based scanning. openDriver opens the camera by id through
 * CameraOpener, attaches the surface, preview callback and orientation, and applies settings from
 * CameraConfigManager; if the camera rejects them, it restores the saved flattened parameters and
 * retries in safe mode. startPreview2 and stopPreview2 switch the preview on and off and create or
 * drop an AutoFocusManager, which setTorch also restarts around a torch change. Orientation,
 * callback and focus interval are stored, so they take effect whether they are set before or after
 * the camera opens.
 */
package app.camera;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.google.zxing.PlanarYUVLuminanceSource;

import log.Logger;
import opencamera.CameraOpener;
import opencamera.CameraProxy;

import java.io.IOException;

/**
 *  Camera manager.
 *
 */
public final class CameraManager {
    /**
     * Null until openDriver succeeds, and null again after closeDriver; isOpen also requires the
     * wrapped Camera to be non-null.
     */
    private CameraProxy cameraProxy;

    /**
     * Set on the first openDriver and never cleared, so initFromCameraParameters runs once per
     * manager, even across a close and a reopen.
     */
    private boolean configured;

    private AutoFocusManager autoFocusManager;

    /**
     * Lets startPreview2 and stopPreview2 act only on a real change of state, so repeated calls do
     * nothing.
     */
    private boolean previewing;

    /**
     * cameraId starts at -1 and is read only when openDriver opens the camera, so setCameraId must
     * come before that call to matter.
     */
    private int orientation, cameraId;

    private final Context context;

    private final CameraConfigManager configManager;

    private Camera.PreviewCallback previewCallback;

    /**
     * Starts at 5000 and is handed to each AutoFocusManager that startPreview2 creates.
     */
    private long autoFocusInterval;

    public CameraManager(Context context) {
        orientation = 0;
        cameraId = -1;
        autoFocusInterval = 5000;
        this.context = context;
        configManager = new CameraConfigManager(context);
    }

    /**
     * Uses the whole frame with no crop: origin 0,0 and size equal to the frame, so a 640x480
     * frame yields a 640x480 source, with no horizontal flip.
     */
    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0,
                width, height, false);
        return source;
    }

    /**
     * Releases the Camera and drops the proxy, so isOpen turns false and the next openDriver opens
     * the camera again; it does nothing when the camera is not open.
     */
    public synchronized void closeDriver() {
        if (isOpen()) {
            cameraProxy.getCamera().release();
            cameraProxy = null;
        }
        return;
    }

    public int getCameraId() {
        return cameraId;
    }

    public Point getCameraResolution() {
        return configManager.getCameraResolution();
    }

    public synchronized boolean isOpen() {
        return cameraProxy != null && cameraProxy.getCamera() != null;
    }

    public synchronized void openDriver(SurfaceHolder holder, int width, int height) throws IOException {
        // The local copy gives the rest of the method one proxy, whether it was just opened or
        // reused.
        CameraProxy cameraProxy = this.cameraProxy;
        if (!isOpen()) {
            cameraProxy = CameraOpener.open(cameraId);
            if (cameraProxy == null || cameraProxy.getCamera() == null)
                throw new IOException("Camera.open() failed to return object from driver");
            this.cameraProxy = cameraProxy;
        }
        // These are applied on every call, so values given earlier to setPreviewCallback2 or
        // setDisplayOrientation2 reach a newly opened camera.
        cameraProxy.getCamera().setPreviewDisplay(holder);
        cameraProxy.getCamera().setPreviewCallback(previewCallback);
        cameraProxy.getCamera().setDisplayOrientation(orientation);
        if (!configured) {
            configured = true;
            configManager.initFromCameraParameters(cameraProxy, width, height);
        }
        Camera theCamera = cameraProxy.getCamera();
        Camera.Parameters parameters = theCamera.getParameters();
        // A flattened snapshot taken before configuration, so a rejected configuration can be
        // rolled back.
        String parametersFlattened = parameters == null ? null : parameters.flatten();
        try {
            configManager.applyParameters(cameraProxy, false);
        } catch (RuntimeException re) {
            Logger.warn("Camera rejected parameters. Setting only minimal safe-mode parameters");
            Logger.warn((new StringBuilder()).append("Resetting to saved camera params: ").append(parametersFlattened).toString());
            // Without a snapshot no rollback is tried, and the camera keeps whatever state the
            // failed call left.
            if (parametersFlattened != null) {
                parameters = theCamera.getParameters();
                parameters.unflatten(parametersFlattened);
                try {
                    theCamera.setParameters(parameters);
                    // Runs only after the snapshot is restored, passing true for the safe-mode
                    // variant named in the log message.
                    configManager.applyParameters(cameraProxy, true);
                } catch (RuntimeException re2) {
                    Logger.warn("Camera rejected even safe-mode parameters! No configuration");
                }
            }
        }
        theCamera.setPreviewDisplay(holder);
    }

    /**
     * Restarts a running focus manager with the new interval at once; otherwise the value waits
     * for the next startPreview2.
     */
    public void setAutoFocusInterval(long autoFocusInterval) {
        this.autoFocusInterval = autoFocusInterval;
        if (autoFocusManager != null)
            autoFocusManager.startWithInterval(autoFocusInterval);
    }

    public void setDisplayOrientation2(int orientation) {
        this.orientation = orientation;
        if (isOpen())
            cameraProxy.getCamera().setDisplayOrientation(orientation);
    }

    public void setPreviewCallback2(Camera.PreviewCallback callback) {
        previewCallback = callback;
        if (isOpen())
            cameraProxy.getCamera().setPreviewCallback(callback);
    }

    public synchronized void setCameraId(int cameraId) {
        this.cameraId = cameraId;
    }

    /**
     * Does nothing when the camera is closed or the torch is already in the requested state. Focus
     * is stopped before the change and a new manager is started after it, using start() rather
     * than the stored interval.
     */
    public synchronized void setTorch(boolean newSetting) {
        CameraProxy cameraProxy = this.cameraProxy;
        if (cameraProxy != null && newSetting != configManager.isTorchOn(cameraProxy.getCamera())) {
            boolean wasAutoFocusManager = autoFocusManager != null;
            if (wasAutoFocusManager) {
                autoFocusManager.stop();
                autoFocusManager = null;
            }
            configManager.setTorch(cameraProxy.getCamera(), newSetting);
            if (wasAutoFocusManager) {
                autoFocusManager = new AutoFocusManager(cameraProxy.getCamera());
                autoFocusManager.start();
            }
        }
    }

    /**
     * Each start of the preview creates a fresh AutoFocusManager, which stopPreview2 or setTorch
     * later replaces or drops.
     */
    public synchronized void startPreview2() {
        CameraProxy cameraProxy = this.cameraProxy;
        if (cameraProxy != null && !previewing) {
            cameraProxy.getCamera().startPreview();
            previewing = true;
            autoFocusManager = new AutoFocusManager(cameraProxy.getCamera());
            autoFocusManager.startWithInterval(autoFocusInterval);
        }
    }

    /**
     * Autofocus stops first, before the preview, and this step runs even when no preview is
     * active.
     */
    public synchronized void stopPreview2() {
        if (autoFocusManager != null) {
            autoFocusManager.stop();
            autoFocusManager = null;
        }
        CameraProxy cameraProxy = this.cameraProxy;
        if (cameraProxy != null && previewing) {
            cameraProxy.getCamera().stopPreview();
            previewing = false;
        }
    }
}
