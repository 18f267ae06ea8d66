/*
 * Shows a non-cancelable, centered, full-width hint dialog whose only action, the confirm button,
 * closes it; it holds no data and reports nothing back.
 */
package com.welmelio.peripage.mvp.ui.weight.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.welmelio.peripage.R;

import me.jessyan.autosize.utils.ScreenUtils;

import click.ClickUtils;

public class ClearPrintHintDialog extends BaseWindowDialog {

    public ClearPrintHintDialog(Context context) {
        super(context);
    }

    @Override
    public void initViews() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        findViewById(R.id.tvConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are ignored by the fast-click check, so only a separate tap
                // dismisses.
                if (ClickUtils.isFastClick(v)) {
                    return;
                }
                dismiss();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_custom_clear_print_hint_popup;
    }

    @Override
    public void show() {
        // Widens and centers the window before super.show() so the layout is applied when the
        // dialog first appears.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ScreenUtils.getScreenSize(getContext())[0];
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
        super.show();
    }
}
