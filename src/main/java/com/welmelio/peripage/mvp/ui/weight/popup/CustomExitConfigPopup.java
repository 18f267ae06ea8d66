/*
 * Centered dialog with two choices: exit reports the string "exit" to the listener, and continue
 * only dismisses the popup.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;

import com.welmelio.peripage.R;
import com.lxj.xpopup.core.CenterPopupView;

import callback.ItemClickListener;

import com.lxj.xpopup.util.XPopupUtils;

/**
 * 退出配置弹窗
 *
 */
public class CustomExitConfigPopup extends CenterPopupView {

    private ItemClickListener itemClickListener;

    public CustomExitConfigPopup(Context context, ItemClickListener itemClickListener) {
        super(context);
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_exit_config_popup;
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tvExitConfig).setOnClickListener(this::onExitClick);
        findViewById(R.id.tvContinueConfig).setOnClickListener(this::onContinueClick);
    }

    /**
     * The listener is called without a null check, so one must be supplied; this path does not
     * dismiss the popup itself.
     */
    private void onExitClick(View view) {
        itemClickListener.onCustomItemClick("exit");
    }

    private void onContinueClick(View view) {
        dismiss();
    }


}
