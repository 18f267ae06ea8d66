/*
 * Center popup saying label learning is complete. Its confirm button reports true to the
 * ItemClickListener passed in the constructor and then closes the popup. With a null listener,
 * confirming only closes it.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;

import com.welmelio.peripage.R;

import callback.ItemClickListener;

import com.lxj.xpopup.util.XPopupUtils;

/**
 * 标签学习完成弹窗
 **/
public class CustomLabelLearnCompletePopup extends BaseCenterPopupView {

    private ItemClickListener listener;

    public CustomLabelLearnCompletePopup(Context context, ItemClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tvConfirm).setOnClickListener(this::onConfirmClick);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    public void onConfirmClick(View view) {
        int id = view.getId();
        // Only the confirm button is wired to this handler in onCreate, so other ids fall through
        // and leave the popup open.
        if (id == R.id.tvConfirm) {
            if (listener != null) {
                listener.onCustomItemClick(true);
            }
            dismiss();
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_custom_label_learn_complete_popup;
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }
}
