/*
 * ViewPager whose swiping can be switched off. While scrollable is false, both touch hooks report
 * false, so no drag ever starts under the finger, though setCurrentItem calls still turn pages.
 */
package com.welmelio.peripage.mvp.ui.weight.plp.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager inside a Banner; the banner turns swiping off while it holds a single page.
 */
public class BannerViewPager extends ViewPager {
    private boolean scrollable = true;

    public BannerViewPager(Context context) {
        super(context);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false here also leaves touches to the page views.
        return scrollable && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return scrollable && super.onTouchEvent(event);
    }
}
