package com.welmelio.peripage.mvp.ui.weight;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

/**
 * Gives a text button (the home page's "connect device" text) a rounded dashed border in its
 * text colour and an icon beside the text: on the left, or on the right for right-to-left
 * languages.
 */
public final class DashedBorderHelper {

    private DashedBorderHelper() {
    }

    public static void setBorder(Context context, int strokeWidth, int iconRes, TextView textView) {
        textView.setBackground(createBorder(context, strokeWidth, textView.getCurrentTextColor()));
        textView.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
    }

    public static void setRtlBorder(Context context, int strokeWidth, int iconRes, TextView textView) {
        textView.setBackground(createBorder(context, strokeWidth, textView.getCurrentTextColor()));
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, iconRes, 0);
    }

    /**
     * Dashes and gaps are three strokes long; the corners are rounded by four strokes.
     */
    private static GradientDrawable createBorder(Context context, int strokeWidth, int color) {
        GradientDrawable border = new GradientDrawable();
        border.setShape(GradientDrawable.RECTANGLE);
        border.setCornerRadius(strokeWidth * 4f);
        border.setStroke(strokeWidth, color, strokeWidth * 3f, strokeWidth * 3f);
        return border;
    }
}
