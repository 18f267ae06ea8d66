/*
 * Centered notice that the current mode is not supported. The text and the dismiss action both
 * depend on one check: the device matches one of DeviceManager's model tests and a LabelActivity
 * is open in AppManager's stack.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.activity.wrong.LabelActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.MainActivity;

import com.lxj.xpopup.util.XPopupUtils;

import com.jess.arms.integration.AppManager;

import app.printer2.DeviceManager;

import click.ClickUtils;

public class CustomNotSupportingSmallModePopup extends BaseCenterPopupView {
    public CustomNotSupportingSmallModePopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tipsContentText = findViewById(R.id.tvTipsContent);
        // When the check is true the label-mode text is shown; otherwise the small-mode text.
        boolean showLabelModeTips = (DeviceManager.getInstance().isP50OrP80Device() || DeviceManager.getInstance().isP93Device2()) && AppManager.getAppManager().findActivity(LabelActivity.class) != null;
        tipsContentText.setText(showLabelModeTips ? R.string.str_not_supporting_label_mode : R.string.str_not_supporting_small_mode);
        findViewById(R.id.tvKnow).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick(R.id.tvKnow)) {
                    return;
                }
                // The check runs again at tap time instead of reusing the value above, so it
                // reflects the state when the button is pressed. When it holds, the popup only
                // dismisses. Otherwise AppManager closes all tracked activities except
                // MainActivity before dismissing.
                if ((DeviceManager.getInstance().isP50OrP80Device() || DeviceManager.getInstance().isP93Device2()) && AppManager.getAppManager().findActivity(LabelActivity.class) != null) {
                    dismiss();
                } else {
                    AppManager.getAppManager().killAll(MainActivity.class);
                    CustomNotSupportingSmallModePopup.this.dismiss();
                }
            }
        });
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_custom_not_supporting_small_mode_popup;
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }
}
