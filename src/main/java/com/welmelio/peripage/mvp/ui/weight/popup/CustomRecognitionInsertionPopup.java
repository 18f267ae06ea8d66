/*
 * Bottom popup with two insertion choices plus cancel; a tap on tvNotes reports 1 and a tap on
 * tvTextPrint reports 0 to the listener passed in, and every accepted tap, cancel included,
 * dismisses the popup.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;

import com.welmelio.peripage.R;

import com.lxj.xpopup.util.XPopupUtils;

import callback.ItemClickListener;

import click.ClickUtils;

/**
 * 插入方式选择弹窗
 */
public class CustomRecognitionInsertionPopup extends BaseBottomPopupView {
    /**
     * May be null, in which case every option only dismisses.
     */
    private final ItemClickListener listener;

    public CustomRecognitionInsertionPopup(Context context, ItemClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tvTextPrint).setOnClickListener(this::onOptionClick);
        findViewById(R.id.tvNotes).setOnClickListener(this::onOptionClick);
        findViewById(R.id.tvCancel).setOnClickListener(this::onOptionClick);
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
        return R.layout.view_custom_insertion_text_popup;
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

    public void onOptionClick(View view) {
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        int id = view.getId();
        if (id == R.id.tvNotes) {
            if (listener != null) {
                listener.onCustomItemClick(1);
            }
        } else if (id == R.id.tvTextPrint) {
            if (listener != null) {
                listener.onCustomItemClick(0);
            }
        }
        // Runs for cancel too, so all three options close the popup unless the tap was filtered as
        // too fast.
        dismiss();
    }
}
