/*
 * Shows a part-shadow popup whose hint text is chosen once in onCreate, from whether DeviceManager
 * reports the current device as a P90. If the device changes later, the already-created popup
 * keeps its first text.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.welmelio.peripage.R;

import com.lxj.xpopup.util.XPopupUtils;

import app.printer2.DeviceManager;

public class CustomP90PrintSettingHintPopup extends BasePartShadowPopupView {

    public CustomP90PrintSettingHintPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        TextView hintContentView = findViewById(R.id.tvHintContent);
        boolean p90Device = DeviceManager.getInstance().isP90Device();
        if (p90Device) {
            hintContentView.setText(R.string.str_p90_print_setting_hint);
        } else {
            hintContentView.setText(R.string.str_not_p90_print_setting_hint);
        }
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_custom_p90_print_set_hint_popup;
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }
}
