/*
 * Bottom popup for entering a custom label length. The input is prefilled with the initial length
 * unless it is 0. The confirm button accepts only whole numbers from 3 to 30 and reports them to
 * the OnSelectListener before closing. Tapping the root view closes the popup without reporting.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.welmelio.peripage.R;
import com.welmelio.peripage.util.ToastUtils;

import com.lxj.xpopup.interfaces.OnSelectListener;

import com.lxj.xpopup.util.XPopupUtils;

import click.ClickUtils;

/**
 * 自定义标签长度弹框
 **/
public class CustomLengthPopup extends BaseBottomPopupView {

    /**
     * 初始标签长度
     **/
    private int initialLength;

    /**
     * 输入框
     **/
    private EditText inputEdit;

    private OnSelectListener listener;

    public CustomLengthPopup(Context context, int initialLength, OnSelectListener listener) {
        super(context);
        this.listener = listener;
        this.initialLength = initialLength;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        inputEdit = findViewById(R.id.etInput);
        // 0 means no initial length, so the field starts empty. Otherwise the cursor is placed
        // after the prefilled digits.
        if (initialLength != 0) {
            inputEdit.setText(String.valueOf(initialLength));
            inputEdit.setSelection(inputEdit.getText().length());
        }
        findViewById(R.id.rootView).setOnClickListener(this::onLengthClick);
        findViewById(R.id.imgSure).setOnClickListener(this::onLengthClick);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    public void onLengthClick(View view) {
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        int ids = view.getId();
        if (ids == R.id.imgSure) {
            String lengthStr = inputEdit.getText().toString();
            // An empty field, or a null listener, makes confirm do nothing: no toast and no
            // dismissal.
            if (!TextUtils.isEmpty(lengthStr) && listener != null) {
                int size = Integer.valueOf(lengthStr);
                // The range is inclusive: 3 and 30 are accepted, while 2 or 31 show the error
                // toast and keep the popup open for correction.
                if (size >= 3 && size <= 30) {
                    // Reports the length both as the int and as the typed string.
                    listener.onSelect(size, lengthStr);
                    dismiss();
                } else {
                    ToastUtils.showText(getContext().getString(R.string.text_print_error_hint));
                }
            }
        } else if (ids == R.id.rootView) {
            dismiss();
        }
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.view_custom_custom_length_popup;
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }


}
