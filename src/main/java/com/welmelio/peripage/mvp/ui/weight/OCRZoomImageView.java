/*
 * Adds no behaviour of its own; both constructors pass straight to ZoomImageView.
 */
package com.welmelio.peripage.mvp.ui.weight;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The zoomable original page on the text recognition proofreading screen.
 */
public class OCRZoomImageView extends ZoomImageView {
    public OCRZoomImageView(Context context) {
        super(context);
    }

    public OCRZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
