/*
 * Turns raw touches on a RecyclerView into item click and long-press callbacks without consuming
 * them. Each touch event is first passed to a GestureDetector, and then the child under the touch
 * is looked up and kept. The detector's tap and long-press handlers report that child and its
 * adapter position. Coordinates are divided by a fixed scale, for lists drawn at a zoom factor.
 */
package com.welmelio.peripage.mvp.ui.weight.sticker.stickerview;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import log.Logger;

import callback.ItemClickCallback;

public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    GestureDetector gestureDetector;
    private View touchedView;
    private RecyclerView recyclerView;
    /**
     * Divisor applied to touch coordinates. A value of 0 would give infinite coordinates, and no
     * child would be found.
     */
    private float scale;

    public RecyclerItemClickListener(Context context, float scale, final ItemClickCallback callback) {
        this.scale = scale;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent event) {
                if (touchedView != null && callback != null) {
                    callback.onItemLongClick(touchedView, recyclerView.getChildPosition(touchedView));
                }
            }

            @Override
            public boolean onSingleTapUp(MotionEvent event) {
                // Both the view and the callback must be present; a tap outside every child
                // reports nothing.
                if (touchedView != null && callback != null) {
                    callback.onItemClick(touchedView, recyclerView.getChildPosition(touchedView));
                }
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // The detector sees the event before touchedView is refreshed. A tap-up is therefore
        // reported against the child found on the previous event of the same gesture.
        gestureDetector.onTouchEvent(e);

        float x = e.getX();
        float y = e.getY();
        Logger.log("x = " + x + "，y = " + y + "，scale = " + scale);
        // Touch coordinates are scaled back to the list's own coordinate space
        touchedView = rv.findChildViewUnder(x / scale, y / scale);

        recyclerView = rv;
        // Returning false lets the list keep scrolling and dispatching touches normally.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }
}
