/*
 * Stacks one TextView per item, with padding rows above and below, in a vertical LinearLayout
 * inside a ScrollView. A scroll offset of k item heights puts item k in the middle row.
 * onScrollChanged turns the offset into selectedIndex and restyles the rows. Touch release and
 * fling both end in snap, which aligns the offset to an exact multiple of the row height.
 * setOffset must come before setItems, because setItems builds the padding rows from it.
 */
package com.welmelio.peripage.mvp.ui.weight;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker: a column of text rows in which the row in the middle is the selection.
 * offset blank rows pad the top and bottom, so the first and last items can reach the middle; the
 * column shows offset * 2 + 1 rows. After a drag or fling it snaps to the nearest row.
 */
public class WheelView extends ScrollView {

    private static final int ITEM_HEIGHT_DP = 40;

    private final LinearLayout views;
    private final List<String> items = new ArrayList<>();
    /**
     * Default of one padding row on each side, giving a three-row window.
     */
    private int offset = 1;
    private int itemHeight;
    private int selectedIndex;
    private boolean flinging;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        // Row height is fixed in dp, converted to pixels once; all index-to-offset arithmetic uses
        // this pixel value.
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ITEM_HEIGHT_DP,
                context.getResources().getDisplayMetrics());
        views = new LinearLayout(context);
        views.setOrientation(LinearLayout.VERTICAL);
        addView(views);
    }

    /**
     * Number of blank rows above and below the items.
     */
    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setItems(List<String> list) {
        items.clear();
        items.addAll(list);
        views.removeAllViews();
        for (int i = 0; i < offset; i++) {
            views.addView(createRow(""));
        }
        for (String item : items) {
            views.addView(createRow(item));
        }
        for (int i = 0; i < offset; i++) {
            views.addView(createRow(""));
        }
        // The window is resized only once the view has layout params. Example: offset 2 and a 40dp
        // row give a height of 5 rows, or 200dp.
        if (getLayoutParams() != null) {
            getLayoutParams().height = itemHeight * (offset * 2 + 1);
        }
        // A new list always starts at the first item, back at the top.
        selectedIndex = 0;
        scrollTo(0, 0);
        refreshRows();
    }

    /**
     * Selects the item at position (0 is the first item, not a padding row) and scrolls it to the
     * middle.
     */
    public void setSeletion(final int position) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        selectedIndex = position;
        refreshRows();
        // Posted so the scroll runs after the new rows are laid out; scrolling earlier would be
        // limited by content that has no height yet.
        post(new Runnable() {
            @Override
            public void run() {
                scrollTo(0, position * itemHeight);
            }
        });
    }

    public int getSeletedIndex() {
        return selectedIndex;
    }

    public String getSeletedItem() {
        // Returns null for an empty list; otherwise selectedIndex is kept within the list by
        // onScrollChanged and setSeletion.
        return items.isEmpty() ? null : items.get(selectedIndex);
    }

    private TextView createRow(String text) {
        TextView row = new TextView(getContext());
        row.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
        row.setGravity(Gravity.CENTER);
        row.setSingleLine(true);
        row.setText(text);
        return row;
    }

    /**
     * The selected row is black, bold and larger; the others grey.
     */
    private void refreshRows() {
        for (int i = 0; i < views.getChildCount(); i++) {
            TextView row = (TextView) views.getChildAt(i);
            // Children include the padding rows, so item i is child i + offset. With offset 1,
            // selected item 2 is child 3.
            boolean selected = i == selectedIndex + offset;
            row.setTextColor(selected ? Color.BLACK : Color.GRAY);
            row.setTypeface(Typeface.defaultFromStyle(selected ? Typeface.BOLD : Typeface.NORMAL));
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? 16 : 14);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Example: itemHeight 120px and offset t 170 give 1.42, which rounds to item 1. With an
        // empty list the clamp upper bound is -1, and the outer max makes the index 0.
        int index = Math.round(t / (float) itemHeight);
        index = Math.max(0, Math.min(index, items.size() - 1));
        if (index != selectedIndex) {
            selectedIndex = index;
            refreshRows();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Cleared before the scroll view handles the event, so only a fling started by this very
        // event, which ScrollView starts on a fast release, skips the immediate snap below.
        flinging = false;
        boolean handled = super.onTouchEvent(ev);
        if ((ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) && !flinging) {
            snap();
        }
        return handled;
    }

    @Override
    public void fling(int velocityY) {
        // A third of the fling speed keeps the list from racing past many rows.
        flinging = true;
        super.fling(velocityY / 3);
        // The fling is left running for 300 ms and then cut short by snap at whatever row is
        // selected by then.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                snap();
            }
        }, 300);
    }

    /**
     * Puts the selected row in the middle at once (an animated scroll moves only while frames are
     * drawn); the zero-distance smoothScrollTo after it ends a fling that is still running.
     */
    private void snap() {
        scrollTo(0, selectedIndex * itemHeight);
        smoothScrollTo(0, selectedIndex * itemHeight);
    }
}
