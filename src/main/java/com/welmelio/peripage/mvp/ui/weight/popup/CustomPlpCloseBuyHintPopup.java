/*
 * Centered confirmation popup with cancel and sure buttons. Either button closes it, and only sure
 * tells the OnSelectListener, passing index 0 and the text "close".
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;

import com.welmelio.peripage.R;

import com.lxj.xpopup.interfaces.OnSelectListener;

import com.lxj.xpopup.util.XPopupUtils;

public class CustomPlpCloseBuyHintPopup extends BaseCenterPopupView {


    private final OnSelectListener selectListener;

    /**
     * The listener may be null and is read only when sure is tapped.
     */
    public CustomPlpCloseBuyHintPopup( Context context,  OnSelectListener selectListener) {
        super(context);
        this.selectListener = selectListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tvCancel).setOnClickListener(this::onClick);
        findViewById(R.id.tvSure).setOnClickListener(this::onClick);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
    }

    /**
     * With a null listener, sure behaves like cancel and the popup just closes.
     */
    public void onClick(View v) {
        if(v.getId() == R.id.tvSure){
           if(null != this.selectListener){
               this.selectListener.onSelect(0, "close");
           }
        }
        dismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_custom_plp_close_buy_hint_popup;
    }


    @Override
    protected int getMaxHeight() {
        // Caps the height at 90% of the app height, so 2000 px gives 1800 px.
        return (int) (XPopupUtils.getAppHeight(getContext()) * 0.9f);
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
