/*
 * Shows a centered dialog asking whether to change to a printer model named from an integer type
 * code, and reports the answer through an XPopup OnSelectListener. The constructor only stores the
 * code; onCreate formats it into the hint text and wires the cancel button, close icon and confirm
 * button to one onClick, which notifies the listener and then dismisses the popup.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.welmelio.peripage.R;

import com.lxj.xpopup.interfaces.OnSelectListener;

import com.lxj.xpopup.util.XPopupUtils;

public class CustomChgDevicePopup extends BaseCenterPopupView {

    private OnSelectListener listener;
    private TextView hintLabel;
    private Button confirmButton;
    /**
     * Type code read in onCreate: 1 label, 2 A4, 3 epen, 4 C1, 5 business label, 6 tattoo; any
     * other value gives the mini printer name.
     */
    private int deviceType;

    public CustomChgDevicePopup(Context context, int type, OnSelectListener listener) {
        super(context);
        this.listener = listener;
        deviceType = type;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        hintLabel = findViewById(R.id.tvConnectHint);
        confirmButton = findViewById(R.id.btnConfirm);
        // The chained conditional chooses the model name for the hint format; for example type 6
        // yields the tattoo printer string, while 0 or 9 match no branch and fall to the mini
        // printer string.
        String mTip = getResources().getString(R.string.str_whrther_chg_model,
                deviceType == 1 ? getResources().getString(R.string.plp_label_printer)
                        : deviceType == 5 ? getResources().getString(R.string.plp_business_label_printer)
                        : deviceType == 6 ? getResources().getString(R.string.str_tattoo_printer)
                        : deviceType == 2 ? getResources().getString(R.string.plp_a4_printer)
                        : deviceType == 4 ? getResources().getString(R.string.plp_c1_printer)
                        : deviceType == 3 ? getResources().getString(R.string.plp_epen_printer)
                        : getResources().getString(R.string.plp_mini_printer));
        hintLabel.setText(mTip);
        confirmButton.setBackgroundResource(R.drawable.shape_rounded_rectangle_00564b);
        confirmButton.setTextColor(getResources().getColor(R.color.colorFFFFFF));

        findViewById(R.id.btnCancel).setOnClickListener(this::onClick);
        findViewById(R.id.imgClose).setOnClickListener(this::onClick);
        confirmButton.setOnClickListener(this::onClick);
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    public void onClick(View v) {

        int id = v.getId();
        // The close icon and the cancel button are treated alike, both reporting position 0 with
        // "Cancel"; confirm reports position 1, and other ids leave the popup open.
        if (id == R.id.btnCancel || id == R.id.imgClose) {
            if (listener != null) listener.onSelect(0, "Cancel");
            dismiss();
        } else if (id == R.id.btnConfirm) {
            if (listener != null) listener.onSelect(1, "Confirm");
            dismiss();
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_custom_chg_device_popup;
    }

    @Override
    protected int getMaxWidth() {
        // Lets the dialog span up to the app's full width.
        return XPopupUtils.getAppWidth(getContext());
    }

}
