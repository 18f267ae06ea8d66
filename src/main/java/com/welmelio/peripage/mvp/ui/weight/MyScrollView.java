/*
 * A ScrollView that passes each scroll change on to one optional listener.
 */
package com.welmelio.peripage.mvp.ui.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 实现滚动监听的 ScrollView
 */

public class MyScrollView extends ScrollView {

    public interface OnScrollChangeListener {
        void onScroll(int x, int y, int oldX, int oldY);
    }

    private OnScrollChangeListener scrollListener;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        // The listener is called after the base class has handled the change. With no listener
        // set, nothing more happens.
        if (scrollListener != null)
            scrollListener.onScroll(x, y, oldX, oldY);
    }

    /**
     * Setting a new listener replaces the old one, and passing null stops the callbacks.
     */
    public void setMOnScrollChangeListener(OnScrollChangeListener listener) {
        this.scrollListener = listener;
    }
}
