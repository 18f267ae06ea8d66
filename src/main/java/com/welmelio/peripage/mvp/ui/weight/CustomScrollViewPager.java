/*
 * ViewPager whose swipe paging can be switched off by one flag that both touch methods check.
 * While the flag is off, the pager neither steals gestures from its pages nor reacts to swipes
 * itself. Page changes made through setCurrentItem do not check the flag.
 */
package com.welmelio.peripage.mvp.ui.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomScrollViewPager extends ViewPager {
    private boolean scrollable = true;

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }

    public CustomScrollViewPager(Context context) {
        super(context);
    }

    public CustomScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //重写方法，不可滑动时不拦截事件
    public boolean onInterceptTouchEvent(MotionEvent arg0) {
        if(!scrollable){
            // Returning false leaves the whole gesture to the child pages.
            return false;
        }
        return super.onInterceptTouchEvent(arg0);
    }

    //重写方法，不可滑动时直接消费事件
    public boolean onTouchEvent(MotionEvent arg0) {
        if(!scrollable){
            // Returning true consumes the event, so the base pager never starts a drag.
            return true;
        }
        return super.onTouchEvent(arg0);
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }
}
