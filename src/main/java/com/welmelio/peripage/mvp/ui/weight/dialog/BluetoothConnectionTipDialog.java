/*
 * Centered popup telling the user that a Bluetooth connection is required. It offers connect,
 * cancel and a close icon. Each control dismisses the popup first and then calls the optional
 * listener. The close icon and the cancel button both report onCancelClick, so the caller cannot
 * tell them apart.
 */
package com.welmelio.peripage.mvp.ui.weight.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmelio.peripage.R;
import com.lxj.xpopup.core.CenterPopupView;

import com.lxj.xpopup.util.XPopupUtils;

public class BluetoothConnectionTipDialog extends CenterPopupView {

    /**
     * May be null; every handler checks it before calling.
     */
    private final TipDialogListener listener;

    public BluetoothConnectionTipDialog(Context context, TipDialogListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_bluetooth_connection_tip;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvMessage = findViewById(R.id.tvMessage);
        if (tvMessage != null) {
            // Parsed as HTML, so markup in the string resource is rendered.
            tvMessage.setText(android.text.Html.fromHtml(
                    getContext().getString(R.string.str_bluetooth_connect_required),
                    android.text.Html.FROM_HTML_MODE_LEGACY));
        }
        ImageView ivClose = findViewById(R.id.ivClose);
        if (ivClose != null) {
            ivClose.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    // Closing with the icon counts as a cancel.
                    if (listener != null) listener.onCancelClick();
                }
            });
        }
        TextView tvConnect = findViewById(R.id.tvConnect);
        if (tvConnect != null) {
            tvConnect.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    // The listener may be null; dismiss() is still called.
                    if (listener != null) listener.onConnectClick();
                }
            });
        }
        TextView tvCancel = findViewById(R.id.tvCancel);
        if (tvCancel != null) {
            tvCancel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (listener != null) listener.onCancelClick();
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
     * Each callback runs after dismiss() has been called on the popup.
     */
    public interface TipDialogListener {
        void onConnectClick();
        void onCancelClick();
    }
}
