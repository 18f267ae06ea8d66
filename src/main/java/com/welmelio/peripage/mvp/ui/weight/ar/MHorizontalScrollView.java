/*
 * Adds no behaviour to HorizontalScrollView; its two constructors only pass through, so it scrolls
 * and lays out exactly as the platform class does.
 */
package com.welmelio.peripage.mvp.ui.weight.ar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * Horizontal scroller of the video edit strip, which holds the row of frame thumbnails.
 */
public class MHorizontalScrollView extends HorizontalScrollView {
    public MHorizontalScrollView(Context context) {
        super(context);
    }

    public MHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
