package com.welmelio.peripage.mvp.ui.weight;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 最大高度的线性布局管理器
 */

public class MaxHeightLayoutManager extends LinearLayoutManager {

    private int maxHeight;

    public MaxHeightLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void setMeasuredDimension(int widthSize, int heightSize) {
        super.setMeasuredDimension(widthSize, heightSize);
    }

    /**
     * The measured height is capped at maxHeight with AT_MOST when maxHeight is positive; otherwise the hSpec passed in is used.
     * maxHeight is never assigned here, so it stays 0 and the hSpec passed in is used.
     */
    @Override
    public void setMeasuredDimension(Rect childrenBounds, int wSpec, int hSpec) {
        super.setMeasuredDimension(childrenBounds, wSpec, maxHeight > 0 ? View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST) : hSpec);
    }
}
