/*
 * Configures a legacy camera in two steps: initFromCameraParameters picks a preview size from the
 * supported list and the display orientation, then applyParameters writes that size, flash-off and
 * a focus mode in one setParameters call. If applyParameters runs first, the preview size is left
 * at the camera's own value. After applying, the stored resolution is replaced by whatever the
 * driver reports, so getCameraResolution reflects the real preview. The torch methods read and
 * write the flash mode on their own, independent of the preview setup.
 */
package app.camera;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.view.Surface;
import android.view.WindowManager;

import java.util.List;

import log.Logger;
import opencamera.CameraProxy;

/**
 * Chooses the camera preview size for the preview view and applies the camera parameters: torch
 * off, an autofocus mode and the chosen preview size. Safe mode keeps to the basic auto focus mode.
 */
final class CameraConfigManager {
    // Smallest preview the decoder can read reliably.
    private static final int MIN_PREVIEW_PIXELS = 480 * 320;
    // Largest allowed difference between the preview and the view aspect ratios.
    private static final double MAX_ASPECT_DISTORTION = 0.15;

    private final Context context;
    /**
     * Null until initFromCameraParameters runs.
     */
    private Point cameraResolution;

    CameraConfigManager(Context context) {
        this.context = context;
    }

    /**
     * Picks the preview size for a view of the given size. Camera sizes are landscape, so a
     * portrait display compares them with the view's sides swapped.
     */
    void initFromCameraParameters(CameraProxy cameraProxy, int width, int height) {
        Camera.Parameters parameters = cameraProxy.getCamera().getParameters();
        // For example, a portrait view of 1080x1920 is compared as 1920x1080.
        Point viewSize = isPortrait() ? new Point(height, width) : new Point(width, height);
        cameraResolution = findBestPreviewSize(parameters, viewSize);
        Logger.log("Camera resolution: " + cameraResolution);
    }

    void applyParameters(CameraProxy cameraProxy, boolean safeMode) {
        Camera camera = cameraProxy.getCamera();
        Camera.Parameters parameters = camera.getParameters();
        if (parameters == null) {
            Logger.warn("Device error: no camera parameters are available. Proceeding without configuration.");
            return;
        }
        // Applying parameters always tries to turn the torch off.
        setFlashMode(parameters, false);
        List<String> focusModes = parameters.getSupportedFocusModes();
        // Safe mode accepts only auto; otherwise auto is preferred and macro is the fallback. If
        // neither is supported, the focus mode is left unchanged, and AutoFocusManager then drives
        // nothing.
        String focusMode = safeMode
                ? findValue(focusModes, Camera.Parameters.FOCUS_MODE_AUTO)
                : findValue(focusModes, Camera.Parameters.FOCUS_MODE_AUTO, Camera.Parameters.FOCUS_MODE_MACRO);
        if (focusMode != null) {
            parameters.setFocusMode(focusMode);
        }
        if (cameraResolution != null) {
            parameters.setPreviewSize(cameraResolution.x, cameraResolution.y);
        }
        camera.setParameters(parameters);
        // The driver may round the size; keep what it actually uses.
        Camera.Size afterSize = camera.getParameters().getPreviewSize();
        if (afterSize != null && cameraResolution != null
                && (cameraResolution.x != afterSize.width || cameraResolution.y != afterSize.height)) {
            Logger.warn("Camera said it supported preview size " + cameraResolution.x + 'x' + cameraResolution.y
                    + ", but after setting it, preview size is " + afterSize.width + 'x' + afterSize.height);
            // Later reads of getCameraResolution return the driver's size rather than the
            // requested one.
            cameraResolution = new Point(afterSize.width, afterSize.height);
        }
    }

    Point getCameraResolution() {
        return cameraResolution;
    }

    /**
     * A null camera or null parameters count as off; both the on and torch flash modes count as
     * on.
     */
    boolean isTorchOn(Camera camera) {
        if (camera == null) {
            return false;
        }
        Camera.Parameters parameters = camera.getParameters();
        if (parameters == null) {
            return false;
        }
        String flashMode = parameters.getFlashMode();
        return Camera.Parameters.FLASH_MODE_ON.equals(flashMode)
                || Camera.Parameters.FLASH_MODE_TORCH.equals(flashMode);
    }

    void setTorch(Camera camera, boolean on) {
        Camera.Parameters parameters = camera.getParameters();
        setFlashMode(parameters, on);
        // Parameters are written back even when no matching flash mode was found and nothing
        // changed.
        camera.setParameters(parameters);
    }

    private static void setFlashMode(Camera.Parameters parameters, boolean on) {
        List<String> flashModes = parameters.getSupportedFlashModes();
        // Torch is preferred over on; turning off accepts only off. A null supported list yields
        // null, and the mode is left as is.
        String flashMode = on
                ? findValue(flashModes, Camera.Parameters.FLASH_MODE_TORCH, Camera.Parameters.FLASH_MODE_ON)
                : findValue(flashModes, Camera.Parameters.FLASH_MODE_OFF);
        // Writing is skipped when the wanted mode is already set.
        if (flashMode != null && !flashMode.equals(parameters.getFlashMode())) {
            parameters.setFlashMode(flashMode);
        }
    }

    private boolean isPortrait() {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int rotation = manager.getDefaultDisplay().getRotation();
        // Rotations 0 and 180 are treated as portrait, which decides whether the view sides are
        // swapped.
        return rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180;
    }

    /**
     * An exact match wins; otherwise the largest supported size whose aspect ratio is close to the
     * view's; otherwise the camera's current preview size.
     */
    private static Point findBestPreviewSize(Camera.Parameters parameters, Point viewSize) {
        Camera.Size defaultSize = parameters.getPreviewSize();
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        // With no supported list or a zero-sized view, the camera's current preview size is kept.
        if (sizes == null || viewSize.x <= 0 || viewSize.y <= 0) {
            return new Point(defaultSize.width, defaultSize.height);
        }
        // For example, a 1920x1080 view gives a ratio of about 1.778.
        double viewRatio = viewSize.x / (double) viewSize.y;
        Camera.Size best = null;
        for (Camera.Size size : sizes) {
            // This filter runs before the exact-match test, so an exact match below 153600 pixels
            // is still skipped.
            if (size.width * size.height < MIN_PREVIEW_PIXELS) {
                continue;
            }
            if (size.width == viewSize.x && size.height == viewSize.y) {
                return new Point(size.width, size.height);
            }
            // For a 1.778 view, 1280x720 gives 0 and is kept, while 1600x1200 gives 1.333, a
            // distortion of 0.444, and is rejected.
            double distortion = Math.abs(size.width / (double) size.height - viewRatio);
            if (distortion > MAX_ASPECT_DISTORTION) {
                continue;
            }
            // A strict comparison keeps the first of several sizes with equal area.
            if (best == null || size.width * size.height > best.width * best.height) {
                best = size;
            }
        }
        // Every size failed the pixel or aspect checks.
        if (best == null) {
            return new Point(defaultSize.width, defaultSize.height);
        }
        return new Point(best.width, best.height);
    }

    /**
     * Priority follows the order of wanted, not the order of the supported list; returns null when
     * nothing matches.
     */
    private static String findValue(List<String> supported, String... wanted) {
        if (supported != null) {
            for (String value : wanted) {
                if (supported.contains(value)) {
                    return value;
                }
            }
        }
        return null;
    }
}
