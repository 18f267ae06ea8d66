/*
 * Centered notice for a file over a size limit; it adjusts the hint text for text files, and on
 * confirm it deletes the file at the given path and closes.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.welmelio.peripage.R;

import com.lxj.xpopup.util.XPopupUtils;

import java.io.File;

import click.ClickUtils;

/**
 * 文件超出限制的提示弹窗
 *
 */
public class CustomFileExceedsLimitPopup extends BaseCenterPopupView {

    private String filePath;

    private TextView hintContentText;

    public CustomFileExceedsLimitPopup(Context context, String filePath) {
        super(context);
        this.filePath = filePath;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_file_exceeds_limit_popup;
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        hintContentText = findViewById(R.id.tvHintContent);
        // The check lowercases the path, so both "a.TXT" and "a.txt" match; every "100" in the
        // hint text is then replaced with "50".
        if (filePath.toLowerCase().endsWith("txt")) {
            hintContentText.setText(hintContentText.getText().toString().replace("100", "50"));
        }

        findViewById(R.id.tv_sure).setOnClickListener(this::onSureClick);

    }

    @Override
    protected void onShow() {
        super.onShow();

    }

    public void onSureClick(View view) {
        // A fast repeated tap is ignored, so the delete runs once per accepted tap.
        if (ClickUtils.isFastClick(view)) return;
        switch (view.getId()) {
            case R.id.tv_sure:
                // The result of delete() is not checked and exceptions are only logged, so the
                // dialog closes whether or not the file was removed.
                try {
                    new File(filePath).delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismiss();
                break;
        }
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }
}
