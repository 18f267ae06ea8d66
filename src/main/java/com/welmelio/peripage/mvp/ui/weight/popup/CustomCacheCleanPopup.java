/*
 * Center dialog that asks the user to confirm clearing the cache. Confirm reports selection 2 to
 * the listener and then dismisses; cancel only dismisses.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;

import com.welmelio.peripage.R;

import com.lxj.xpopup.interfaces.OnSelectListener;

import com.lxj.xpopup.util.XPopupUtils;

import click.ClickUtils;

public class CustomCacheCleanPopup extends BaseCenterPopupView {

    private OnSelectListener listener;

    public CustomCacheCleanPopup(Context context, OnSelectListener listener) {
        super(context);
        this.listener=listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_custom_cache_clean_popup;
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tvCancel).setOnClickListener(this::onButtonClick);
        findViewById(R.id.tvConfirm).setOnClickListener(this::onButtonClick);


    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    /**
     * Fast-click detection is keyed on the view id here, not the view; a tap it reports as too
     * fast is ignored.
     */
    public void onButtonClick(View view){
        if(ClickUtils.isFastClick(view.getId())){
            return;
        }
        if(view.getId()==R.id.tvConfirm){
            if(listener!=null){
                // Reports index 2 with empty text; the popup then closes for both buttons.
                listener.onSelect(2,"");
            }
        }
        dismiss();
    }
}
