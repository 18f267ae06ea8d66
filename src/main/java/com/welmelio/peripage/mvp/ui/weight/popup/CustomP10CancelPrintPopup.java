/*
 * Centered notice about a cancelled print job with one button that dismisses it; the popup may be
 * as wide as the app.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.welmelio.peripage.R;

import com.lxj.xpopup.util.XPopupUtils;

import click.ClickUtils;

/**
 * 打印任务取消弹窗
 */
public class CustomP10CancelPrintPopup extends BaseCenterPopupView {

    public CustomP10CancelPrintPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tvKnow).setOnClickListener(this::onKnowClick);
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
     * Quick repeated taps are ignored, and only the tvKnow view dismisses, so any other view wired
     * to this handler would do nothing.
     */
    public void onKnowClick(View view) {
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        if (view.getId() == R.id.tvKnow) {
            dismiss();
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_custom_p10_cancel_print_popup;
    }

    @Override
    protected int getMaxHeight() {
        return XPopupUtils.getAppWidth(getContext());
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }
}
