/*
 * Shows a centered, full-width low-battery notice that names the connected device type and device
 * name. Its single confirm button closes it. The texts are filled in initViews and refreshed on
 * each show, so they follow the device connected at that moment. Cancelable settings are not
 * changed here.
 */
package com.welmelio.peripage.mvp.ui.weight.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.app.MyApplication;
import com.welmelio.peripage.mvp.model.entity.DevInfoEntity;

import app.printer2.DeviceManager;

import me.jessyan.autosize.utils.ScreenUtils;

public class LowBatteryPopupDialog extends BaseWindowDialog {
    private TextView titleText;
    private TextView confirmText;
    private TextView deviceNameText;

    public LowBatteryPopupDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_custom_low_val_popup;
    }

    @Override
    public void initViews() {
        findViewById(R.id.tvConfirm).setOnClickListener(this::onConfirmClick);
        titleText = findViewById(R.id.tvTitle);
        confirmText = findViewById(R.id.tvConfirm);
        deviceNameText = findViewById(R.id.tvHintDeviceName);
        updateHintText();
    }

    @Override
    public void show() {
        android.view.WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ScreenUtils.getScreenSize(getContext())[0];
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
        super.show();
        try {
            updateHintText();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void onConfirmClick(View v) {
        dismiss();
    }

    private void updateHintText() {
        DevInfoEntity devEntity = DeviceManager.getInstance().getConnectedDevice();
        // Strings come from MyApplication's resources rather than from the dialog's context.
        titleText.setText(MyApplication.getInstance().getResources().getString(R.string.str_low_battery_hint));
        confirmText.setText(MyApplication.getInstance().getResources().getString(R.string.shadow_guide_ok_tip));

        // The first matching check wins: A40 series, then supported device, then PB series, then
        // Q4, and otherwise mini printer. A device that passes both isSupportedDevice and
        // isPbSeriesConnected therefore shows the label printer name.
        String modelHint = MyApplication.getInstance().getResources().getString(DeviceManager.getInstance().isCurrentA40Series() ? R.string.plp_a4_printer :
                DeviceManager.getInstance().isSupportedDevice() ? R.string.plp_label_printer :
                        DeviceManager.getInstance().isPbSeriesConnected() ? R.string.plp_business_label_printer :
                                DeviceManager.getInstance().isQ4Device() ? R.string.str_tattoo_printer : R.string.plp_mini_printer);

        // With no connected device the name part is empty. The text is then the type name followed
        // by a trailing space.
        deviceNameText.setText(String.format("%s %s", modelHint, devEntity != null ? devEntity.getNameTwo() : ""));
    }
}
