/*
 * Offers a label-learning guide in a full-screen, non-cancellable dialog and records the connected
 * printer's serial number each time it is shown. The learn button dismisses the dialog and opens a
 * DeviceInfoGuideHighlightPopup over the current activity through XPopup; cancel only dismisses.
 * After showing, show() reads the serial through getDeviceSn and appends it to a comma-separated
 * list in preferences when it is not already there.
 */
package com.welmelio.peripage.mvp.ui.weight.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.popup.DeviceInfoGuideHighlightPopup;
import com.welmelio.peripage.util.PreferencesUtils;

import com.jess.arms.integration.AppManager;
import com.lxj.xpopup.XPopup;
import app.printer2.DeviceManager;

import me.jessyan.autosize.utils.ScreenUtils;

public class BusinessLabelLearnGuideDialog extends BaseWindowDialog {

    public BusinessLabelLearnGuideDialog(Context context) {
        super(context);
    }

    /**
     * The dialog is dismissed first, then the popup opens on the activity that AppManager reports
     * as current rather than on this dialog's context.
     */
    private void onLearnButtonClick(View view) {
        dismiss();
        showLearnGuidePopup();
    }

    private void onCancelButtonClick(View view) {
        dismiss();
    }

    private void showLearnGuidePopup() {
        DeviceInfoGuideHighlightPopup deviceInfoGuideHighlightPopup = new DeviceInfoGuideHighlightPopup(AppManager.getAppManager().getCurrentActivity());
        // Back press and outside touch are disabled, so the popup closes only through its own
        // controls.
        new XPopup.Builder(AppManager.getAppManager().getCurrentActivity())
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(deviceInfoGuideHighlightPopup)
                .show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void initViews() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        findViewById(R.id.tvLearnLabel).setOnClickListener(this::onLearnButtonClick);
        findViewById(R.id.tvCancel).setOnClickListener(this::onCancelButtonClick);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_business_label_learn_guide;
    }

    @Override
    public void show() {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = ScreenUtils.getScreenSize(getContext())[0];
        attributes.height = ScreenUtils.getScreenSize(getContext())[1];
        attributes.gravity = Gravity.CENTER;
        getWindow().setAttributes(attributes);

        super.show();

        // 判断设备SN是否已经保存，如果没有保存则保存
        try {
            // Example: with "A,B" saved and SN "C", the stored value becomes "A,B,C", while SN "B"
            // leaves it unchanged. A null or empty SN, as returned when no device is connected,
            // records nothing.
            String deviceSn = getDeviceSn();
            if (deviceSn != null && !deviceSn.isEmpty()) {
                String savedSns = PreferencesUtils.getString("KEY_NAME_BUSINESS_LABEL_LEARN_GUIDE_SN", "");
                if (!savedSns.isEmpty()) {
                    // 检查是否已经存在该SN
                    String[] snArray = savedSns.split(",");
                    boolean exists = false;
                    for (String sn : snArray) {
                        // Each saved entry is trimmed before comparing, so " B" in the list
                        // matches SN "B". The SN itself is not trimmed.
                        if (deviceSn.equals(sn.trim())) {
                            exists = true;
                            break;
                        }
                    }

                    // 如果不存在则添加
                    if (!exists) {
                        String newSns = savedSns + "," + deviceSn;
                        PreferencesUtils.putString("KEY_NAME_BUSINESS_LABEL_LEARN_GUIDE_SN", newSns);
                    }
                } else {
                    // 第一次保存
                    PreferencesUtils.putString("KEY_NAME_BUSINESS_LABEL_LEARN_GUIDE_SN", deviceSn);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when no device is connected or the lookup throws, and the caller treats null as
     * nothing to record.
     */
    private String getDeviceSn() {
        try {
            if (DeviceManager.getInstance().getConnectedDevice() != null) {
                return DeviceManager.getInstance().getConnectedDevice().getSn();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
