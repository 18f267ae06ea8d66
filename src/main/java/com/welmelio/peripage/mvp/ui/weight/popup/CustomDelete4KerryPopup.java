/*
 * Confirmation dialog for a delete, using view_custom_delete_4_kerry_popup at full app width.
 * Cancel and confirm both go to onActionClick; only confirm notifies the listener, with code 2,
 * and either choice then closes the popup.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;

import com.welmelio.peripage.R;

import com.lxj.xpopup.interfaces.OnSelectListener;

import com.lxj.xpopup.util.XPopupUtils;

import click.ClickUtils;

public class CustomDelete4KerryPopup extends BaseCenterPopupView {
    private OnSelectListener callback;

    public CustomDelete4KerryPopup(Context context, OnSelectListener callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tvCancel).setOnClickListener(this::onActionClick);

        findViewById(R.id.tvConfirm).setOnClickListener(this::onActionClick);
    }

    @Override
    protected void onShow() {
        super.onShow();
    }


    @Override
    protected void onDismiss() {
        super.onDismiss();
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.view_custom_delete_4_kerry_popup;
    }


    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }


    /**
     * Any id other than tvConfirm falls through to dismiss without a callback, which is how cancel
     * works. A tap that ClickUtils flags as fast returns before dismiss, so the popup stays open
     * for that tap.
     */
    public void onActionClick(View v) {
        if (ClickUtils.isFastClick(v.getId())) return;
        switch (v.getId()) {
            case R.id.tvConfirm:
                if (callback != null) {
                    callback.onSelect(2, "");
                }
                break;
        }
        dismiss();
    }
}
