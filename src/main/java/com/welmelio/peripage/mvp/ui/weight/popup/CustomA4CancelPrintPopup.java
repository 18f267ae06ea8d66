/*
 * Bottom popup whose only wired control is the close image, which dismisses it. It inherits the
 * navigation-bar inset handling from its base class and limits its height to 85% of the app
 * height.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.welmelio.peripage.R;

import com.lxj.xpopup.util.XPopupUtils;

import click.ClickUtils;

public class CustomA4CancelPrintPopup extends BaseBottomPopupView {

    public CustomA4CancelPrintPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.imgClose).setOnClickListener(this::handleClick);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    public void handleClick(View view) {
        // Rapid repeat clicks, as judged by ClickUtils, are ignored.
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        int id = view.getId();
        if (id == R.id.imgClose) {
            dismiss();
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_custom_a4_cancel_print_popup;
    }

    @Override
    protected int getMaxHeight() {
        // Example: an app height of 2000px gives a maximum height of 1700px. The int cast drops
        // any fraction.
        return (int) (XPopupUtils.getAppHeight(getContext()) * 0.85F);
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }


}
