/*
 * Centered confirm popup. Confirm reports true to the ItemClickListener, cancel reports nothing,
 * and both close the popup.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;

import com.welmelio.peripage.R;

import click.ClickUtils;

import com.lxj.xpopup.util.XPopupUtils;

import callback.ItemClickListener;

/**
 * 注销账户弹框
 */
public class CustomAccountCancellationHintPopup extends BaseCenterPopupView {
    private ItemClickListener listener;

    public CustomAccountCancellationHintPopup(Context context, ItemClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tvConfirm).setOnClickListener(this::onConfirmClick);
        // Cancel shares the confirm handler; the id check inside the handler separates the two
        // buttons.
        findViewById(R.id.tvCancel).setOnClickListener(this::onConfirmClick);

    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    public void onConfirmClick(View view) {
        // Fast repeated taps return without dismissing.
        if (ClickUtils.isFastClick(view)) return;
        int id = view.getId();
        // Only the confirm button fires the listener. Cancel falls through to dismiss.
        if (id == R.id.tvConfirm) {
            if (null != listener) {
                listener.onCustomItemClick(true);
            }
        }
        // Runs for both buttons.
        dismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_custom_account_cancellation_hint_popup;
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }
}
