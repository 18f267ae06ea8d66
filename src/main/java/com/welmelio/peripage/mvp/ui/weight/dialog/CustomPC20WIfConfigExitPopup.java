/*
 * Shows a centered popup, at most the app width, that confirms leaving Wi-Fi configuration.
 * onCreate wires both buttons to onClick. onClick ignores fast repeat taps, closes on cancel, and
 * on exit reports true to the ItemClickListener before closing.
 */
package com.welmelio.peripage.mvp.ui.weight.dialog;

import android.content.Context;
import android.view.View;

import com.welmelio.peripage.R;
import com.lxj.xpopup.core.CenterPopupView;

import callback.ItemClickListener;

import com.lxj.xpopup.util.XPopupUtils;

import click.ClickUtils;

/**
 * 退出 wifi 设置弹窗
 */
public class CustomPC20WIfConfigExitPopup extends CenterPopupView implements View.OnClickListener {

    /**
     * Receives true when the exit option is chosen; it may be null, in which case exit only closes
     * the popup.
     */
    private ItemClickListener listener;

    public CustomPC20WIfConfigExitPopup(Context context, ItemClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_pc20_wifi_config_exit_popup;
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tvCancel).setOnClickListener(this);
        findViewById(R.id.tvExitConfig).setOnClickListener(this);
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
    public void onClick(View v) {
        // Taps that ClickUtils reports as too fast are dropped, so a double tap cannot report exit
        // twice.
        if (ClickUtils.isFastClick(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.tvCancel:
                // Cancel closes the popup without calling the listener.
                dismiss();
                break;
            case R.id.tvExitConfig:
                // The listener is called before dismiss(), so the callback runs while this popup is
                // still showing.
                if (listener != null) {
                    listener.onCustomItemClick(true);
                }
                dismiss();
                break;
        }
    }
}
