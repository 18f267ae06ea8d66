/*
 * Shows a centered, non-cancelable upgrade hint with a "do not remind again" toggle. The confirm
 * text and the close icon do the same thing: both save the toggle's selected state under the
 * KEY_NAME_P10_UPGRADE_HINT preference and dismiss.
 */
package com.welmelio.peripage.mvp.ui.weight.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.util.PreferencesUtils;

import me.jessyan.autosize.utils.ScreenUtils;

import click.ClickUtils;

/**
 * <p>description：p10升级提示</p>
 */
public class P10UpgradeHintDialog extends BaseWindowDialog {

    public P10UpgradeHintDialog(Context context) {
        super(context);
    }

    @Override
    public void initViews() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // The TextView's own selected state holds the toggle value; no field mirrors it.
        TextView notHintAgain = findViewById(R.id.tvNotHintAgain);
        notHintAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the selection, which also lets the layout's selected-state
                // drawables show it.
                notHintAgain.setSelected(!notHintAgain.isSelected());
            }
        });
        findViewById(R.id.tvKnow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick(v)) {
                    return;
                }
                // Writes the current toggle state on every dismissal, so closing with the toggle
                // off stores false even if true was saved before.
                PreferencesUtils.putBoolean("KEY_NAME_P10_UPGRADE_HINT", notHintAgain.isSelected());
                dismiss();
            }
        });
        findViewById(R.id.imgClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick(v)) {
                    return;
                }
                // Same save-then-dismiss as the confirm text, so closing by the icon also records
                // the choice.
                PreferencesUtils.putBoolean("KEY_NAME_P10_UPGRADE_HINT", notHintAgain.isSelected());
                dismiss();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_p10_upgrade;
    }

    @Override
    public void show() {
        // Widens and centers the window only when one exists, before super.show() displays it.
        if (getWindow() != null) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.width = ScreenUtils.getScreenSize(getContext())[0];
            lp.gravity = Gravity.CENTER;
            getWindow().setAttributes(lp);
        }
        super.show();
    }
}
