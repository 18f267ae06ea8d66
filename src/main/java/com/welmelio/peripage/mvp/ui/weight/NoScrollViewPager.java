/*
 * A ViewPager that takes no part in touch handling and never animates through the one-argument
 * setCurrentItem.
 */
package com.welmelio.peripage.mvp.ui.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that never pages by swiping; pages change only through setCurrentItem, as the tab
 * bars of the hosting screens do.
 */
public class NoScrollViewPager extends ViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Touches go to the pages' own views, never to a page drag.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Never intercepting lets children inside a page receive every gesture.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false means the pager consumes no touch, so a swipe never moves pages.
        return false;
    }

    // Tab switches jump straight to the page without the slide animation.
    @Override
    public void setCurrentItem(int item) {
        // Only this overload is forced to false; calling setCurrentItem(item, true) directly still
        // animates.
        super.setCurrentItem(item, false);
    }
}
