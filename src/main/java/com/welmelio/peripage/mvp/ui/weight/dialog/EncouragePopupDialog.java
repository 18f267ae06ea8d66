/*
 * Shows a full-screen, top-anchored, non-cancelable message dialog whose hint text depends on a
 * check-mode flag set at construction. Building the views stores false under the
 * connected-device-tip key. The button posts a MessageEvent with code 10267, stores false again
 * and closes the dialog.
 */
package com.welmelio.peripage.mvp.ui.weight.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.util.PreferencesUtils;

import me.jessyan.autosize.utils.ScreenUtils;

import org.greenrobot.eventbus.EventBus;

import click.ClickUtils;

public class EncouragePopupDialog extends BaseWindowDialog {
    private boolean isCheckMode;

    public EncouragePopupDialog(Context context) {
        // The one-argument constructor passes false, which selects the congratulations hint.
        this(context, false);
    }

    public EncouragePopupDialog(Context context, boolean isCheckParam) {
        super(context);
        this.isCheckMode = isCheckParam;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_custom_encourage_popup;
    }

    @Override
    public void initViews() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        PreferencesUtils.putBoolean("KEY_NAME_IS_SHOW_CONNECTED_DEVICE_TIP", false);
        TextView hintText = findViewById(R.id.tvHint);
        // True selects the check-success hint; false selects the congratulations hint.
        int textResId = isCheckMode ? R.string.str_check_successfully_hint : R.string.str_congratulations_successfully_hint;
        hintText.setText(textResId);

        findViewById(R.id.tvKnow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fast repeat taps return here, so the event is posted only once per accepted tap.
                if (ClickUtils.isFastClick(v)) {
                    return;
                }
                EventBus.getDefault().post(new MessageEvent(10267));
                PreferencesUtils.putBoolean("KEY_NAME_IS_SHOW_CONNECTED_DEVICE_TIP", false);
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        android.view.WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ScreenUtils.getScreenSize(getContext())[0];
        lp.height = ScreenUtils.getScreenSize(getContext())[1];
        lp.gravity = Gravity.TOP;
        getWindow().setAttributes(lp);
        super.show();
    }
}
