/*
 * Compares the running SDK_INT with fixed release codes; each check is true on that release and on
 * every later one.
 */
package platform;

import android.os.Build;

/**
 * Android version checks.
 */
public final class VersionCheck {

    private VersionCheck() {
    }

    public static boolean isAtLeastKitKat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static boolean isAtLeastO() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
