/*
 * Centered two-button popup that forwards confirm and cancel taps to a CancelPrintCallback. It
 * closes only when the callback's boolean result is true, so the caller decides whether the popup
 * stays open.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;

import com.welmelio.peripage.R;

import com.lxj.xpopup.util.XPopupUtils;

import callback.CancelPrintCallback;

public class CustomARPhotoDelPopup extends BaseCenterPopupView implements View.OnClickListener {

    /**
     * With a null listener, neither button closes the popup.
     */
    private CancelPrintCallback listener;

    public CustomARPhotoDelPopup(Context context, CancelPrintCallback listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tvSure).setOnClickListener(this);
        findViewById(R.id.tvCancel).setOnClickListener(this);
    }


    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.view_custom_ar_photo_delete_popup;
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvSure) {
            // If onConfirmClick returns false, the popup stays open. The short-circuit means a
            // null listener is never called.
            if (listener != null && listener.onConfirmClick()) {
                dismiss();
            }

        } else if (id == R.id.tvCancel) {
            // The same rule applies to cancel: dismissal depends on the value onCancelClick
            // returns.
            if (listener != null && listener.onCancelClick()) {
                dismiss();
            }
        }
    }
}
