/*
 * Measures the collage view as its parent would, then cuts it to a square whose side is the
 * smaller of the two measured lengths.
 */
package com.welmelio.peripage.mvp.ui.weight.puzzle;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A PuzzleView that is always as high as it is wide (the smaller of the two measured sides).
 */
public class SquarePuzzleView extends PuzzleView {

    public SquarePuzzleView(Context context) {
        super(context);
    }

    public SquarePuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // A zero height keeps the width, so a view 1080 wide and 0 high becomes 1080 by 1080,
        // while 1080 by 800 becomes 800 by 800.
        int side = height == 0 ? width : Math.min(width, height);
        setMeasuredDimension(side, side);
    }
}
