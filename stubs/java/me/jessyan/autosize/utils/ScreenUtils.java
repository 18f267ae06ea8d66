// Stand-in for AndroidAutoSize (me.jessyan.autosize): only what this app calls.
package me.jessyan.autosize.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.WindowManager;

/** Screen, status bar and navigation bar sizes in pixels. */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static int getStatusBarHeight() {
        return getSystemDimension("status_bar_height");
    }

    /** Width and height of the usable screen area. */
    public static int[] getScreenSize(Context context) {
        Point point = new Point();
        getWindowManager(context).getDefaultDisplay().getSize(point);
        return new int[]{point.x, point.y};
    }

    /** Width and height of the whole screen, system bars included. */
    public static int[] getRawScreenSize(Context context) {
        Point point = new Point();
        getWindowManager(context).getDefaultDisplay().getRealSize(point);
        return new int[]{point.x, point.y};
    }

    /** Height of the navigation bar, 0 where the screen has none. */
    public static int getHeightOfNavigationBar(Context context) {
        int height = getRawScreenSize(context)[1] - getScreenSize(context)[1];
        return height > 0 ? height : 0;
    }

    private static WindowManager getWindowManager(Context context) {
        return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    private static int getSystemDimension(String name) {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier(name, "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
