/*
 * Centered popup that asks whether to connect over Bluetooth to sync data. It shows an HTML
 * message, a tappable checkbox image, a close icon and two action buttons. Each action button
 * dismisses the popup and then reports the checkbox's selected state to the optional listener; the
 * close icon only dismisses.
 */
package com.welmelio.peripage.mvp.ui.weight.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmelio.peripage.R;
import com.lxj.xpopup.core.CenterPopupView;

import com.lxj.xpopup.util.XPopupUtils;

public class BluetoothConnectionCheckBoxDialog extends CenterPopupView {
    /**
     * Starting state for both the checkbox's selected flag and its image.
     */
    private final boolean defaultChecked;
    /**
     * Flipped on every checkbox tap and copied to the view's selected flag, so
     * checkBox.isSelected() always matches it when a button reports.
     */
    private boolean checked;
    private final CheckBoxDialogListener listener;

    public BluetoothConnectionCheckBoxDialog(Context context, boolean defaultChecked, CheckBoxDialogListener listener) {
        super(context);
        this.defaultChecked = defaultChecked;
        this.checked = defaultChecked;
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_bluetooth_connection_checkbox;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvMessage = findViewById(R.id.tvMessage);
        if (tvMessage != null) {
            // The string resource is parsed as HTML, so markup in it is rendered and not shown as
            // text.
            tvMessage.setText(android.text.Html.fromHtml(
                    getContext().getString(R.string.str_bluetooth_connect_sync_data),
                    android.text.Html.FROM_HTML_MODE_LEGACY));
        }
        ImageView checkBox = findViewById(R.id.imgNoRemindToday);
        if (checkBox != null) {
            checkBox.setSelected(defaultChecked);
            checkBox.setImageResource(checked ? R.mipmap.icon_checkbox_16 : R.mipmap.icon_checkbox_def_16);
            // Each tap swaps the image between the checked and unchecked icons, so the picture
            // follows the state.
            checkBox.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    checked = !checked;
                    checkBox.setSelected(checked);
                    checkBox.setImageResource(checked ? R.mipmap.icon_checkbox_16 : R.mipmap.icon_checkbox_def_16);
                }
            });
        }
        ImageView ivClose = findViewById(R.id.ivClose);
        if (ivClose != null) {
            ivClose.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        TextView tvConnect = findViewById(R.id.tvConnect);
        if (tvConnect != null) {
            tvConnect.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    // The listener is optional. Null means the buttons only call dismiss().
                    if (listener != null) listener.onConnectClick(checkBox.isSelected());
                }
            });
        }
        TextView tvHistoryData = findViewById(R.id.tvHistoryData);
        if (tvHistoryData != null) {
            tvHistoryData.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    // Reports the same checkbox state as the connect button, read at the moment of
                    // the tap.
                    if (listener != null) listener.onHistoryDataClick(checkBox.isSelected());
                }
            });
        }
    }

    @Override
    protected int getMaxWidth() {
        // Caps the popup width at the app's width.
        return XPopupUtils.getAppWidth(getContext());
    }

    /**
     * isChecked is the checkbox state at the time of the tap, after the popup has been dismissed.
     */
    public interface CheckBoxDialogListener {
        void onConnectClick(boolean isChecked);

        void onHistoryDataClick(boolean isChecked);
    }
}
