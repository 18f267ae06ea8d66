/*
 * Builds a settings row by inflating a binding layout with a title, a value text, an arrow icon, a
 * hint view and a SwitchButton. setSwitchButtonGone picks between two trailing layouts: the value
 * with the arrow, or the switch. Title and value text pass through CommonUtil's getDisplayText,
 * and the listener setters hand callers' handlers straight to the inner views.
 */
package com.welmelio.peripage.mvp.ui.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmelio.peripage.databinding.ViewSettingsItemBinding;
import com.welmelio.peripage.util.CommonUtil;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Description:  公共Item,调用方法 setTitle();setValue();
 */

public class CommonSettingsItemView extends LinearLayout {

    private ViewSettingsItemBinding binding;
    private Context context;
    private TextView titleView, valueView, hintView;
    private ImageView iconView;
    private SwitchButton switchButton;

    public CommonSettingsItemView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public CommonSettingsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public CommonSettingsItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        binding = ViewSettingsItemBinding.inflate(LayoutInflater.from(context), this, true);
        setGravity(Gravity.CENTER_VERTICAL);
        titleView = binding.tvTitle;
        valueView = binding.tvValue;
        iconView = binding.arrowImage;
        hintView = binding.tvHint;
        switchButton = binding.switchButton;
    }

    /**
     * Returns the displayed text, which after setValue is the converted display text, not the raw
     * argument.
     */
    public String getValueContent() {
        return valueView.getText().toString();
    }

    public void setHintIconVisible(boolean visible) {
        if (visible) {
            hintView.setVisibility(View.VISIBLE);
        } else {
            hintView.setVisibility(View.GONE);
        }
    }

    public void setIcon(int resId) {
        iconView.setImageResource(resId);
    }

    /**
     * true hides the icon with GONE, so it takes no space. This is the reverse sense of
     * setIconVisible, whose false uses INVISIBLE and keeps the space.
     */
    public void setIconGone(boolean visibility) {
        if (visibility) {
            iconView.setVisibility(View.GONE);
        } else {
            iconView.setVisibility(View.VISIBLE);
        }
    }

    public void setIconVisible(boolean visibility) {
        if (visibility) {
            iconView.setVisibility(View.VISIBLE);
        } else {
            iconView.setVisibility(View.INVISIBLE);
        }
    }


    public void setOnSbChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        switchButton.setOnCheckedChangeListener(listener);
    }

    /**
     * Only taps on the value text trigger this listener, not taps elsewhere on the row.
     */
    public void setOnValueClickListener(OnClickListener onClickListener) {
        valueView.setOnClickListener(onClickListener);
    }

    /**
     * The parameter is the checked state to apply.
     */
    public void setSwitchBtnChecked(boolean position) {
        switchButton.setChecked(position);
    }

    /**
     * true shows the value and arrow and hides the switch; false does the opposite. Both branches
     * set the icon's visibility, so this overrides earlier setIconGone or setIconVisible calls,
     * and order matters.
     */
    public void setSwitchButtonGone(boolean visibility) {
        if (visibility) {
            switchButton.setVisibility(View.GONE);
            valueView.setVisibility(View.VISIBLE);
            iconView.setVisibility(View.VISIBLE);
        } else {
            switchButton.setVisibility(View.VISIBLE);
            valueView.setVisibility(View.GONE);
            iconView.setVisibility(View.GONE);
        }
    }

    public void setTitle(String title) {
        titleView.setText(CommonUtil.getInstance().getDisplayText(title));
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public void setTitleSize(float size) {
        titleView.setTextSize(size);
    }

    public void setValue(String value) {
        valueView.setText(CommonUtil.getInstance().getDisplayText(value));
    }

    public void setValueBgResource(int bgResource) {
        valueView.setBackgroundResource(bgResource);
    }

    public void setValueColor(int color) {
        valueView.setTextColor(color);
    }

    public void setValueSize(float size) {
        valueView.setTextSize(size);
    }
}
