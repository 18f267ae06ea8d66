/*
 * Centered popup whose two buttons share onButtonClick: the store button opens the app store
 * through CommonUtil and then, like the other button, dismisses the popup.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.welmelio.peripage.R;
import com.welmelio.peripage.util.CommonUtil;

import com.lxj.xpopup.util.XPopupUtils;

public class CustomNotSupportedPopup extends BaseCenterPopupView {

    public CustomNotSupportedPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tvGo2Store).setOnClickListener(this::onButtonClick);
        findViewById(R.id.tvDirectPrinting).setOnClickListener(this::onButtonClick);
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    /**
     * Every click ends in dismiss, so the direct-printing button needs no branch of its own.
     */
    public void onButtonClick(View view) {
        if (view.getId() == R.id.tvGo2Store) {
            CommonUtil.getInstance().goToAppStore(getContext());
        }
        dismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_custom_not_supported_popup;
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }
}
