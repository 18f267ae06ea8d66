/*
 * A text view that always reports itself focused, so TextView's marquee scrolling of ellipsized
 * text can run without the view holding real input focus.
 */
package com.welmelio.peripage.mvp.ui.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomMarqueTextView extends TextView {
    public CustomMarqueTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CustomMarqueTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomMarqueTextView(Context context) {
        super(context);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
