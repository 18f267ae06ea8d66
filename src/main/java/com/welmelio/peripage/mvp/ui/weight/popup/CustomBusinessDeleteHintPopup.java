/*
 * Center confirm dialog with sure and cancel buttons that passes each tap to a
 * CancelPrintCallback. The callback's boolean return decides whether the popup closes, so the
 * caller can keep it open.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;

import com.welmelio.peripage.R;

import com.lxj.xpopup.util.XPopupUtils;

import callback.CancelPrintCallback;

import click.ClickUtils;

public class CustomBusinessDeleteHintPopup extends BaseCenterPopupView {

    private CancelPrintCallback listener;

    public CustomBusinessDeleteHintPopup(Context context, CancelPrintCallback listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_custom_business_del_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tvSure).setOnClickListener(this::onButtonClick);
        findViewById(R.id.tvCancel).setOnClickListener(this::onButtonClick);
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    /**
     * Fast taps are dropped; then cancel calls onCancelClick and sure calls onConfirmClick.
     */
    public void onButtonClick(View view) {
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        int id = view.getId();
        if (id == R.id.tvCancel) {
            // The popup closes only if a listener exists and returns true; with a null listener
            // neither button closes it.
            if (listener != null && listener.onCancelClick()) {
                dismiss();
            }
        } else if (id == R.id.tvSure) {
            if (listener != null && listener.onConfirmClick()) {
                dismiss();
            }
        }
    }
}
