/*
 * Prompts the user to open the system developer options screen. Confirm starts an activity for the
 * android.settings.APPLICATION_DEVELOPMENT_SETTINGS action through the popup's context; cancel and
 * confirm both then dismiss. No result is reported back to the caller.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.welmelio.peripage.R;

import com.lxj.xpopup.util.XPopupUtils;

import click.ClickUtils;

public class CustomDevelopmentPopup extends BaseCenterPopupView {
    public CustomDevelopmentPopup(@NonNull Context context) {
        super(context);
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
        return R.layout.view_custom_development_popup;
    }


    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }


    public void onActionClick(View v) {
        if (ClickUtils.isFastClick(v.getId())) return;
        switch (v.getId()) {
            case R.id.tvConfirm:
                // The intent carries only an action, so the system picks whichever settings screen
                // handles it; startActivity runs before dismiss closes the popup.
                Intent intent = new Intent("android.settings.APPLICATION_DEVELOPMENT_SETTINGS");
                getContext().startActivity(intent);
                break;
        }
        dismiss();
    }
}
