/*
 * Image-viewer popup laid out at full app width with its own layout. The only behavior it adds is
 * a back button that dismisses it.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.welmelio.peripage.R;

import click.ClickUtils;

import com.lxj.xpopup.util.XPopupUtils;

public class CustomWrongPiecePopup extends BaseImageViewerPopupView {

    public CustomWrongPiecePopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.ivBack).setOnClickListener(this::onBackClick);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_custom_wrong_piece_popup;
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

    /**
     * Repeated taps inside ClickUtils' fast-click window are dropped, so a burst of taps triggers
     * dismiss only once.
     */
    public void onBackClick(View view) {
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }


}
