/*
 * Bottom popup with Mbrush scanning tips; its only control, the close image, dismisses it, and it
 * spans the full app width.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.welmelio.peripage.R;

import com.lxj.xpopup.util.XPopupUtils;

public class CustomMbrushScanTipPopup extends BaseBottomPopupView {

    public CustomMbrushScanTipPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.imgClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomMbrushScanTipPopup.this.dismiss();
            }
        });
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.view_custom_mbrush_scan_tip_popup;
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

    @Override
    protected int getMaxHeight() {
        // Caps the height at 85% of the app height, e.g. 1700 px for a 2000 px app height.
        return (int) (XPopupUtils.getAppHeight(getContext())*.85f);
    }
}
