/*
 * Centered popup that collects a name. A text watcher fades and disables the confirm button while
 * the field is empty. Confirm passes the entered text to AddGroupCallback and closes, while cancel
 * closes without a callback. Both buttons share one handler split by view id, and fast repeated
 * taps are dropped.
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
import com.welmelio.peripage.app.MyApplication;
import com.welmelio.peripage.util.ToastUtils;

import click.ClickUtils;

import com.lxj.xpopup.util.XPopupUtils;

/**
 * 新建群组，弹出名称输入弹窗
 */
public class CustomAddGroupPopup extends BaseCenterPopupView {
    private AddGroupCallback callback;
    private TextView sureView;
    private TextView cancelView;
    private EditText inputView;

    /**
     * Receives the name exactly as typed, without trimming.
     */
    public interface AddGroupCallback {
        void onNameEntered(String name);
    }

    public CustomAddGroupPopup(Context context, AddGroupCallback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        sureView = findViewById(R.id.tvSure);
        cancelView = findViewById(R.id.tvCancel);
        inputView = findViewById(R.id.etInput);
        // The watcher runs only on edits. Before the first edit, the confirm button keeps whatever
        // state the layout gives it.
        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When the field is empty, the button is faded to 30% alpha and made unclickable.
                // Typing any character restores full alpha and clickability.
                if (TextUtils.isEmpty(inputView.getText().toString())) {
                    sureView.setAlpha(0.3f);
                    sureView.setClickable(false);
                } else {
                    sureView.setAlpha(1f);
                    sureView.setClickable(true);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        sureView.setOnClickListener(this::onButtonClick);
        cancelView.setOnClickListener(this::onButtonClick);
    }


    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    public void onButtonClick(View view) {
        if (ClickUtils.isFastClick(view)) return;
        int id = view.getId();
        if (id == R.id.tvCancel) {
            dismiss();
        } else if (id == R.id.tvSure) {
            // The name is taken as typed. Whitespace-only text is not empty by TextUtils.isEmpty,
            // so it passes this check.
            String name = inputView.getText().toString();
            // Checked again here, so an empty name never reaches the callback even when the button
            // can be tapped.
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showText(MyApplication.getInstance().getResources().getString(R.string.please_input));
                // Returning keeps the popup open.
                return;
            }
            if (callback != null) {
                callback.onNameEntered(name);
            }
            dismiss();
        }

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_custom_add_group_popup;
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }
}
