/*
 * Centered confirmation dialog with cancel and confirm buttons that reports to a
 * CancelPrintCallback. Cancel notifies the callback, if one was given, and always closes. Confirm
 * closes only when onConfirmClick returns true, which lets the callback keep the dialog open.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.welmelio.peripage.R;

import callback.CancelPrintCallback;

import com.lxj.xpopup.util.XPopupUtils;

public class CustomWrongPieceTipPopup extends BaseCenterPopupView {

    private TextView cancelButton;
    private TextView sureButton;
    private CancelPrintCallback tipListener;

    public CustomWrongPieceTipPopup(Context context, CancelPrintCallback listener) {
        super(context);
        tipListener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        cancelButton = findViewById(R.id.btn_cancel);
        sureButton = findViewById(R.id.btn_sure);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tipListener != null) {
                    tipListener.onCancelClick();
                }
                dismiss();
            }
        });

        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null callback, confirm does nothing, and the dialog can only be closed
                // through cancel or the base popup's own dismissal.
                if (tipListener != null && tipListener.onConfirmClick()) {
                    dismiss();
                }
            }
        });

    }

    @Override
    public int getImplLayoutId() {
        return R.layout.view_custom_wrong_piece_tip_popup;
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }


}
