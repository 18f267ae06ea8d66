/*
 * Shows a partial-shadow hint popup about device scanning at full app width. Building the popup
 * stores false under a preference key, and its tvKnow button dismisses it.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.welmelio.peripage.R;
import com.welmelio.peripage.util.PreferencesUtils;

import com.lxj.xpopup.util.XPopupUtils;

import click.ClickUtils;

public class CustomDeviceScanHintPopup extends BasePartShadowPopupView {


    public CustomDeviceScanHintPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_custom_device_scan_hint_popup;
    }

    @Override
    protected int getMaxWidth() {
        // Lets the popup span the full app width.
        return XPopupUtils.getAppWidth(getContext());
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Written in onCreate, so false is stored once the popup is built, whether or not tvKnow
        // is ever tapped.
        PreferencesUtils.putBoolean("KEY_NAME_IS_SHOW_DEVICE_SCAN_TIP", false);
        findViewById(R.id.tvKnow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fast repeat taps are ignored, so dismiss() is not called twice.
                if(ClickUtils.isFastClick(v)){
                    return;
                }
                dismiss();
            }
        });
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }
}
