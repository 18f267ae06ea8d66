/*
 * Centered notice popup with a single confirm button that only closes it; nothing is reported to
 * the caller.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.welmelio.peripage.R;

import com.lxj.xpopup.util.XPopupUtils;

/**
 * AR扫描限制提示弹框
 */
public class CustomARScanLimitPopup extends BaseCenterPopupView implements View.OnClickListener {

    public CustomARScanLimitPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The popup itself is the click listener, and onClick filters by view id.
        findViewById(R.id.tvSure).setOnClickListener(this);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.view_custom_ar_scan_limit_popup;
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Any other view id that reaches onClick is ignored.
        if (id == R.id.tvSure) {
            dismiss();
        }
    }
}
