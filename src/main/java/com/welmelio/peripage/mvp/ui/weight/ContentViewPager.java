/*
 * A ViewPager that sizes its own height to the view of the current page's fragment and can have
 * swipe paging switched off through setNoScroll. onMeasure needs a FragmentPagerAdapter to be set.
 * When the noScroll flag is set, both touch handlers skip ViewPager's own handling.
 */
package com.welmelio.peripage.mvp.ui.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class ContentViewPager extends ViewPager {
    private boolean noScroll = false;

    public ContentViewPager(Context context) {
        super(context);
    }

    public ContentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Not intercepting lets the touches pass through to the page's child views.
        if (noScroll)
            return false;
        else
            return super.onInterceptTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        int cur = getCurrentItem();           //获取当前页面位置
        // Requires a FragmentPagerAdapter to be set; another adapter type fails the cast, and no
        // adapter leaves adapter null.
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) getAdapter();
        Fragment itemFragment = adapter.getItem(cur);
        View itemView;
        // A fragment whose view has not been created yet gives a height of 0, so the pager is
        // measured with zero height until a later pass.
        if ((itemView = itemFragment.getView()) != null) {
            // Measuring with an UNSPECIFIED height gives the page view its natural content height,
            // which then becomes the exact height of the pager.
            itemView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = itemView.getMeasuredHeight();
        }
        int heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightSpec);
    }

    /**
     * 设置其是否能滑动换页
     *
     * @param noScroll false 可以滑动， true 不可滑动
     */
    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consumes the touch without paging, so swipes do nothing while the flag is set.
        if (noScroll)
            return true;
        else

            return super.onTouchEvent(event);
    }

}
