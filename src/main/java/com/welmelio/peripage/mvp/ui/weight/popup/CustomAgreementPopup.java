/*
 * Centered agreement popup with four actions. Two text links post MessageEvents with 0 or 1 on the
 * EventBus and leave the popup open. Agree stores a per-user flag in preferences and notifies the
 * ItemClickListener. Disagree calls AppManager.killAll. Agree and disagree both close the popup
 * afterwards, and every action drops fast repeated taps.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.PreferencesUtils;

import click.ClickUtils;

import com.jess.arms.integration.AppManager;

import org.greenrobot.eventbus.EventBus;

import com.lxj.xpopup.util.XPopupUtils;

import callback.ItemClickListener;

public class CustomAgreementPopup extends BaseCenterPopupView {

    /**
     * Notified only on agree. It may be null.
     */
    private ItemClickListener listener;


    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_service).setOnClickListener(this::onServiceClick);
        findViewById(R.id.tv_primary).setOnClickListener(this::onPrimaryClick);
        findViewById(R.id.tv_agree).setOnClickListener(this::onAgreeClick);
        findViewById(R.id.tv_un_agree).setOnClickListener(this::onDisagreeClick);

    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected  void onDismiss() {
        super.onDismiss();
    }


    /**
     * 同意, 确认使用
     *
     */
    public void onAgreeClick(View view) {
        if (ClickUtils.isFastClick(view)) return;
        // The key appends the current user id, so the flag is stored per user. For example, user
        // id 42 gives "service_agree42".
        PreferencesUtils.putBoolean("service_agree" + CommonUtil.getInstance().getUserId(), true);
        if (listener != null) {
            // Called with no arguments, after the flag has already been saved.
            listener.onCustomItemClick();
        }
        dismiss();
    }

    public void onPrimaryClick(View view) {
        if (ClickUtils.isFastClick(view)) return;
        // The payload 1 here, versus 0 in onServiceClick, tells the two links apart. The popup
        // stays open.
        EventBus.getDefault().post(new MessageEvent(10129, 1));
    }

    public void onServiceClick(View view) {
        if (ClickUtils.isFastClick(view)) return;
        EventBus.getDefault().post(new MessageEvent(10129, 0));
    }

    public void onDisagreeClick(View view) {
        if (ClickUtils.isFastClick(view)) return;
        // killAll runs before this popup is dismissed.
        AppManager.getAppManager().killAll();
        dismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_custom_agreement_popup;
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

    public CustomAgreementPopup(Context context, ItemClickListener listener) {
        super(context);
        this.listener = listener;
    }
}
