/*
 * Computes item offsets for a RecyclerView grid of spanCount columns. Each column's left and right
 * insets are shares of spacing, so the gap between neighbouring items always adds up to spacing.
 * leadingCount adapter positions are subtracted before the column and row are worked out, and
 * reverseOrder chooses whether the outer edges also get spacing.
 */
package com.welmelio.peripage.mvp.ui.weight;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表间隔
 */

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    /**
     * Stays 0 when the three-argument constructor is used.
     */
    private int leadingCount;
    private int spacing;
    private boolean reverseOrder;

    public SpacesItemDecoration(int spanCount, int spacing, boolean reverseOrder) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.reverseOrder = reverseOrder;
    }
    public SpacesItemDecoration(int spanCount,int leadingCount, int spacing, boolean reverseOrder) {
        this.spanCount = spanCount;
        this.leadingCount = leadingCount;
        this.spacing = spacing;
        this.reverseOrder = reverseOrder;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Subtracting leadingCount makes the first counted item position 0, while the leading
        // items themselves get negative positions.
        int position = parent.getChildAdapterPosition(view) - leadingCount;
        int column = position % spanCount; // item column
        if (reverseOrder) {
            // Outer edges included: with 3 columns and spacing 30, column 0 gets left 30 and right
            // 10, column 1 gets 20 and 20, and column 2 gets 10 and 30. The first row also gets a
            // top inset, and every item gets a bottom inset.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            if (position < spanCount) { // top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // item bottom
        } else {
            // No outer edges: with 3 columns and spacing 30, the columns get left/right of 0/20,
            // 10/10 and 20/0. A top inset is added only from the second row on.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing; // item top
            }
        }
    }
}
