/*
 * Lays out a content child and the menu children in one row, but measures itself only as wide as
 * the content plus padding, so the menu sits outside its bounds until the whole group is scrolled
 * sideways. onMeasure sums the menu widths, and the touch handling uses that sum as the scroll
 * limit. onInterceptTouchEvent takes the gesture from the children once the finger passes the
 * touch slop. onTouchEvent then follows the finger within that limit and snaps open or closed on
 * release. In right-to-left layouts the children run the other way and scroll offsets are
 * negative.
 */
package com.welmelio.peripage.mvp.ui.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A list row whose first child is the content and whose other children are menu buttons lying
 * beyond its end edge; a horizontal swipe slides the content aside to reveal them. On release the
 * menu snaps open when more than half of it shows, else closed.
 */
public class SwipeMenuLayout extends ViewGroup {
    private final int touchSlop;
    private boolean swipeEnable = true;
    /**
     * Sum of the measured widths of every visible child after the first; rebuilt on each measure
     * pass and used as the largest scroll distance in either direction.
     */
    private int menuWidth;
    private float downX;
    private float lastX;
    private boolean dragging;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
        if (!swipeEnable) {
            close();
        }
    }

    public void close() {
        scrollTo(0, 0);
    }

    private boolean isRtl() {
        return getLayoutDirection() == LAYOUT_DIRECTION_RTL;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int contentWidth = 0;
        int height = 0;
        menuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            height = Math.max(height, child.getMeasuredHeight());
            if (i == 0) {
                contentWidth = child.getMeasuredWidth();
            } else {
                menuWidth += child.getMeasuredWidth();
            }
        }
        // The width is the content child plus padding only; the menu widths are left out, so the
        // menu lies past the edge and shows only when scrolled.
        setMeasuredDimension(resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int right = getMeasuredWidth() - getPaddingRight();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            // In RTL the children are stacked leftwards from the right edge, so the menu ends up
            // left of the content and the scroll that reveals it is negative.
            if (isRtl()) {
                child.layout(right - w, top, right, top + child.getMeasuredHeight());
                right -= w;
            } else {
                child.layout(left, top, left + w, top + child.getMeasuredHeight());
                left += w;
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!swipeEnable) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Recorded here because a child that consumes ACTION_DOWN keeps this view's
                // onTouchEvent from seeing it; the drag then starts from this point.
                downX = lastX = event.getX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getX() - downX) > touchSlop) {
                    dragging = true;
                    // Once horizontal travel passes the slop, the parent, for example a vertical
                    // list, is stopped from stealing the rest of the gesture.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeEnable) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // lastX is not moved during interception, so the first move handled here covers
                // the whole distance since the down event. Example: scrollX 0, lastX 300, finger
                // now at 260 gives scroll 40, sliding the content left by 40.
                int scroll = (int) (getScrollX() + lastX - event.getX());
                // LTR keeps the offset in [0, menuWidth] and RTL in [-menuWidth, 0]. With
                // menuWidth 200, a computed 250 becomes 200 in LTR, and a computed 30 becomes 0 in
                // RTL.
                scrollTo(isRtl() ? Math.max(-menuWidth, Math.min(0, scroll)) : Math.max(0, Math.min(menuWidth, scroll)), 0);
                lastX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // With menuWidth 200, releasing at offset 120 exceeds 100 and opens the menu
                // fully; releasing at 90 closes it. The integer division drops half a pixel for
                // odd widths.
                if (Math.abs(getScrollX()) > menuWidth / 2) {
                    scrollTo(isRtl() ? -menuWidth : menuWidth, 0);
                } else {
                    close();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
