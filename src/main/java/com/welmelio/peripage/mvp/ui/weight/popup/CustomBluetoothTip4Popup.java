/*
 * Centered Bluetooth tip popup with a success hint line that callers can show or hide through
 * setHintContentStatus.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.welmelio.peripage.R;

import com.lxj.xpopup.util.XPopupUtils;

public class CustomBluetoothTip4Popup extends BaseCenterPopupView {

    private TextView hintView;

    public CustomBluetoothTip4Popup(@NonNull Context context) {
        super(context);
    }

    /**
     * Works only after onCreate has bound hintView; earlier calls are dropped silently, and the
     * layout's own visibility applies instead.
     */
    public void setHintContentStatus(boolean isShow) {
        if (hintView != null) {
            hintView.setVisibility(isShow ? VISIBLE : GONE);
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // This binding is what lets setHintContentStatus take effect.
        hintView = findViewById(R.id.tvSuccessHint);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_custom_bluetooth_tips4_popup;
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }
}
