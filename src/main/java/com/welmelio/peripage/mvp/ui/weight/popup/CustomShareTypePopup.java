/*
 * Bottom sheet with three choices, llCopyText, llPhoto and llShareText, reported as indexes 0, 1
 * and 2 to the OnSelectListener given to the constructor. The sheet dismisses after reporting.
 * Each choice drops clicks that ClickUtils.isFastClick flags for its view id.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;

import com.welmelio.peripage.R;

import com.lxj.xpopup.interfaces.OnSelectListener;

import com.lxj.xpopup.util.XPopupUtils;

import click.ClickUtils;

public class CustomShareTypePopup extends BaseBottomPopupView {
    /**
     * May be null; a choice then only dismisses the sheet.
     */
    private OnSelectListener listener;

    public CustomShareTypePopup(Context context, OnSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_share_type_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        findViewById(R.id.llCopyText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click flagged for this view id returns early, so nothing is reported and the
                // sheet stays open.
                if (ClickUtils.isFastClick(v.getId())) return;

                dispatchSelection(0);
            }
        });

        findViewById(R.id.llPhoto).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick(v.getId())) return;

                dispatchSelection(1);
            }
        });

        findViewById(R.id.llShareText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick(v.getId())) return;

                dispatchSelection(2);
            }
        });
    }

    /**
     * Notifies the listener before dismissing and always passes an empty string as the text
     * argument.
     */
    private void dispatchSelection(int position) {
        if (this.listener != null) {
            this.listener.onSelect(position, "");
        }

        dismiss();
    }

    @Override
    protected void onShow() {
        super.onShow();
    }
}
