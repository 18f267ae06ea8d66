/*
 * Shows a bottom popup for an out-of-paper message that closes on its sure button, with height
 * capped at 85% of the app height.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.welmelio.peripage.R;

import com.lxj.xpopup.util.XPopupUtils;

import click.ClickUtils;

public class CustomP90OutOfPaperPopup extends BaseBottomPopupView {

    public CustomP90OutOfPaperPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        findViewById(R.id.tvSure).setOnClickListener(this::onSureClick);
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    public void onSureClick(View view) {
        if (ClickUtils.isFastClick(view)) return;
        int id = view.getId();

        if (id == R.id.tvSure) {
            this.dismiss();
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_custom_p90_out_of_paper_popup;
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

    @Override
    protected int getMaxHeight() {
        // For an app height of 2000 px the cap is 2000 * 0.85 = 1700 px. The cast truncates any
        // fraction.
        return (int) (XPopupUtils.getAppHeight(getContext()) * 0.85f);
    }
}
