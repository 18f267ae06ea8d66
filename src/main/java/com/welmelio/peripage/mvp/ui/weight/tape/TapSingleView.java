/*
 * Lays out a string as a horizontal row of single-character TextViews, each rotated a quarter turn
 * counter-clockwise, so the text reads sideways. Each call to setVerticalText rebuilds every child
 * from the stored typeface and style. setTypefaceAndStyle or setTypeface therefore has to come
 * before setVerticalText for a font change to show.
 */
package com.welmelio.peripage.mvp.ui.weight.tape;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

public class TapSingleView extends LinearLayout {
    /**
     * Passed as the style argument of TextView.setTypeface, and applied only when typeface is
     * non-null.
     */
    private int textStyle = 0; // 0:正常 1:粗体 2:斜体
    private Typeface typeface;

    public TapSingleView(Context context) {
        super(context);
        initView();
    }

    public TapSingleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TapSingleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Fills the parent's width and centers each character vertically in the row.
     */
    private void initView() {
        setGravity(Gravity.CENTER_VERTICAL);
        setOrientation(HORIZONTAL);
        LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        );
        params.gravity = Gravity.CENTER_VERTICAL;
        setLayoutParams(params);
    }

    /**
     * @param tapText  逐字旋转显示的文本
     * @param textSize 文字大小（sp）
     */
    public void setVerticalText(String tapText, int textSize) {
        // Old characters are removed first, so an empty or null string leaves the row empty.
        removeAllViews();
        LayoutParams params = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        );
        params.gravity = Gravity.CENTER;
        if (TextUtils.isEmpty(tapText)) return;
        for (int i = 0; i < tapText.length(); i++) {
            String text = tapText.substring(i, i + 1);
            TextView tv = new TextView(getContext());
            tv.setGravity(Gravity.CENTER);
            tv.setText(text);
            // Rotation changes only how the view is drawn, not how it is measured, so the size
            // measured below is that of the upright glyph.
            tv.setRotation(-90);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            tv.setIncludeFontPadding(false);
            tv.setTextColor(0xff000000);
            if (typeface != null) {
                tv.setTypeface(typeface, textStyle);
            }
            tv.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int newHeight = tv.getMeasuredHeight(); // 新的高度
            int measuredWidth = tv.getMeasuredWidth();
            // A glyph turned a quarter turn needs its upright height as width, so a square with
            // that side gives it room: a glyph measuring 30 by 45 gets a 45 by 45 slot. The
            // replaced params stay in use for the following characters until another character
            // needs a new square.
            if (newHeight > measuredWidth) {
                // 高度大于宽度时使用以高度为边长的正方形布局
                params = new LayoutParams(
                        newHeight,
                        newHeight
                );
            }
            addView(tv, params);
        }
    }

    public void setTypefaceAndStyle(Typeface typeface, int textStyle) {
        this.typeface = typeface;
        this.textStyle = textStyle;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }
}
