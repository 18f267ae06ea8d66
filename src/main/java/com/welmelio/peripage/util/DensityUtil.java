/*
 * Converts dp to whole pixels with the context's display density, rounding: 10dp at density 2.75
 * gives 28.
 */
package com.welmelio.peripage.util;

import android.content.Context;

/**
 * dp to pixels for layout sizes set in code.
 */
public abstract class DensityUtil {

    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
