/*
 * Offers two choices in a centered popup, continue printing or reset, and passes the choice to the
 * ItemClickListener as false or true before closing. Both buttons go through one handler that
 * tells them apart by view id, and the popup is capped at 85% of the app height and the full app
 * width.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;

import com.welmelio.peripage.R;

import click.ClickUtils;

import com.lxj.xpopup.util.XPopupUtils;

import callback.ItemClickListener;

/**
 * 打印时当文本过长预览超出A4的范围时 提示用户确认的popup
 */
public class CustomA4WrapContentHintPopup extends BaseCenterPopupView {
    /**
     * Receives the user's choice. It may be null, in which case continue still closes the popup
     * without reporting anything.
     */
    private ItemClickListener listener;

    public CustomA4WrapContentHintPopup(Context context, ItemClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tvContinuePrint).setOnClickListener(this::onPrintOptionClick);
        findViewById(R.id.tvReset).setOnClickListener(this::onPrintOptionClick);

    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    /**
     * 选择继续打印 还是去排版
     */
    public void onPrintOptionClick(View view) {
        // Taps that ClickUtils reports as fast clicks return early, with no callback and no
        // dismiss.
        if (ClickUtils.isFastClick(view)) return;
        int id = view.getId();
        if (id == R.id.tvContinuePrint) {
            if (listener != null) {
                // Continue reports false; reset reports true.
                listener.onCustomItemClick(false);
            }
        } else if (id == R.id.tvReset) {
            listener.onCustomItemClick(true);
        }
        // Runs for either button, after the listener call.
        dismiss();
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.view_custom_a4_wrap_content_hint_popup;
    }

    @Override
    protected int getMaxHeight() {
        // Worked example: an app height of 2000 px gives a maximum of 1700 px. The float product
        // is truncated toward zero.
        return (int) (XPopupUtils.getAppHeight(getContext()) * 0.85f);
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }
}
