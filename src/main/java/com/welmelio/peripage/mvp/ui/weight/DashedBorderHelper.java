/*
 * Static helpers that style a TextView with a rounded dashed background and compound drawables.
 * The border methods take the dash colour from the text's current colour and place the icon by
 * resource id on the start or end side. The drawable methods all go through setDrawables, which
 * loads each non-zero resource, sets left, top and right together, and then applies the padding.
 */
package com.welmelio.peripage.mvp.ui.weight;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Gives a text button (the home page's "connect device" text) a rounded dashed border in its
 * text colour and an icon beside the text: on the left, or on the right for right-to-left
 * languages. Also sets plain compound drawables (icons, chevrons, check boxes, empty-state
 * pictures) on one side of a text, with the given gap in pixels between drawable and text.
 */
public final class DashedBorderHelper {

    /**
     * Private, so this class is used only through its static methods.
     */
    private DashedBorderHelper() {
    }

    public static void setBorder(Context context, int strokeWidth, int iconRes, TextView textView) {
        // The colour is read once, here. A later text colour change does not recolour the border.
        textView.setBackground(createBorder(context, strokeWidth, textView.getCurrentTextColor()));
        // Setting by resource id replaces all four sides, so any earlier top, right or bottom
        // drawable is removed.
        textView.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
    }

    public static void setRtlBorder(Context context, int strokeWidth, int iconRes, TextView textView) {
        textView.setBackground(createBorder(context, strokeWidth, textView.getCurrentTextColor()));
        // Mirrors setBorder with the icon on the right side instead of the left.
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, iconRes, 0);
    }

    public static void setDrawableLeft(Context context, int padding, int res, TextView textView) {
        // Passing 0 for top and right clears those sides.
        setDrawables(context, padding, res, 0, 0, textView);
    }

    public static void setDrawableRight(Context context, int padding, int res, TextView textView) {
        setDrawables(context, padding, 0, 0, res, textView);
    }

    public static void setDrawableRight(Context context, int res, TextView textView) {
        // Keeps the text's current padding rather than taking a new one.
        setDrawables(context, textView.getCompoundDrawablePadding(), 0, 0, res, textView);
    }

    public static void setDrawableTop(Context context, int padding, int res, TextView textView) {
        setDrawables(context, padding, 0, res, 0, textView);
    }

    public static void setDrawableTop(Context context, int res, TextView textView) {
        // Like the padded overload, but keeps the text's existing padding.
        setDrawables(context, textView.getCompoundDrawablePadding(), 0, res, 0, textView);
    }

    /**
     * One drawable on each side, e.g. a device icon before the text and a switch icon after it.
     */
    public static void setDrawableLeftRight(Context context, int padding, int leftRes, int rightRes, TextView textView) {
        // The top is cleared because its resource id is 0.
        setDrawables(context, padding, leftRes, 0, rightRes, textView);
    }

    /**
     * Underlines the whole text, as for the text links under a list.
     */
    public static void setUnderline(TextView textView) {
        // ORing keeps the existing paint flags, such as anti-aliasing, and adds the underline.
        textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        textView.getPaint().setAntiAlias(true);
    }

    // A resource id of 0 leaves that side empty; the others are replaced.
    private static void setDrawables(Context context, int padding, int leftRes, int topRes, int rightRes, TextView textView) {
        // The bottom is always passed as null, so every call here clears any bottom drawable.
        textView.setCompoundDrawablesWithIntrinsicBounds(load(context, leftRes), load(context, topRes), load(context, rightRes), null);
        textView.setCompoundDrawablePadding(padding);
    }

    private static Drawable load(Context context, int res) {
        // A resource id of 0 loads nothing, which leaves that side empty.
        return res == 0 ? null : ContextCompat.getDrawable(context, res);
    }

    /**
     * Dashes and gaps are three strokes long; the corners are rounded by four strokes.
     */
    private static GradientDrawable createBorder(Context context, int strokeWidth, int color) {
        GradientDrawable border = new GradientDrawable();
        border.setShape(GradientDrawable.RECTANGLE);
        // For example, a strokeWidth of 2 gives a corner radius of 8, dashes of 6 and gaps of 6,
        // all in pixels.
        border.setCornerRadius(strokeWidth * 4f);
        border.setStroke(strokeWidth, color, strokeWidth * 3f, strokeWidth * 3f);
        return border;
    }
}
