/*
 * Runs a self-rescheduling autofocus loop on the main thread: start asks the camera to focus with
 * this object as callback, onAutoFocus clears the busy flag and posts focusTask after intervalMs,
 * and focusTask calls start again. The focusing flag keeps at most one request outstanding, and
 * stop ends the loop for good. All entry points are synchronized because the camera callback, the
 * handler and outside callers can reach the shared flags from different threads.
 */
package app.camera;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

import log.Logger;

/**
 * Repeats autofocus on an open camera: after each focus completes, the next one is scheduled after
 * the interval. Only cameras in auto or macro focus mode are driven; continuous modes focus by
 * themselves.
 */
final class AutoFocusManager implements Camera.AutoFocusCallback {
    /**
     * Five seconds between the end of one focus run and the start of the next.
     */
    private static final long DEFAULT_INTERVAL_MS = 5000L;

    private final Camera camera;
    /**
     * Fixed from the focus mode the camera reports at construction; a later mode change does not
     * affect it.
     */
    private final boolean useAutoFocus;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Re-enters start, which closes the loop.
     */
    private final Runnable focusTask = this::start;
    private long intervalMs = DEFAULT_INTERVAL_MS;
    /**
     * Set by stop and never cleared, so a stopped instance never focuses again.
     */
    private boolean stopped;
    private boolean focusing;

    AutoFocusManager(Camera camera) {
        this.camera = camera;
        String focusMode = camera.getParameters().getFocusMode();
        useAutoFocus = Camera.Parameters.FOCUS_MODE_AUTO.equals(focusMode)
                || Camera.Parameters.FOCUS_MODE_MACRO.equals(focusMode);
    }

    @Override
    public synchronized void onAutoFocus(boolean success, Camera theCamera) {
        // The success flag is ignored, so a failed focus is also retried after the interval.
        focusing = false;
        focusAgainLater();
    }

    private synchronized void focusAgainLater() {
        if (!stopped) {
            // Removing first keeps at most one pending run, so repeated calls do not stack.
            handler.removeCallbacks(focusTask);
            handler.postDelayed(focusTask, intervalMs);
        }
    }

    /**
     * Stores the interval used between focus runs, then focuses now.
     */
    synchronized void startWithInterval(long intervalMs) {
        this.intervalMs = intervalMs;
        start();
    }

    synchronized void start() {
        if (!useAutoFocus) {
            return;
        }
        // A direct call replaces any run already scheduled.
        handler.removeCallbacks(focusTask);
        if (!stopped && !focusing) {
            try {
                camera.autoFocus(this);
                // Set only after autoFocus returns, so a refused request leaves focusing false and
                // the retry can go ahead.
                focusing = true;
            } catch (RuntimeException re) {
                // The camera can refuse while the preview is starting; try again after the interval.
                Logger.warn("Unexpected exception while focusing: " + re);
                focusAgainLater();
            }
        }
    }

    synchronized void stop() {
        // Set before cancelling so a late onAutoFocus sees it and does not reschedule.
        stopped = true;
        if (useAutoFocus) {
            handler.removeCallbacks(focusTask);
            try {
                camera.cancelAutoFocus();
            } catch (RuntimeException re) {
                Logger.warn("Unexpected exception while cancelling focusing: " + re);
            }
        }
    }
}
