/*
 * Centered notice whose only action records, for the current user, that the notice was
 * acknowledged, then closes it.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.welmelio.peripage.R;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.PreferencesUtils;

import com.lxj.xpopup.util.XPopupUtils;

import click.ClickUtils;

public class CustomArHintPopup extends BaseCenterPopupView {
    public CustomArHintPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tvKnow).setOnClickListener(this::onKnowClick);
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
     * The preference key appends the current user id to "arDisclaimer", so each signed-in user
     * gets a separate flag; closing the popup any other way stores nothing.
     */
    public void onKnowClick(View view) {
        // Returns without storing anything when ClickUtils.isFastClick reports true for this view.
        if (ClickUtils.isFastClick(view)) return;
        PreferencesUtils.putBoolean("arDisclaimer" +  CommonUtil.getInstance().getUserId(), true);
        dismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_custom_ar_hint_popup;
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }
}
