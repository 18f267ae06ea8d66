/*
 * Centered tip popup with a close icon and a confirm button. Confirm reports "confirm" to the
 * ItemClickListener and then dismisses; close only dismisses. Each time the popup is shown it
 * stores false under KEY_NAME_TATTOO_SMALL_PRINT_TIPS.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;

import com.welmelio.peripage.R;
import com.welmelio.peripage.util.PreferencesUtils;

import com.lxj.xpopup.util.XPopupUtils;

import callback.ItemClickListener;

import click.ClickUtils;

public class CustomSmallTattooPrintTipsPopup extends BaseCenterPopupView {
    private ItemClickListener listener;

    public CustomSmallTattooPrintTipsPopup(Context context, ItemClickListener listener) {
        super(context);

        this.listener = listener;
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_custom_small_tattoo_print_tips_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        findViewById(R.id.imgClose).setOnClickListener(this::onButtonClick);
        findViewById(R.id.tvConfirm).setOnClickListener(this::onButtonClick);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected void onShow() {
        super.onShow();

        // The flag is written when the popup appears, not on confirm, so it is cleared even if the
        // user only closes the popup.
        PreferencesUtils.putBoolean("KEY_NAME_TATTOO_SMALL_PRINT_TIPS", false);
    }

    public void onButtonClick(View view) {
        // Clicks flagged by ClickUtils.isFastClick for this view are ignored, which prevents a
        // repeated confirm callback.
        if (ClickUtils.isFastClick(view)) return;

        switch (view.getId()) {
            case R.id.imgClose:
                dismiss();
                break;
            case R.id.tvConfirm:
                // A null listener is tolerated; confirm then only dismisses.
                if (listener != null) {
                    listener.onCustomItemClick("confirm");
                }
                dismiss();
                break;
        }
    }
}
