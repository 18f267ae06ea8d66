/*
 * Derives row and column counts from a view's measured height and width, using fixed factors of 12
 * and 4.
 */
package com.welmelio.peripage.util;

import android.view.View;

public abstract class PrintSizeUtil {
    public static int calcRowCount(View view, int border) {
        float height = view.getHeight() * (border - 4) / 12.0f;

        return (int) Math.floor(height);
    }

    /**
     * 最大宽度
     */
    public static int calcColumnCount(View view) {
        float width = view.getWidth() * 12.0f / view.getHeight();

        return (int) Math.ceil(width) + 4;
    }
}
