/*
 * Builds a list row by inflating a binding layout into this LinearLayout. The row holds a title, a
 * subtitle, a count hint, an icon, a divider line and an inner root view whose background can be
 * switched. Each constructor calls initViews, so the setters work right away. Unlike the other
 * item rows here, setTitle shows the string as given, without passing it through CommonUtil.
 */
package com.welmelio.peripage.mvp.ui.weight;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.databinding.ViewMoreItemLinearBinding;

public class CommonMoreItemLinearView extends LinearLayout {

    private ViewMoreItemLinearBinding binding;
    private Context context;
    private TextView titleView, subtitleView, hintView;
    private ImageView iconView;
    private LinearLayout rootView;
    private View lineView;

    public CommonMoreItemLinearView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public CommonMoreItemLinearView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public CommonMoreItemLinearView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        binding = ViewMoreItemLinearBinding.inflate(LayoutInflater.from(context), this, true);
        setGravity(Gravity.CENTER_VERTICAL);
        titleView = binding.tvItemTitle;
        // The subtitle is the layout's tvItemHint view, while the hint setter targets
        // tvItemCountHint.
        subtitleView = binding.tvItemHint;
        hintView = binding.tvItemCountHint;
        iconView = binding.imgItemIcon;
        rootView = binding.rootView1;
        lineView = binding.line;
    }

    /**
     * The text is set even when the view is hidden, so it is already there if a later call shows
     * the view.
     */
    public void setHint(boolean tvVisibility, String hint) {
        hintView.setVisibility(tvVisibility ? VISIBLE : GONE);
        hintView.setText(hint);
    }

    public void setSubtitle(boolean tvVisibility, String hint) {
        subtitleView.setVisibility(tvVisibility ? VISIBLE : GONE);
        subtitleView.setText(hint);
    }

    public void setIcon(int resId) {
        iconView.setImageResource(resId);
    }

    public void setLineVisibility(boolean lineVisibility) {
        lineView.setVisibility(lineVisibility ? VISIBLE : GONE);
    }

    /**
     * @param rootViewStyle 0 rounded top, 2 rounded bottom, otherwise plain rectangle
     */
    public void setRootViewBg(int rootViewStyle) {
        // Any code other than 0 or 2, such as 1, takes the default branch.
        switch (rootViewStyle) {
            case 0:
                rootView.setBackgroundResource(R.drawable.shape_rounded_rectangle_ffffff_top_8);
                break;
            case 2:
                rootView.setBackgroundResource(R.drawable.shape_rounded_rectangle_ffffff_bottom);
                break;
            default:
                rootView.setBackgroundResource(R.drawable.shape_rectangle_ffffff);
                break;
        }
    }

    /**
     * Shows the string as given, with no display-text conversion.
     */
    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Either branch sets a typeface, so false resets a row that was made bold earlier.
     */
    public void setTitleBoldStyle(boolean isBold) {
        if (isBold) {
            titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }
}
