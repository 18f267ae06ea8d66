/*
 * Shows a centered dialog offering to switch to a printer model named from an integer type code,
 * and reports the answer through an XPopup OnSelectListener. The constructor only stores the code;
 * onCreate turns it into a name inside a formatted resource string, and both buttons route to one
 * onClick that notifies the listener and closes the popup.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.welmelio.peripage.R;

import com.lxj.xpopup.interfaces.OnSelectListener;

import com.lxj.xpopup.util.XPopupUtils;

public class CustomChgDevice2Popup extends BaseCenterPopupView {

    private OnSelectListener listener;
    private TextView tipLabel;
    private Button confirmButton;
    /**
     * Type code read in onCreate: 1 label, 2 A4, 3 epen, 4 C1, 5 business label, 6 tattoo; any
     * other value gives the mini printer name.
     */
    private int printerType;

    public CustomChgDevice2Popup(Context context, int type, OnSelectListener listener) {
        super(context);
        this.listener = listener;
        printerType = type;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        tipLabel = findViewById(R.id.tvChgName);
        confirmButton = findViewById(R.id.btnConfirm);
        // The chained conditional picks the name inserted into the title format; for example type
        // 4 yields the C1 printer string, while 0 or 7 match no branch and yield the mini printer
        // string.
        String tip = getResources().getString(R.string.plp_switch_to_label_printer_title,
                printerType == 1 ? getResources().getString(R.string.plp_label_printer)
                        : printerType == 5 ? getResources().getString(R.string.plp_business_label_printer)
                        : printerType == 6 ? getResources().getString(R.string.str_tattoo_printer)
                        : printerType == 2 ? getResources().getString(R.string.plp_a4_printer)
                        : printerType == 4 ? getResources().getString(R.string.plp_c1_printer)
                        : printerType == 3 ? getResources().getString(R.string.plp_epen_printer)
                        : getResources().getString(R.string.plp_mini_printer));
        tipLabel.setText(tip);
        confirmButton.setBackgroundResource(R.drawable.shape_rounded_rectangle_00564b);
        confirmButton.setTextColor(getResources().getColor(R.color.colorFFFFFF));

        findViewById(R.id.btnCancel).setOnClickListener(this::onClick);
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

    /**
     * Cancel reports position 0 with "Cancel" and confirm position 1 with "Confirm"; any other
     * view id is ignored and the popup stays open.
     */
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.btnCancel) {
            if (listener != null) listener.onSelect(0, "Cancel");
            dismiss();
        } else if (id == R.id.btnConfirm) {
            if (listener != null) listener.onSelect(1, "Confirm");
            dismiss();
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_custom_chg_device2_popup;
    }

    @Override
    protected int getMaxWidth() {
        // Lets the dialog span up to the app's full width.
        return XPopupUtils.getAppWidth(getContext());
    }

}
