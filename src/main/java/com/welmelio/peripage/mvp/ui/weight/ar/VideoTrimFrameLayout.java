/*
 * Adds no behaviour to FrameLayout: its two constructors only pass through, so it works from code
 * or from XML and measures and lays out children as a plain FrameLayout does.
 */
package com.welmelio.peripage.mvp.ui.weight.ar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The frame that holds the video surface of a gallery page; the page sizes the surface to its
 * width and listens for taps on it.
 */
public class VideoTrimFrameLayout extends FrameLayout {
    public VideoTrimFrameLayout(Context context) {
        super(context);
    }

    public VideoTrimFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
