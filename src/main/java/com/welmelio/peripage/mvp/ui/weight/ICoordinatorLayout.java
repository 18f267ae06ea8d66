/*
 * A CoordinatorLayout that never intercepts touch events, so every gesture goes on to the touched
 * child.
 */
package com.welmelio.peripage.mvp.ui.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * 不拦截子控件的触摸事件的 CoordinatorLayout
 */

public class ICoordinatorLayout extends CoordinatorLayout {

    public ICoordinatorLayout(@NonNull Context context) {
        super(context);
    }

    public ICoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ICoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false for every event means the base class's interception logic never runs, so
        // this layout never takes a gesture away from a child.
        return false;
    }
}
