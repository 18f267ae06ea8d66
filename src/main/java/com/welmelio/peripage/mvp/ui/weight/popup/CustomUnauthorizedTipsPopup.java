/*
 * Centered notice whose body text comes from the DeviceConnectEntity stored under the
 * "deviceConnect" preference key. If nothing is stored, the layout's own text stays. A single
 * acknowledge button closes the notice, with rapid taps filtered by ClickUtils.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.DeviceConnectEntity;
import com.welmelio.peripage.util.PreferencesUtils;

import click.ClickUtils;

import com.lxj.xpopup.util.XPopupUtils;

public class CustomUnauthorizedTipsPopup extends BaseCenterPopupView {

    public CustomUnauthorizedTipsPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tipsText = findViewById(R.id.tvTipsContent);
        // A null result means nothing is stored, and then setText is skipped.
        DeviceConnectEntity deviceConnectBean = (DeviceConnectEntity) PreferencesUtils.getObject("deviceConnect", DeviceConnectEntity.class);
        if (deviceConnectBean != null) {
            tipsText.setText(deviceConnectBean.getDeviceMsg());
        }
        findViewById(R.id.tvKnow).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The debounce here is keyed on the view id rather than on the View object, unlike
                // the other popups in this package.
                if (ClickUtils.isFastClick(R.id.tvKnow)) {
                    return;
                }
                dismiss();
            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_custom_unauthorized_tips_popup;
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

}
