/*
 * Paints the grid lines straight onto the RecyclerView canvas from the bounds of the attached
 * children. No item offsets are reserved, so each line covers the edge pixels of a cell. Each cell
 * draws its own bottom and right lines. The outer left and top lines are added only for cells at
 * the start of a column or row.
 */
package com.welmelio.peripage.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws table lines between grid cells: horizontal lines of horizontalWidth and vertical lines
 * of verticalWidth pixels in color; with includeEdge the outer border is drawn too.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalWidth;
    private final int verticalWidth;
    private final boolean includeEdge;
    private final Paint paint = new Paint();

    public GridItemDecoration(int horizontalWidth, int verticalWidth, int color, boolean includeEdge) {
        this.horizontalWidth = horizontalWidth;
        this.verticalWidth = verticalWidth;
        this.includeEdge = includeEdge;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Only attached children are visited, so the lines move with scrolling.
     */
    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            float left = child.getLeft();
            float top = child.getTop();
            float right = child.getRight();
            float bottom = child.getBottom();
            // Example: a 100×50 cell at (0,0) with widths of 2 gets its bottom line from y 48 to
            // 50 and its right line from x 98 to 100.
            canvas.drawRect(left, bottom - horizontalWidth, right, bottom, paint);
            canvas.drawRect(right - verticalWidth, top, right, bottom, paint);
            if (includeEdge) {
                // A cell counts as first column when its left edge is at or before the parent's
                // left padding, and as first row in the same way at the top. After scrolling,
                // whichever row touches the top padding gets a top line.
                if (left <= parent.getPaddingLeft()) {
                    canvas.drawRect(left, top, left + verticalWidth, bottom, paint);
                }
                if (top <= parent.getPaddingTop()) {
                    canvas.drawRect(left, top, right, top + horizontalWidth, paint);
                }
            }
        }
    }
}
