/*
 * Center dialog shown when a business label printer connection goes wrong, offering reconnect or
 * change connection. onCreate puts a printer name and a model string from DeviceManager into the
 * error text, and onButtonClick reports the choice to the listener as a boolean before closing.
 * The name and the model are chosen by separate checks, so they come from different DeviceManager
 * queries.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.welmelio.peripage.R;

import com.lxj.xpopup.util.XPopupUtils;

import callback.ItemClickListener;

import app.printer2.DeviceManager;

import click.ClickUtils;

public class CustomBusinessLabelTipPopup extends BaseCenterPopupView {

    private TextView tipsText;
    private ItemClickListener listener;


    public CustomBusinessLabelTipPopup(Context context,ItemClickListener listener) {
        super(context);
        this.listener =listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_custom_business_label_tips_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tipsText =findViewById(R.id.tvTips);
        String printer;
        String printerModel;
        // The first matching check sets the name; when none of PB41, PB21 or PB20 match, the name
        // falls back to PPG_PB40.
        if(DeviceManager.getInstance().isPb41()){
            printer="PPG_PB41";
        }
        else if(DeviceManager.getInstance().isPb21()){
            printer="PPG_PB21";
        }
        else if(DeviceManager.getInstance().isPb20()){
            printer="PPG_PB20";
        }
        else {
            printer="PPG_PB40";
        }
        // Picked separately from the printer name: any device in the PB40 series gets the
        // 40-printer string, and all others get the PB20 printer string.
        if(DeviceManager.getInstance().isPb40Series()){
            printerModel=getResources().getString(R.string.str_business_label_40_printer);
        }
        else {
            printerModel=getResources().getString(R.string.str_pb20_printer);
        }

        // The printer name and model string fill the two format arguments of the error tip, in
        // that order.
        tipsText.setText(getContext().getResources().getString(R.string.str_business_label_connected_error_tips,printer,printerModel));

        findViewById(R.id.tvReConnect).setOnClickListener(this::onButtonClick);
        findViewById(R.id.tvChgConnect).setOnClickListener(this::onButtonClick);
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    /**
     * Reconnect reports true and change-connection reports false; fast taps are dropped, and any
     * other accepted tap still dismisses without notifying.
     */
    public void onButtonClick(View view){
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        int id=view.getId();
        if(id==R.id.tvReConnect){
            if(listener!=null){
                listener.onCustomItemClick(true);
            }
        }
        else if(id==R.id.tvChgConnect){
            if(listener!=null){
                listener.onCustomItemClick(false);
            }
        }
        // Runs after either branch, so the popup closes whether or not a listener was set.
        dismiss();
    }
}
