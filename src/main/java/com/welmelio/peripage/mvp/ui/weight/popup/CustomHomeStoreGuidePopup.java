/*
 * A full-screen guide overlay. It clears one preference flag as soon as it is created. Three tap
 * targets write a fixed set of guide flags and close the overlay. The store button reports an
 * event and opens the store, but leaves the overlay open.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.welmelio.peripage.R;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.PreferencesUtils;

import com.lxj.xpopup.util.XPopupUtils;

import click.ClickUtils;

public class CustomHomeStoreGuidePopup extends BaseFullScreenPopupView implements View.OnClickListener {
    public CustomHomeStoreGuidePopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Written when the view is created, not when it is dismissed, so the flag is false even if
        // the user never taps anything.
        PreferencesUtils.putBoolean("KEY_NAME_IS_FIRST_CLICK_STROE", false);
        findViewById(R.id.llThirdTips).setOnClickListener(this);
        findViewById(R.id.llTabLayout).setOnClickListener(this);
        findViewById(R.id.tvKnow).setOnClickListener(this);

        findViewById(R.id.tvGo2Store).setOnClickListener(this);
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
        return R.layout.view_custom_home_store_guide_popup;
    }

    @Override
    protected int getMaxHeight() {
        return XPopupUtils.getAppHeight(getContext());
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick(v)) return;
        switch (v.getId()) {
            // All three targets share one path, writing the same preferences and then closing.
            case R.id.llThirdTips:
            case R.id.llTabLayout:
            case R.id.tvKnow:

                PreferencesUtils.putBoolean("KEY_NAME_BUSINESS_LABEL_SELECTED_MODEL", true);
                PreferencesUtils.putBoolean("KEY_NAME_BUSINESS_LABEL_GUIDE", false);

                // This flag is cleared only when KEY_NAME_CONNECTED_TATTOO reads true; a missing
                // key counts as false.
                if (PreferencesUtils.getBoolean("KEY_NAME_CONNECTED_TATTOO", false)) {
                    PreferencesUtils.putBoolean("KEY_NAME_A4_TO_TATTOO_GUIDE", false);
                }

                PreferencesUtils.putBoolean("KEY_NAME_TATTOO_GUIDE", false);

                dismiss();
                break;

            // No dismiss here, so the overlay stays open after goToStore returns, and none of the
            // flags above are written.
            case R.id.tvGo2Store:
                EventReporter.getInstance().reportLanguageEvent("引导_前往商城");
                CommonUtil.getInstance().goToStore(getContext());
                break;
            default:
                break;

        }
    }
}
