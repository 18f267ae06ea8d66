/*
 * Sets an activity window's status and navigation bar colors after choosing one of three window
 * setups from two translucency flags. The setups differ in the flags handed to
 * DeviceConnectionManager.applySystemUiFlags and in whether the title feature is removed. Any
 * exception, including one from requesting a window feature too late, is caught and printed, and
 * in that case the colors are not applied.
 */
package app.ui;

import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

public abstract class StatusBarHelper {

    public static void setStatusBarStyle(
            AppCompatActivity mActivity,
            int statusBarColor,
            int navigationBarColor,
            boolean isLightStatusBarText
    ) {
        // Passing false for both flags always selects the default branch, which calls
        // requestFeature, so this must run before the activity's content view is set.
        applyStatusBarStyle(
                mActivity,
                false,
                false,
                statusBarColor,
                navigationBarColor,
                isLightStatusBarText);
    }

    public static void applyStatusBarStyle(
            AppCompatActivity mActivity,
            boolean isUseTranslucentStatusBarForKitKat,
            boolean isUseTranslucentStatusBarForLollipop,
            int statusBarColor,
            int navigationBarColor,
            boolean isLightStatusBarText
    ) {
        try {
            Window vWindow = mActivity.getWindow();
            if (isUseTranslucentStatusBarForKitKat && isUseTranslucentStatusBarForLollipop) {
                //透明
                vWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
                        | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                // The fourth argument is true only when statusBarColor is 0; unlike the other two
                // branches, this one does not request FEATURE_NO_TITLE.
                DeviceConnectionManager.applySystemUiFlags(
                        mActivity,
                        true,
                        true,
                        statusBarColor == 0 ? true : false,
                        isLightStatusBarText
                );
                vWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            } else if (!isUseTranslucentStatusBarForKitKat && !isUseTranslucentStatusBarForLollipop) {
                //默认
                vWindow.requestFeature(Window.FEATURE_NO_TITLE);
                vWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
                        | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                DeviceConnectionManager.applySystemUiFlags(
                        mActivity,
                        false,
                        false,
                        statusBarColor != 0 ? false : true,
                        isLightStatusBarText
                );
                vWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            } else {
                // This branch is reached when exactly one flag is true: with only the KitKat flag
                // set, the method returns without touching the window or its colors, and with only
                // the Lollipop flag set it applies the opaque setup below.
                if (isUseTranslucentStatusBarForKitKat) return;
                //不透明加背景
                vWindow.requestFeature(Window.FEATURE_NO_TITLE);
                vWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
                        | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                DeviceConnectionManager.applySystemUiFlags(
                        mActivity,
                        false,
                        true,
                        statusBarColor == 0 ? true : false,
                        isLightStatusBarText
                );
                vWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            }

            // Both colors are set after every branch that does not return early, so the passed
            // values replace whatever the window held.
            vWindow.setStatusBarColor(statusBarColor);
            vWindow.setNavigationBarColor(navigationBarColor);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
