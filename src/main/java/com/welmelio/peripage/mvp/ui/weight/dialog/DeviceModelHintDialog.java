/*
 * Tells the user which business label model the app treats as connected and offers to switch, in a
 * centered, non-cancelable dialog. setOptions must be called before the dialog is built and shown,
 * because initViews and show read reconnectAvailable to choose the cancel button text. The tip and
 * button texts are filled in initViews and rebuilt in show from isPb40OrPb41Connected, so they
 * follow the device at each showing. Cancel reports false to the listener. Changing model flips
 * the stored device type, closes activities other than MainActivity, reports true and dismisses.
 */
package com.welmelio.peripage.mvp.ui.weight.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.idlefish.flutterboost.FlutterBoost;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.activity.wrong.MainActivity;
import com.welmelio.peripage.util.PreferencesUtils;

import me.jessyan.autosize.utils.ScreenUtils;

import app.printer2.DeviceManager;
import callback.ItemClickListener;
import click.ClickUtils;
import com.jess.arms.integration.AppManager;

public class DeviceModelHintDialog extends BaseWindowDialog implements View.OnClickListener {
    private ItemClickListener listener;
    private boolean reconnectAvailable;

    private TextView tipsText;
    private TextView chgModelText;
    private TextView cancelText;

    @Override
    public int getLayoutId() {
        return R.layout.view_custom_business_label_hint_popup;
    }

    public DeviceModelHintDialog(Context context) {
        super(context);
    }

    @Override
    public void initViews() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        tipsText = findViewById(R.id.tvTips);
        chgModelText = findViewById(R.id.tvChgModel);
        cancelText = findViewById(R.id.tvCancel);

        // A connected PB40 or PB41 fills the strings with PPG_PB40 and PB40; anything else gives
        // PPG_PB20 and PB20.
        boolean isPb40Series = DeviceManager.getInstance().isPb40OrPb41Connected();
        tipsText.setText(getContext().getResources().getString(R.string.str_current_def_connect_tips, isPb40Series ? "PPG_PB40" : "PPG_PB20", isPb40Series ? "PB40" : "PB20"));
        chgModelText.setText(getContext().getResources().getString(R.string.str_chg_model_tips, isPb40Series ? "PB40" : "PB20"));
        cancelText.setText(reconnectAvailable ? R.string.str_rereconnect : R.string.str_not_switch_temporarily);

        chgModelText.setOnClickListener(this);
        cancelText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Repeated fast taps are dropped before any view id is checked.
        if (ClickUtils.isFastClick(v)) {
            return;
        }

        int viewId = v.getId();
        if (viewId == R.id.tvCancel) {
            if (listener != null) {
                listener.onCustomItemClick(false);
            }
            dismiss();
        } else if (viewId == R.id.tvChgModel) {
            // A stored type of 1 becomes 0; any other value, including the default 0, becomes 1.
            int targetModel = PreferencesUtils.getInt("KEY_NAME_BUSINESS_DEVICE_TYPE", 0) != 1 ? 1 : 0;
            PreferencesUtils.putInt("KEY_NAME_BUSINESS_DEVICE_TYPE", targetModel);
            // The FlutterBoost current activity is finished unless it is MainActivity. If
            // AppManager's current activity is also not MainActivity, killAll closes the remaining
            // activities except MainActivity.
            Activity currentActivity = FlutterBoost.instance().currentActivity();
            if (currentActivity != null && !(currentActivity instanceof MainActivity)) {
                currentActivity.finish();
            }

            if (!(AppManager.getAppManager().getCurrentActivity() instanceof MainActivity)) {
                AppManager.getAppManager().killAll(MainActivity.class);
            }

            // The listener hears true only after the stored type is flipped and the activities are
            // closed.
            if (listener != null) {
                listener.onCustomItemClick(true);
            }
            dismiss();
        }
    }

    @Override
    public void show() {
        android.view.WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ScreenUtils.getScreenSize(getContext())[0];
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
        super.show();
        try {
            boolean isPb40Series = DeviceManager.getInstance().isPb40OrPb41Connected();
            tipsText.setText(getContext().getResources().getString(R.string.str_current_def_connect_tips,
                    isPb40Series ? "PPG_PB40" : "PPG_PB20", isPb40Series ? "PB40" : "PB20"));
            chgModelText.setText(getContext().getResources().getString(R.string.str_chg_model_tips,
                    isPb40Series ? "PB40" : "PB20"));
            cancelText.setText(reconnectAvailable ? R.string.str_rereconnect : R.string.str_not_switch_temporarily);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Stores the cancel-button flag and the callback. A value set after show takes effect on the
     * next show.
     */
    public void setOptions(boolean showReBtn, ItemClickListener callback) {
        this.reconnectAvailable = showReBtn;
        this.listener = callback;
    }
}
