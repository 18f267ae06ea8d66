/*
 * Shows a centered dialog whose field must hold a whole number from 1 to 100, and passes it as the
 * trimmed string to an ItemClickListener. onCreate prefills the field with initialText. A
 * TextWatcher then dims Confirm to 30% opacity while the text is empty or out of range. Confirm
 * repeats the same check through parseOrZero: empty text shows a toast, an out-of-range value
 * leaves the dialog open without a message, and a valid value goes to the listener before dismiss.
 * Every dismissal also hides the soft keyboard.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.util.ToastUtils;

import com.lxj.xpopup.util.KeyboardUtils;
import com.lxj.xpopup.util.XPopupUtils;

import callback.ItemClickListener;

import click.ClickUtils;

// 自定义输入
public class CustomInputPopup extends BaseCenterPopupView {



    private EditText editText;
    private ItemClickListener listener;
    /**
     * Must be non-null, because onCreate calls length() on it.
     */
    private String initialText;

    public CustomInputPopup(Context context, String initialText, ItemClickListener listener) {
        super(context);
        this.initialText = initialText;
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        editText = findViewById(R.id.etInput);
        TextView tvConfirm = findViewById(R.id.tvConfirm);
        TextView tvCancel = findViewById(R.id.tvCancel);
        editText.setText(initialText);
        // Selecting all the prefilled text lets the first keystroke replace it; selectAll
        // supersedes the caret placed by setSelection.
        if (initialText.length() > 0) {
            editText.setSelection(initialText.length());
            editText.selectAll();
        }
        /**
         * 设置编辑框的改变监听
         */
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Confirm is dimmed unless the text is an integer from 1 to 100. Non-numeric
                // input, or input larger than int, is treated as out of range.
                String spaceNumberStr = editText.getText().toString().trim();
                if (TextUtils.isEmpty(spaceNumberStr)) {
                    tvConfirm.setAlpha(0.3f);
                } else {
                    int spaceNumber = parseOrZero(spaceNumberStr);
                    if (spaceNumber < 1) {
                        tvConfirm.setAlpha(0.3f);
                    } else if (spaceNumber > 100) {
                        tvConfirm.setAlpha(0.3f);
                    } else {
                        tvConfirm.setAlpha(1f);
                    }
                }
            }
        });

        /**
         * 设置确认按钮的点击事件
         */
        findViewById(R.id.tvConfirm).setOnClickListener(view -> {
            // Fast-click filtering here is keyed by view id rather than the view.
            if (ClickUtils.isFastClick(view.getId())) {
                return;
            }

            String spaceNumberStr = editText.getText().toString().trim();
            if (TextUtils.isEmpty(spaceNumberStr)) {
                ToastUtils.showText(getResources().getString(R.string.please_input));
            } else {
                // The alpha above only signals validity and does not disable the button, so the
                // value is checked again here. Example: "0", "101" and "abc" (parsed as 0) all
                // fall into the empty branches and keep the dialog open.
                int spaceNumber = parseOrZero(spaceNumberStr);
                if (spaceNumber < 1) {
                } else if (spaceNumber > 100) {
                } else {
                    if (listener != null) {
                        // Sends the trimmed string, e.g. " 42 " arrives as "42", not as the parsed
                        // int.
                        listener.onCustomItemClick(spaceNumberStr);
                    }
                    dismiss();
                }
            }

        });

        /**
         * 取消按钮的点击事件
         */
        tvCancel.setOnClickListener(view -> {
            if (ClickUtils.isFastClick(view.getId())) {
                return;
            }

            dismiss();
        });

    }

    /** The text as an int; text that is not one counts as 0, which is out of range. */
    private static int parseOrZero(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Runs on every dismissal path, including Cancel and a valid Confirm.
        KeyboardUtils.hideSoftInput(this);
    }

    @Override
    protected void onShow() {
        super.onShow();
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.view_custom_input_popup;
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }
}
