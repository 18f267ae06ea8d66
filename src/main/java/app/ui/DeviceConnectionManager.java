/*
 * Turns margin, transparency and light-status-bar choices into one set of decor-view system UI
 * flags and applies them in a single call.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

/**
 * Sets the decor view's system UI flags for the status bar styles of {@link StatusBarHelper}:
 * whether content keeps a margin under the status and navigation bars, and whether the status bar
 * uses the light appearance (dark icons). Flags are only changed for a transparent status bar.
 */
final class DeviceConnectionManager {

    private DeviceConnectionManager() {
    }

    /**
     * Returns true when nothing had to change or the flags were applied, and false only when
     * applying them threw.
     */
    static boolean applySystemUiFlags(Activity activity, boolean isMarginStatusBar,
            boolean isMarginNavigationBar, boolean isTransStatusBar, boolean isLightStatusBar) {
        try {
            // A status bar that is not transparent leaves the flags untouched and still counts as
            // success.
            if (!isTransStatusBar) {
                return true;
            }
            int flags;
            // The base flag is picked first, and a light status bar wins over the both-margins
            // case. Example: light bar, no status margin, navigation margin gives LIGHT_STATUS_BAR
            // | LAYOUT_FULLSCREEN.
            if (isLightStatusBar) {
                flags = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else if (isMarginStatusBar && isMarginNavigationBar) {
                flags = View.SYSTEM_UI_FLAG_VISIBLE;
            } else {
                flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            }
            if (!isMarginStatusBar) {
                flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            }
            if (!isMarginNavigationBar) {
                flags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            }
            activity.getWindow().getDecorView().setSystemUiVisibility(flags);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when an exception was caught; its stack trace has been printed.
        return false;
    }
}
