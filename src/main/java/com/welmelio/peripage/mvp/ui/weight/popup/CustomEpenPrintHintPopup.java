/*
 * A bottom sheet asks the user to deal with the printer before printing. It offers a store button
 * and a connect button, and the choice goes back through the ItemClickListener: false for buy,
 * true for connect. onCreate sets fixed title and button texts, then picks the error hint from the
 * printer type, the saved home tab index and whether DeviceManager reports a connection. A tap on
 * close, buy or connect dismisses the sheet.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.app.MyApplication;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.PreferencesUtils;

import com.lxj.xpopup.util.XPopupUtils;

import callback.ItemClickListener;

import app.printer2.DeviceManager;

public class CustomEpenPrintHintPopup extends BaseBottomPopupView {

    private TextView errorHintText;
    private TextView titleText;
    private TextView buyButton;
    private TextView printButton;
    /**
     * Must be non-null, because buy and connect call it without a check.
     */
    private ItemClickListener callback;

    public CustomEpenPrintHintPopup(Context context, ItemClickListener mCallback) {
        super(context);
        callback = mCallback;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        titleText = findViewById(R.id.tvTitle);
        errorHintText = findViewById(R.id.tvErrorHint);
        printButton = findViewById(R.id.tvPrint);
        buyButton = findViewById(R.id.tvBuy);
        findViewById(R.id.ivClose).setOnClickListener(this::onClick);

        buyButton.setOnClickListener(this::onClick);
        printButton.setOnClickListener(this::onClick);

        int printerType = CommonUtil.getInstance().getPrinterType();
        // Defaults to 0 when no tab index has been stored.
        int selectIndex = PreferencesUtils.getInt("homeTabIndex",0);
        titleText.setText(MyApplication.getInstance().getResources().getString(R.string.str_connect_printer));
        buyButton.setText(MyApplication.getInstance().getResources().getString(R.string.str_go2Stroe));
        printButton.setText(MyApplication.getInstance().getResources().getString(R.string.str_connect));
        // Only printer type 3 can get the connect-to-print hint; every other type shows the device
        // error text. Example: type 3 on tab 1 while connected shows the error text, and type 3 on
        // tab 0 shows the connect hint.
        if(printerType == 3){
            if(selectIndex == 1 && DeviceManager.getInstance().isConnected()){
                errorHintText.setText(MyApplication.getInstance().getResources().getString(R.string.str_error_device));
            }else{
                errorHintText.setText(MyApplication.getInstance().getResources().getString(R.string.str_connect_printer_2_print));
            }
        }else{
            errorHintText.setText(MyApplication.getInstance().getResources().getString(R.string.str_error_device));
        }
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_custom_epen_print_hint_popup;
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvBuy) {
            // 去购买
            callback.onCustomItemClick(false);
        } else if (id == R.id.tvPrint) {
            // 去打印
            callback.onCustomItemClick(true);
        }

        // Runs after either callback and also for the close icon, which calls no callback.
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return false;
    }

}
