/*
 * Adds nothing to the cropper's CropImageView: both constructors only pass their arguments on, so
 * all crop behaviour comes from the superclass.
 */
package com.welmelio.peripage.mvp.ui.weight.rteditor.media.crop;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The crop view of the rich-text editor's image crop screen; it crops as the app's cropper does.
 */
public class CropImageView extends com.welmelio.peripage.mvp.ui.weight.cropper.CropImageView {
    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
