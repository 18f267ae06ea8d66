/*
 * Multiplies dp by the system resources' display density and returns the unrounded float, so 10dp
 * at density 2.75 gives 27.5.
 */
package com.welmelio.peripage.util;

import android.content.res.Resources;

/**
 * dp to pixels with the screen's density, for views that have no context at hand.
 */
public abstract class DensityUtil2 {

    public static float dp2px(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
