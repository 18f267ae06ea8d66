/*
 * Maps a resolution mode to a fixed width and derives the height from an aspect mode, falling back
 * to the screen's own proportions. It holds no state and returns a new two-element array on each
 * call.
 */
package com.welmelio.peripage.mvp.ui.weight.ar;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Output size of a recorded video from a resolution mode and the preview's aspect mode.
 */
public final class VideoSizeUtils {
    // Widths for resolution modes 0 to 3: 360p, 480p, 540p, 720p.
    private static final int[] WIDTHS = {360, 480, 540, 720};

    private VideoSizeUtils() {
    }

    /**
     * Aspect modes as the recording screen uses them: 0 is 3:4, 1 is 1:1, 2 is 9:16 and 3 is the
     * full screen. Both sides are even, as the encoder needs.
     *
     * @return {width, height}
     */
    public static int[] getVideoSize(Context context, int resolutionMode, int ratioMode) {
        // Out-of-range modes are clamped, not rejected: -1 gives 360 and 7 gives 720.
        int width = WIDTHS[Math.max(0, Math.min(WIDTHS.length - 1, resolutionMode))];
        int height;
        switch (ratioMode) {
            case 0:
                height = width * 4 / 3;
                break;
            case 1:
                height = width;
                break;
            case 2:
                height = width * 16 / 9;
                break;
            default:
                DisplayMetrics metrics = context.getResources().getDisplayMetrics();
                // Scales the width by the screen's height-to-width ratio; Math.max guards against
                // a zero screen width.
                height = (int) ((long) width * metrics.heightPixels / Math.max(1, metrics.widthPixels));
                break;
        }
        // Halving and doubling rounds an odd height down, so 1171 becomes 1170. The widths in the
        // table are already even.
        return new int[]{width, height / 2 * 2};
    }
}
