/*
 * Relative layout that keeps redrawing itself while a view animation runs. When its enabled state
 * changes, it swaps its background between an enabled color and a fixed disabled color.
 */
package com.welmelio.peripage.mvp.ui.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class CustomView extends RelativeLayout {
    int enabledColor;
    final int disabledColor = Color.parseColor("#E2E2E2");
    public boolean highlighted = false;
    boolean animating = false;
    public CustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override protected void onAnimationEnd() {
        super.onAnimationEnd();
        animating = false;
    }

    @Override protected void onAnimationStart() {
        super.onAnimationStart();
        animating = true;
    }

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Invalidating from onDraw schedules another frame, so drawing repeats until
        // onAnimationEnd clears the flag.
        if (animating) this.invalidate();
    }

    @Override public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (enabled)
            setBackgroundColor(enabledColor);
        else
            setBackgroundColor(disabledColor);
        this.invalidate();
    }
}
