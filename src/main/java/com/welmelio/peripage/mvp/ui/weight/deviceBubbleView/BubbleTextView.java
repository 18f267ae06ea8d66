/*
 * Keeps two paddings for a bubble-shaped text view. The first is the padding callers set, stored
 * in the four fields and returned by the getPadding overrides. The second is the real TextView
 * padding, reached only through the getSuperPadding and setSuperPadding methods of BubbleLayout.
 * The constructor records the padding the superclass applied from the layout before it creates
 * BubbleViewHelper. After that, onSizeChanged hands the helper each new size, and setPadding hands
 * it each caller padding.
 */
package com.welmelio.peripage.mvp.ui.weight.deviceBubbleView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text shown in a bubble whose arrow points at a target view (bb_arrowTo) or a fixed side; the
 * bubble's look comes from the BubbleStyle attributes.
 */
public class BubbleTextView extends AppCompatTextView implements BubbleLayout {
    /**
     * Null until the end of the constructor, so setPadding has to check it before use.
     */
    private BubbleViewHelper helper;
    // The padding set by callers, without the room the arrow takes.
    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;

    public BubbleTextView(Context context) {
        this(context, null);
    }

    public BubbleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads through super because the overridden getters only return the fields; this takes
        // the padding the superclass constructor applied from the attributes as the caller's
        // padding.
        paddingLeft = super.getPaddingLeft();
        paddingTop = super.getPaddingTop();
        paddingRight = super.getPaddingRight();
        paddingBottom = super.getPaddingBottom();
        helper = new BubbleViewHelper();
        helper.init(this, context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Lets the helper lay the bubble out again for the new width and height.
        helper.updateLayout(w, h, true);
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
        if (helper == null) {
            // Still inside the TextView constructor.
            super.setPadding(left, top, right, bottom);
        } else {
            // Once the helper exists it gets the caller's values and the real padding is left to
            // it, while the fields keep exactly what the caller asked for.
            helper.applyPadding(left, top, right, bottom);
        }
    }

    @Override
    public int getPaddingLeft() {
        // Reports the caller's padding, so code reading it back gets what it set rather than the
        // real padding.
        return paddingLeft;
    }

    @Override
    public int getPaddingTop() {
        return paddingTop;
    }

    @Override
    public int getPaddingRight() {
        return paddingRight;
    }

    @Override
    public int getPaddingBottom() {
        return paddingBottom;
    }

    @Override
    public int getSuperPaddingLeft() {
        // The real padding of the TextView, bypassing the overrides above.
        return super.getPaddingLeft();
    }

    @Override
    public int getSuperPaddingTop() {
        return super.getPaddingTop();
    }

    @Override
    public int getSuperPaddingRight() {
        return super.getPaddingRight();
    }

    @Override
    public int getSuperPaddingBottom() {
        return super.getPaddingBottom();
    }

    @Override
    public void setSuperPadding(int left, int top, int right, int bottom) {
        // Changes only the real padding; the caller's fields stay as they are.
        super.setPadding(left, top, right, bottom);
    }
}
