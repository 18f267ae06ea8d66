/*
 * A stateless singleton reached through INSTANCE. hasDisplayCutout lets a caller decide whether
 * edge-to-edge is needed. applyEdgeToEdge turns off system-window fitting and installs an insets
 * listener on the content view that keeps its padding in step with the insets.
 */
package com.welmelio.peripage.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Edge-to-edge support for API 35, where windows are drawn behind the system bars: activities on
 * devices with a display cutout get their content padded by the bar and cutout insets.
 */
public final class WindowInsetsHelper {

    public static final WindowInsetsHelper INSTANCE = new WindowInsetsHelper();

    private WindowInsetsHelper() {
    }

    /**
     * True when the display context is shown on has a cutout (notch, punch hole).
     */
    public boolean hasDisplayCutout(Context context) {
        // Display.getCutout exists only from API 29 (Q), so older devices always report no cutout.
        if (context == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return false;
        }
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return false;
        }
        Display display = windowManager.getDefaultDisplay();
        // getCutout returns null on a display without a cutout.
        return display != null && display.getCutout() != null;
    }

    /**
     * Lets the activity draw behind the system bars and pads its content view so nothing sits
     * under the status bar, the navigation bar or the cutout.
     */
    public void applyEdgeToEdge(Activity activity) {
        // Goes together with the padding listener below: with fitting off and no padding, content
        // would start under the status bar.
        WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false);
        View content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        ViewCompat.setOnApplyWindowInsetsListener(content, (view, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
            // Replaces any padding the content view had. For example, a 24 px status bar and a 48
            // px navigation bar give a top padding of 24 and a bottom padding of 48.
            view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
            // The insets are returned unconsumed, so child views still receive them.
            return insets;
        });
        // Asks for an insets pass now, so the padding applies even if the first dispatch has
        // already happened.
        ViewCompat.requestApplyInsets(content);
    }
}
