/*
 * Shows a centred status popup whose title, hint text, button label, hint image and close button
 * all depend on the statusType passed to the constructor. onCreate binds the views and picks one
 * of ten layouts: types 1 to 9 each have their own branch, and any other value gets a generic
 * scan-failed message. Clicks go through onClick. The close icon and the confirm button for types
 * 3, 4 and 5 lead into a connect-device flow that posts an EventBus message. All other confirm
 * clicks just dismiss the popup.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.ui.activity.wrong.DeviceActivity;
import com.welmelio.peripage.util.CommonUtil;

import callback.ItemClickListener;

import click.ClickUtils;

import com.jess.arms.integration.AppManager;

import org.greenrobot.eventbus.EventBus;

import com.lxj.xpopup.util.XPopupUtils;

public class CustomP10CodeStatusPopup extends BaseCenterPopupView {
    private ImageView closeButton;
    private TextView titleView;
    private TextView hintView;
    private ImageView hintImage;
    private TextView confirmButton;

    /**
     * Read only by onCreate and onClick. It is fixed at construction, so one popup instance always
     * shows and behaves as a single status.
     */
    private int statusType;

    public CustomP10CodeStatusPopup(Context context, int statusType) {
        super(context);
        this.statusType = statusType;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // The popup layout must be inflated before these lookups, and it is by the time
        // super.onCreate returns. Both clickable views share onClick, which tells them apart by
        // view id.
        closeButton = findViewById(R.id.imgClose);
        titleView = findViewById(R.id.tvTitle);
        hintView = findViewById(R.id.tvHint);
        hintImage = findViewById(R.id.imgHint);
        confirmButton = findViewById(R.id.tvButton);
        closeButton.setOnClickListener(this::onClick);
        confirmButton.setOnClickListener(this::onClick);

        // Type 1 is the only branch that shows the hint image.
        if (statusType == 1) {
            titleView.setText(R.string.str_scanning_code_format_error);
            hintView.setText(R.string.str_scanning_code_format_error_hint);
            confirmButton.setText(R.string.ar_dialog_get_it);
            hintImage.setVisibility(View.VISIBLE);
            closeButton.setVisibility(View.GONE);
        } else if (statusType == 2) {
            titleView.setText(R.string.str_scanning_code_invalid);
            hintView.setText(R.string.str_scanning_code_invalid_hint);
            confirmButton.setText(R.string.ar_dialog_get_it);
            hintImage.setVisibility(View.GONE);
            closeButton.setVisibility(View.GONE);
        } else if (statusType == 3) {
            titleView.setText(R.string.str_connected_plp_device);
            hintView.setText(R.string.str_connected_plp_device_hint);
            confirmButton.setText(R.string.str_connect);
            hintImage.setVisibility(View.GONE);
            closeButton.setVisibility(View.VISIBLE);
        } else if (statusType == 4) {
            titleView.setText(R.string.str_connected_plp_device);
            hintView.setText(R.string.str_connected_p10_device_hint);
            confirmButton.setText(R.string.str_connect);
            hintImage.setVisibility(View.GONE);
            closeButton.setVisibility(View.VISIBLE);
        } else if (statusType == 5) {
            titleView.setText(R.string.str_connected_plp_device);
            hintView.setText(R.string.str_chg_2_p10_device_hint);
            confirmButton.setText(R.string.str_chg_device);
            hintImage.setVisibility(View.GONE);
            closeButton.setVisibility(View.VISIBLE);
        } else if (statusType == 6) {
            titleView.setText(R.string.str_p10_opera_failed_title);
            hintView.setText(R.string.str_p10_opera_failed_hint);
            confirmButton.setText(R.string.ar_dialog_get_it);
            hintImage.setVisibility(View.GONE);
            closeButton.setVisibility(View.GONE);
        } else if (statusType == 7) {
            titleView.setText(R.string.str_p10_opera_exception_title);
            hintView.setText(R.string.str_p10_activation_exception_hint);
            confirmButton.setText(R.string.ar_dialog_get_it);
            hintImage.setVisibility(View.GONE);
            closeButton.setVisibility(View.GONE);
        } else if (statusType == 8) {
            titleView.setText(R.string.str_p10_opera_failed_title);
            hintView.setText(R.string.str_p10_activationing_hint);
            confirmButton.setText(R.string.ar_dialog_get_it);
            hintImage.setVisibility(View.GONE);
            closeButton.setVisibility(View.GONE);
        } else if (statusType == 9) {
            titleView.setText(R.string.str_p10_opera_failed_title);
            hintView.setText(R.string.str_p10_device_busy_hint);
            confirmButton.setText(R.string.ar_dialog_get_it);
            hintImage.setVisibility(View.GONE);
            closeButton.setVisibility(View.GONE);
        } else {
            titleView.setText(R.string.str_scanning_code_failed);
            hintView.setText(R.string.str_scanning_code_failed_hint);
            confirmButton.setText(R.string.ar_dialog_get_it);
            hintImage.setVisibility(View.GONE);
            closeButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    public void onClick(View view) {
        // Repeated taps that ClickUtils reports as too fast are dropped, so a double tap cannot
        // post the event twice or open two dialogs.
        if (ClickUtils.isFastClick(view)) return;
        int id = view.getId();

        if (id == R.id.imgClose) {
            // The close icon posts MessageEvent 10253 before dismissing. Connect action 1 posts
            // the same code, so subscribers get it both when the user closes the popup and when
            // they move on to DeviceActivity.
            EventBus.getDefault().post(new MessageEvent(10253));
            this.dismiss();
        } else if (id == R.id.tvButton) {
            if (statusType == 3 || statusType == 4 || statusType == 5) {
                // The foreground activity comes from AppManager rather than from this view's
                // context. The callback needs this same activity to call startActivityForResult.
                Activity activity = AppManager.getAppManager().getCurrentActivity();
                CommonUtil.getInstance().showConnectDeviceDialog(activity, new ItemClickListener() {
                    @Override
                    public void onCustomItemClick(int action) {
                        // Runs first for every action value, so the popup closes even when the
                        // action is neither 1 nor 2.
                        CustomP10CodeStatusPopup.this.dismiss();
                        if (action == 1) {
                            EventBus.getDefault().post(new MessageEvent(10253));
                            DeviceActivity.startWithConnectType(getContext(), 3);
                        } else if (action == 2) {
                            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                            // Asks the system to turn Bluetooth on. The result comes back to that
                            // activity's onActivityResult with request code 1005.
                            activity.startActivityForResult(enableBtIntent, 1005);
                        }
                    }
                });
            } else {
                // For types other than 3, 4 and 5 the confirm button only acknowledges the
                // message.
                this.dismiss();
            }
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_custom_p10_code_status_popup;
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

    @Override
    protected int getMaxHeight() {
        return XPopupUtils.getAppWidth(getContext());
    }
}
