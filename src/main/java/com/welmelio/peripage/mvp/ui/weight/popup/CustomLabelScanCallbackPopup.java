/*
 * Center popup for choosing how a scanned result (label scan or OCR, depending on scanMode) is
 * inserted: as plain text, a barcode or a QR code. It shows the scanned text stored under
 * "KEY_NAME_LABEL_SCAN_CALLBACK_TXT". Each option first marks itself as the only selected view,
 * then submitScanResult reads those selection states. For barcodes and QR codes it writes a format
 * preference, then reports 3, 1 or 2 to the listener and closes.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ToastUtils;

import callback.OnSelectListener;

import click.ClickUtils;

import com.lxj.xpopup.util.XPopupUtils;

/**
 * 标签扫描结果类型选择弹窗
 **/
public class CustomLabelScanCallbackPopup extends BaseCenterPopupView {
    /**
     * true:标签扫描   false:ocr
     **/
    private boolean scanMode;

    private TextView tvTitle;
    private TextView tvTxt;
    private TextView tvBarcode;
    private TextView tvQrcode;
    private TextView tvConnectHint;

    private OnSelectListener resultListener;

    public CustomLabelScanCallbackPopup(Context context, boolean scanMode, OnSelectListener listener) {
        super(context);
        this.scanMode = scanMode;
        this.resultListener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvTitle = findViewById(R.id.tvTitle);
        tvConnectHint = findViewById(R.id.tvConnectHint);
        tvTxt = findViewById(R.id.tvTxt);
        tvBarcode = findViewById(R.id.tvBarcode);
        tvQrcode = findViewById(R.id.tvQrcode);
        findViewById(R.id.imgClose).setOnClickListener(this::onScanModeClick);
        tvTxt.setOnClickListener(this::onScanModeClick);
        tvBarcode.setOnClickListener(this::onScanModeClick);
        tvQrcode.setOnClickListener(this::onScanModeClick);

        // The title depends only on scanMode: true shows the scan title and false the OCR title.
        tvTitle.setText(scanMode ? R.string.str_business_label_label_menu_scan_popup_title_scan
                : R.string.str_business_label_label_menu_scan_popup_title_ocr);
        // The stored text is shown as-is, and an empty preference leaves the hint blank.
        // submitScanResult later reads it back from this view.
        String callback =
                PreferencesUtils.getString("KEY_NAME_LABEL_SCAN_CALLBACK_TXT", "");
        tvConnectHint.setText(callback);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    public void onScanModeClick(View view) {
        int id = view.getId();
        // A fast repeat on the same id is ignored, so one choice cannot be submitted twice.
        if (ClickUtils.isFastClick(id)) {
            return;
        }
        switch (id) {
            case R.id.imgClose:
                dismiss();
                break;
            case R.id.tvTxt:
                //纯文本框
                tvTxt.setSelected(true);
                tvBarcode.setSelected(false);
                tvQrcode.setSelected(false);
                submitScanResult();
                break;
            case R.id.tvBarcode:
                //条形码
                tvTxt.setSelected(false);
                tvBarcode.setSelected(true);
                tvQrcode.setSelected(false);
                submitScanResult();
                break;
            case R.id.tvQrcode:
                //二维码
                tvTxt.setSelected(false);
                tvBarcode.setSelected(false);
                tvQrcode.setSelected(true);
                submitScanResult();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_custom_label_scan_callback_popup;
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

    /**
     * 点击图类型设置 条码/二维码格式
     **/
    private void submitScanResult() {
        // The formatted text is used only by the QR branch, to choose the stored QR format.
        String txt = CommonUtil.getInstance().formatText(tvConnectHint.getText().toString());
        if (tvTxt.isSelected()) {
            //文本框
            if (resultListener != null) {
                // Plain text reports 3 with no payload and writes no format preference.
                resultListener.onSelect(3, null);
            }
        } else {
            if (tvQrcode.isSelected()) {
                // A text starting with "http" or "HTTP" stores 17 and anything else stores 11. The
                // check is case-sensitive, so a text starting with "Http" stores 11.
                PreferencesUtils.putInt("KEY_NAME_LABEL_QRCODE_FORMAT",
                        (txt.startsWith("http") || txt.startsWith("HTTP")) ? 17 : 11);
            } else if (tvBarcode.isSelected()) {
                //条形码
                int barCodeType =
                        PreferencesUtils.getInt("KEY_NAME_LABEL_SCAN_BARCODE_FORMAT", 4);
                // If writing the format throws, the message is shown as a toast and the method
                // returns early, so the listener is not notified and the popup stays open.
                try {
                    PreferencesUtils.putInt("KEY_NAME_LABEL_BARCODE_FORMAT", barCodeType);
                }catch (Exception e){
                    ToastUtils.showText(e.getMessage());
                    e.printStackTrace();
                    return;
                }
            }
            if (resultListener != null) {
                // Reports 2 for QR code and 1 for barcode. The 0 branch is reached only if neither
                // is selected, which the click handler does not allow.
                resultListener.onSelect(tvQrcode.isSelected() ? 2 :
                        tvBarcode.isSelected() ? 1 : 0, null);
            }
        }
        // Reached after every successful submission, whichever option was chosen.
        dismiss();
    }

}
