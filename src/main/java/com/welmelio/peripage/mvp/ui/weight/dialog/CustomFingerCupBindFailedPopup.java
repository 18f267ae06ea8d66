/*
 * Shows a centered popup with a device serial number and a hint chosen by errorType. The serial
 * can be copied to the clipboard and the popup closed by a button. onShow fills the views from the
 * constructor values, and updateContent replaces both values and refreshes the views.
 */
package com.welmelio.peripage.mvp.ui.weight.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.ToastUtils;
import com.lxj.xpopup.core.CenterPopupView;

import click.ClickUtils;

import log.Logger;

import com.lxj.xpopup.util.XPopupUtils;

public class CustomFingerCupBindFailedPopup extends CenterPopupView implements View.OnClickListener {
    /**
     * 0 selects the network-success text, 1 the Wi-Fi password hint, and any other value the
     * rebind/contact-service text.
     */
    private int errorType;
    private TextView errorHintView;
    private TextView snView;
    private String sn;

    public CustomFingerCupBindFailedPopup(Context context, String sn, int errorType) {
        super(context);
        this.errorType = errorType;
        this.sn = sn;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        errorHintView = findViewById(R.id.tvErrorHint);
        snView = findViewById(R.id.tvSnNum);

        findViewById(R.id.tvErrorButton).setOnClickListener(this);
        findViewById(R.id.tvCopySn).setOnClickListener(this);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected void onShow() {
        super.onShow();
        try {
            snView.setText(sn);
            TextView textView = errorHintView;
            int i = errorType;
            // Same three-way choice as updateContent; for example, errorType 2 falls through to
            // the rebind/contact text.
            textView.setText(i == 0 ? getContext().getString(R.string.str_device_network_success) :
                    i == 1 ? getContext().getString(R.string.str_config_error_wifi_psw_Hint) :
                            getContext().getString(R.string.str_rebind_or_contact_service));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the new values first, so if the views do not exist yet the caught exception leaves
     * them for onShow to use.
     */
    public void updateContent(String sn, int errorType) {
        this.errorType = errorType;
        this.sn = sn;
        try {
            snView.setText(sn);
            errorHintView.setText(errorType == 0 ? getContext().getString(R.string.str_device_network_success) :
                    errorType == 1 ? getContext().getString(R.string.str_config_error_wifi_psw_Hint) :
                            getContext().getString(R.string.str_rebind_or_contact_service));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_finger_cup_bind_failed_popup;
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

    @Override
    public void onClick(View v) {
        // Fast repeated taps are ignored, so a double tap copies the serial once.
        if (ClickUtils.isFastClick(v)) return;
        int viewId = v.getId();
        if (viewId == R.id.tvCopySn) {
            // The clipboard helper's boolean result decides between the copied toast and an error
            // log.
            if (CommonUtil.getInstance().copyToClipboard(getContext(), sn)) {
                ToastUtils.showText(getResources().getString(R.string.str_sn_copied));
            } else {
                Logger.error("copied failed");
            }
        } else if (viewId == R.id.tvErrorButton) {
            dismiss();
        }
    }
}
