/*
 * Bottom popup asking how to save the current label. The choice goes to the ItemClickListener as
 * an int: 0 saves under an existing file name, 3 saves when there is no name, 1 saves as, 2
 * discards, and cancel reports nothing. Every button closes the popup after reporting.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.welmelio.peripage.R;

import callback.ItemClickListener;

import com.lxj.xpopup.util.XPopupUtils;

/**
 * 选择标签保存状态弹窗
 **/
public class CustomLabelSaveTypePopup extends BaseBottomPopupView {
    /**
     * 是否展示不保存按钮
     **/
    private boolean showNotSave;
    /**
     * 分割
     **/
    private View divider;
    private TextView tvNotSave;

    private ItemClickListener listener;

    /**
     * 标签文件名
     **/
    private String fileName;

    public CustomLabelSaveTypePopup(Context context,
                                    String fileName,
                                    boolean showNot,
                                    ItemClickListener listener) {
        super(context);
        this.listener = listener;
        this.fileName = fileName;
        this.showNotSave = showNot;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        divider = findViewById(R.id.viewLine);
        tvNotSave = findViewById(R.id.tvNotSave);
        // The don't-save button and its divider are hidden together when showNotSave is false, and
        // the listener cannot receive 2 in that case.
        divider.setVisibility(showNotSave ? View.VISIBLE : View.GONE);
        tvNotSave.setVisibility(showNotSave ? View.VISIBLE : View.GONE);
        findViewById(R.id.tvSave).setOnClickListener(this::onSaveTypeClick);
        findViewById(R.id.tvSaveAs).setOnClickListener(this::onSaveTypeClick);
        tvNotSave.setOnClickListener(this::onSaveTypeClick);
        findViewById(R.id.tvCancel).setOnClickListener(this::onSaveTypeClick);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    public void onSaveTypeClick(View view) {
        switch (view.getId()) {
            case R.id.tvNotSave:
                if (listener != null) {
                    listener.onCustomItemClick(2);
                }
                break;
            case R.id.tvSave:
                if (listener != null) {
                    // A null or empty file name gives 3 instead of 0; for example, a label never
                    // saved under a name (fileName null) reports 3.
                    listener.onCustomItemClick(TextUtils.isEmpty(fileName) ? 3 : 0);
                }
                break;
            case R.id.tvSaveAs:
                if (listener != null) {
                    listener.onCustomItemClick(1);
                }
                break;
            default:
                break;
        }
        // Dismissal runs after the listener for every id, including cancel, which falls into the
        // default case.
        dismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_custom_label_save_type_popup;
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }
}
