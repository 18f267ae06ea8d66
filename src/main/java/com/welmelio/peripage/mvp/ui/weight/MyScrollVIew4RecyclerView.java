/*
 * A ScrollView that takes over a gesture from its children, such as a nested RecyclerView, once
 * the finger has moved vertically past the system touch slop. Horizontal movement alone never
 * makes it intercept.
 */
package com.welmelio.peripage.mvp.ui.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

/**
 * 配合 RecyclerView 使用的 ScrollView
 */

public class MyScrollVIew4RecyclerView extends ScrollView {

    /**
     * The scaled touch slop, read in every constructor, is the distance a move must cover before
     * it counts as a scroll.
     */
    private int touchSlop;
    private int downX, downY;

    public MyScrollVIew4RecyclerView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public MyScrollVIew4RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public MyScrollVIew4RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used, so the check does not depend on where the
                // touched child sits.
                downX = (int) ev.getRawX();
                downY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int moveY = (int) ev.getRawY();
                // Example: with a slop of 24 and a down point at y=500, a move to y=530 (a
                // distance of 30) is intercepted, while a move to y=520 is not. Anything else
                // falls back to ScrollView's own handling.
                if (Math.abs(moveY - downY) > touchSlop)
                    return true;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
