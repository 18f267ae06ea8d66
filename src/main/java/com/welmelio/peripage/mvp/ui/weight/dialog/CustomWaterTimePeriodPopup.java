/*
 * Shows a bottom popup with two hour pickers for the start and end of the reminder window.
 * onCreate seeds both pickers from the constructor values. Confirm checks the pair and passes it
 * to the listener, and cancel dismisses with no callback.
 */
package com.welmelio.peripage.mvp.ui.weight.dialog;

import android.content.Context;
import android.view.View;

import com.welmelio.peripage.R;
import com.welmelio.peripage.util.ToastUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.shawnlin.numberpicker.NumberPicker;

import com.lxj.xpopup.util.XPopupUtils;

/**
 * 饮水时间段选择弹窗
 * 基于 BottomPopupView 实现，使用两个 NumberPicker 选择开始和结束时间
 */
public class CustomWaterTimePeriodPopup extends BottomPopupView {

    // 回调接口
    public interface OnTimePeriodSelectedListener {
        void onTimePeriodSelected(int startHour, int endHour);
    }

    private NumberPicker startHourPicker;
    private NumberPicker endHourPicker;
    private OnTimePeriodSelectedListener listener;

    private int initialStartHour;
    private int initialEndHour;

    public CustomWaterTimePeriodPopup(Context context, int initialStartHour, int initialEndHour, OnTimePeriodSelectedListener listener) {
        super(context);
        this.initialStartHour = initialStartHour;
        this.initialEndHour = initialEndHour;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_water_time_period;
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // 初始化两个 NumberPicker
        startHourPicker = findViewById(R.id.npStartHour);
        endHourPicker = findViewById(R.id.npEndHour);

        // Each picker starts at the hour passed in, so reopening shows the caller's current
        // window.
        startHourPicker.setValue(initialStartHour);
        endHourPicker.setValue(initialEndHour);

        // 设置按钮点击事件
        findViewById(R.id.tvCancel).setOnClickListener(this::onCancelClick);
        findViewById(R.id.tvConfirm).setOnClickListener(this::onConfirmClick);
    }

    /**
     * 取消按钮点击
     */
    private void onCancelClick(View v) {
        dismiss();
    }

    /**
     * 确定按钮点击
     */
    private void onConfirmClick(View v) {
        if (listener != null) {
            // An equal start and end passes, but a start after the end shows a toast and returns
            // without dismissing: 22 to 8 is refused, while 8 to 8 is accepted. The check sits
            // inside the listener test, so with a null listener the popup dismisses without
            // checking.
            if(startHourPicker.getValue() > endHourPicker.getValue()){
                ToastUtils.showText(getResources().getString(R.string.plp_date_opinion));
                return;
            }
            listener.onTimePeriodSelected(startHourPicker.getValue(), endHourPicker.getValue());
        }
        dismiss();
    }
}
