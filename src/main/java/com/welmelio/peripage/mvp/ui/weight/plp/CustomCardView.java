/*
 * A CardView subclass that adds nothing of its own. Its three constructors pass straight to
 * CardView, so it can be built in code or inflated from layouts, with or without a default style
 * attribute.
 */
package com.welmelio.peripage.mvp.ui.weight.plp;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

/**
 * The app's rounded card, used from layouts; it draws and lays out its child as a CardView does.
 */
public class CustomCardView extends CardView {

    public CustomCardView(Context context) {
        super(context);
    }

    public CustomCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
