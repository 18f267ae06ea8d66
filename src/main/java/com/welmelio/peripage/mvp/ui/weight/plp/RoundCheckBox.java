/*
 * A checkbox whose shorter constructors pass radioButtonStyle as the default style attribute. It
 * therefore takes the theme's radio-button styling while keeping checkbox behaviour.
 */
package com.welmelio.peripage.mvp.ui.weight.plp;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.welmelio.peripage.R;

/**
 * 自定义圆形CheckBox
 */
public class RoundCheckBox extends AppCompatCheckBox {
    public RoundCheckBox(Context context) {
        // Both shorter constructors chain down to the three-argument one, so the default style is
        // applied in one place.
        this(context, null);
    }

    public RoundCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.radioButtonStyle);
    }

    public RoundCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
