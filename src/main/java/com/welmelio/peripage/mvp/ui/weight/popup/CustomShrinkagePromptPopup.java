/*
 * Part-shadow popup that only inflates view_custom_shrinkage_prompt_popup at full app width. It
 * registers no listeners and holds no state, so it just displays the layout.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;

import androidx.annotation.NonNull;

import com.welmelio.peripage.R;

import com.lxj.xpopup.util.XPopupUtils;

public class CustomShrinkagePromptPopup extends BasePartShadowPopupView {

    public CustomShrinkagePromptPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_custom_shrinkage_prompt_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }
}
