/*
 * A RecyclerView that ignores its parent's height constraint and measures against a very large
 * AT_MOST limit, so its height follows its content when it sits inside a scrolling container.
 */
package com.welmelio.peripage.mvp.ui.weight;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerView4ScrollView extends RecyclerView {
    public RecyclerView4ScrollView(Context context) {
        super(context);
    }

    public RecyclerView4ScrollView(Context context,  @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerView4ScrollView(Context context,  @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shifting by 2 keeps the size within the 30 bits MeasureSpec has for size, because the
        // top two bits hold the mode.
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
