/*
 * A FrameLayout whose height is capped at heightRatio times the display height, or at a smaller
 * maxHeight taken from XML. The limit is worked out once, at construction, and each measure pass
 * clamps the incoming height spec to it.
 */
package com.welmelio.peripage.mvp.ui.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.welmelio.peripage.R;

/**
 * 自定义最大高度的控件
 */

public class MaxHeightView extends FrameLayout {

    /**
     * The default of 0.6 applies when XML gives no ratio, and always for the context-only
     * constructor.
     */
    private float heightRatio = 0.6f;   // 高度比例
    private float maxHeight = 0f;       // 最大高度

    public MaxHeightView(Context context) {
        super(context);
        updateMaxHeight();
    }

    public MaxHeightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes must be read before updateMaxHeight, which uses both heightRatio and
        // maxHeight.
        readAttributes(context, attrs);
        updateMaxHeight();
    }

    public MaxHeightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        updateMaxHeight();
    }

    private int getWindowHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return windowManager.getDefaultDisplay().getHeight();
    }

    /**
     * Example: with a display height of 2000 and a ratio of 0.6, the cap is 1200. An XML maxHeight
     * of 1500 becomes min(1500, 1200) = 1200, while an XML value of 800 stays 800. A value of zero
     * or less falls back to the ratio.
     */
    private void updateMaxHeight() {
        if (maxHeight <= 0)
            maxHeight = heightRatio * getWindowHeight(getContext());
        else
            maxHeight = Math.min(maxHeight, heightRatio * getWindowHeight(getContext()));
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightView);
        int n = ta.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = ta.getIndex(i);
            // Styleable index 1 sets the ratio and index 0 sets the dimension; other indices are
            // ignored.
            if (attr == 1) {
                heightRatio = ta.getFloat(attr, 0.6f);
            } else if (attr == 0) {
                maxHeight = ta.getDimension(attr, 0);
            }
        }
        ta.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h_mode = MeasureSpec.getMode(heightMeasureSpec);
        int h_size = MeasureSpec.getSize(heightMeasureSpec);

        // Each of the three modes gets the same clamp. With a cap of 1200, a spec size of 1800
        // becomes 1200, and a size of 1000 is left unchanged. The original mode is kept when the
        // spec is rebuilt.
        if (h_mode == MeasureSpec.EXACTLY && !(h_size <= maxHeight)) {
            h_size = (int) maxHeight;
        }
        if (h_mode == MeasureSpec.UNSPECIFIED && !(h_size <= maxHeight)) {
            h_size = (int) maxHeight;
        }
        if (h_mode == MeasureSpec.AT_MOST && !(h_size <= maxHeight)) {
            h_size = (int) maxHeight;
        }

        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(h_size, h_mode));
    }

}
