/*
 * Builds a "more" list row by inflating a binding layout into this LinearLayout with an icon and a
 * title. Each constructor calls initViews before any setter can run. The title passes through
 * CommonUtil's getDisplayText before it is shown.
 */
package com.welmelio.peripage.mvp.ui.weight;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.databinding.ViewMoreItemBinding;
import com.welmelio.peripage.util.CommonUtil;

/**
 * Description: 公共更多Item 调用方法setIcon(),setTitle()
 */

public class CommonMoreItemView extends LinearLayout {

    private ViewMoreItemBinding binding;
    private Context context;
    private TextView titleView;
    private ImageView iconView;

    public CommonMoreItemView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public CommonMoreItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public CommonMoreItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // Passing true attaches the inflated layout as children of this view.
        binding = ViewMoreItemBinding.inflate(LayoutInflater.from(context), this, true);
        setGravity(Gravity.CENTER_VERTICAL);
        titleView = binding.tvItemTitle;
        iconView = binding.imgItemIcon;
    }

    public void setIcon(int resId) {
        iconView.setImageResource(resId);
    }

    public void setTitle(String title) {
        // The shown text is the result of getDisplayText, not necessarily the string passed in.
        titleView.setText(CommonUtil.getInstance().getDisplayText(title));
    }

    /**
     * Either branch sets a typeface, so a later false call undoes an earlier true call.
     */
    public void setTitleBoldStyle(boolean isBlod) {
        if (isBlod) {
            titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }
}
