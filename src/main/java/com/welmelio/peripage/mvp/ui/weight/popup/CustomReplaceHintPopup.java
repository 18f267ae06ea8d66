/*
 * Centered two-choice prompt. Its cancel and confirm buttons report to an OnSelectListener as
 * index 0 "left" and index 1 "right" before dismissing. An optional close icon, shown only when
 * showClose is true, dismisses without reporting. The listener is dropped in onDismiss, so nothing
 * reaches the caller after the popup closes.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.welmelio.peripage.R;

import com.lxj.xpopup.interfaces.OnSelectListener;

import com.lxj.xpopup.util.XPopupUtils;

public class CustomReplaceHintPopup extends BaseCenterPopupView {

    private OnSelectListener listener;
    private ImageView closeImage;


    private final boolean showClose;


    public CustomReplaceHintPopup(Context context, boolean showClose, OnSelectListener listener) {
        super(context);
        this.listener = listener;
        this.showClose = showClose;
    }




    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_replace_hint_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        closeImage = findViewById(R.id.imgClose);
        // GONE rather than INVISIBLE, so a hidden close icon takes no layout space.
        closeImage.setVisibility(showClose ? VISIBLE : GONE);
        findViewById(R.id.tvCancel).setOnClickListener(this :: handleClick);
        findViewById(R.id.tvSure).setOnClickListener(this :: handleClick);
        findViewById(R.id.imgClose).setOnClickListener(this :: handleClick);

    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // After dismissal the listener is null, so the null checks in handleClick stop any later
        // click from reaching the caller.
        if (listener != null) {
            listener = null;
        }
    }

    @Override
    protected void onShow() {
        super.onShow();

    }

    public void handleClick(View view) {
        int id = view.getId();
        if (id == R.id.imgClose) {
            // The close icon only dismisses and the listener hears nothing, so the caller can tell
            // closing apart from either button.
            dismiss(); // Dismiss popup
        } else if (id == R.id.tvCancel) {
            // Cancel button: call interface with left mode
            if (listener != null) {
                listener.onSelect(0, "left");
            }
            dismiss(); // Dismiss popup
        } else if (id == R.id.tvSure) {
            // Confirm button: call interface with right mode
            if (listener != null) {
                listener.onSelect(1, "right");
            }
            dismiss(); // Dismiss popup
        }
    }
}
