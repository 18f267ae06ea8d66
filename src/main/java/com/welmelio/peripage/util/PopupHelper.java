/*
 * Uses one eagerly created instance and a new PopupWindow on every call. The caller gets the
 * window back so it can dismiss it.
 */
package com.welmelio.peripage.util;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Drop-down popups: a content view shown under an anchor view, dismissed by a touch outside.
 */
public class PopupHelper {

    private static final PopupHelper INSTANCE = new PopupHelper();

    public static PopupHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Shows contentView below anchor; with matchAnchorWidth the popup is as wide as the anchor,
     * else as wide as its content. Returns null when the activity is finishing.
     */
    public PopupWindow showPopup(Activity activity, View contentView, View anchor, boolean matchAnchorWidth) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        // The anchor's width is read at call time, so the anchor must already be laid out; before
        // layout its width is 0.
        int width = matchAnchorWidth ? anchor.getWidth() : ViewGroup.LayoutParams.WRAP_CONTENT;
        // The popup is focusable, so it takes key input and Back dismisses it.
        PopupWindow popup = new PopupWindow(contentView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background is set because PopupWindow needs one for outside touches to dismiss it on
        // older Android versions.
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        popup.showAsDropDown(anchor);
        return popup;
    }
}
