/*
 * Shows a centred popup about insufficient mileage, with a close icon and a button that opens the
 * scan screen. The mileage flag, set through setMileage, chooses between two hint texts: one
 * fixed, and one formatted with the number 200. onCreate and onDismiss apply the same text and
 * button style from the flag's current value.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.activity.plp.PlpScanActivity;

import com.lxj.xpopup.util.XPopupUtils;

import click.ClickUtils;

public class CustomP10MileageHintPopup extends BaseCenterPopupView {
    /**
     * Read in onCreate, so setMileage has to be called before the popup is first created for that
     * first display to reflect it.
     */
    private boolean mileage;

    private TextView scanButton;
    private TextView contentView;

    protected CustomP10MileageHintPopup() {
        super(null);
    }

    public CustomP10MileageHintPopup(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        contentView = findViewById(R.id.tvMileageHintContent);
        scanButton = findViewById(R.id.tvScan2Activation);

        findViewById(R.id.imgClose).setOnClickListener(this::onClick);
        scanButton.setOnClickListener(this::onClick);

        if (mileage){
            scanButton.setBackgroundResource(R.drawable.shape_rounded_rectangle_3fac33);
            scanButton.setTextColor(getResources().getColor(R.color.colorFFFFFF));
            contentView.setText(R.string.str_p10_insufficient_mileage_hint2);
        }else {
            scanButton.setBackgroundResource(R.drawable.shape_rounded_rectangle_3fac33);
            scanButton.setTextColor(getResources().getColor(R.color.colorFFFFFF));
            // The format string gets 200 as its argument.
            contentView.setText(getResources().getString(R.string.str_p10_insufficient_mileage_hint, Integer.valueOf(200)));
        }
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();

        // Re-applies the onCreate styling from the flag's value at dismiss time, so a setMileage
        // call made while the popup was open shows up in these views.
        if (mileage){
            scanButton.setBackgroundResource(R.drawable.shape_rounded_rectangle_3fac33);
            scanButton.setTextColor(getResources().getColor(R.color.colorFFFFFF));
            contentView.setText(R.string.str_p10_insufficient_mileage_hint2);
        }else {
            scanButton.setBackgroundResource(R.drawable.shape_rounded_rectangle_3fac33);
            scanButton.setTextColor(getResources().getColor(R.color.colorFFFFFF));
            contentView.setText(getResources().getString(R.string.str_p10_insufficient_mileage_hint, Integer.valueOf(200)));
        }
    }

    public void onClick(View view){
        if (ClickUtils.isFastClick(view)) return;
        int id = view.getId();

        if (id == R.id.imgClose){
            this.dismiss();
        }else if (id == R.id.tvScan2Activation){
            // Opens the scan activity without dismissing this popup, so the popup is still there
            // after returning.
            PlpScanActivity.start(getContext());
        }
    }

    public void setMileage(boolean mileage) {
        this.mileage = mileage;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_custom_p10_print_mileage_popup;
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

    @Override
    protected int getMaxHeight() {
        return XPopupUtils.getAppHeight(getContext());
    }
}
