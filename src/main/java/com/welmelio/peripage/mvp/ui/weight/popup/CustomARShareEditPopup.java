/*
 * Centered popup with an editable text field, prefilled from the constructor's content. OK trims
 * the text and rejects empty input with a toast; otherwise it hands the text to the
 * ItemClickListener with the code 2 and closes. Cancel closes without reporting, and both buttons
 * drop fast repeated taps.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.welmelio.peripage.R;
import com.welmelio.peripage.util.ToastUtils;

import click.ClickUtils;

import com.lxj.xpopup.util.XPopupUtils;

import callback.ItemClickListener;

public class CustomARShareEditPopup extends BaseCenterPopupView {
    private ItemClickListener callback;
    /**
     * Bound in onCreate, so it is null before the popup is created.
     */
    EditText editText;
    /**
     * Initial text. If it is null, the field keeps its layout default.
     */
    private String content;

    public CustomARShareEditPopup(Context context, String content, ItemClickListener timerCallback) {
        super(context);
        this.callback = timerCallback;
        this.content = content;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        editText = findViewById(R.id.etShare);
        if (content != null) {
            editText.setText(content);
            // Moves the cursor to the end of the prefilled text. For example, with "hello" the
            // selection index is 5.
            editText.setSelection(content.length());
        }
        findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fast taps are debounced by resource id here, rather than by the view.
                if (ClickUtils.isFastClick(R.id.tvCancel)) return;
                dismiss();
            }
        });

        findViewById(R.id.tvOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick(R.id.tvOk)) return;
                // Trimming means input made only of spaces counts as empty. This local variable
                // shadows the field, so the stored initial content is not changed.
                String content = editText.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showText(getResources().getString(R.string.please_input));
                    // Returning here keeps the popup open so the user can try again.
                    return;
                }
                if (callback != null) {
                    // The value 2 is passed as the first argument exactly as given, and the
                    // trimmed text as the second.
                    callback.onCustomItemClick(2, content);
                }
                dismiss();
            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_custom_ar_edit_popup;
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }
}
