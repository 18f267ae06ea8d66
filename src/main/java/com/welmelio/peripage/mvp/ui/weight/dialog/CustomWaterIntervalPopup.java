/*
 * Presents a bottom popup whose wheel picker chooses a reminder interval from twelve fixed minute
 * values, 10 to 120 in steps of 10. The picker holds array indexes, not minutes. onCreate maps the
 * caller's initial minutes to an index, refreshLabels rewrites the displayed strings on every
 * scroll, and onConfirmClick maps the chosen index back to minutes for the listener before
 * dismissing.
 */
package com.welmelio.peripage.mvp.ui.weight.dialog;

import android.content.Context;
import android.view.View;

import com.welmelio.peripage.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.shawnlin.numberpicker.NumberPicker;

import com.lxj.xpopup.util.XPopupUtils;

/**
 * 饮水间隔选择弹窗
 * 基于 BottomPopupView 实现，使用 NumberPicker 选择间隔时间
 */
public class CustomWaterIntervalPopup extends BottomPopupView {

    /**
     * Picker positions 0 to 11 index into this array, so its length fixes the picker's maximum and
     * the size of every displayed-values array.
     */
    private static final int[] intervalOptions = {10, 20, 30, 40, 50, 60, 70, 80, 90, 100, 110, 120};

    // 回调接口
    public interface OnIntervalSelectedListener {
        void onIntervalSelected(int minutes);
    }

    private NumberPicker intervalPicker;
    private OnIntervalSelectedListener listener;
    private int initialInterval;

    public CustomWaterIntervalPopup(Context context, int initialInterval, OnIntervalSelectedListener listener) {
        super(context);
        this.initialInterval = initialInterval;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_water_interval;
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // 初始化 NumberPicker
        intervalPicker = findViewById(R.id.npInterval);
        // The range is set before setValue and setDisplayedValues so that the displayed array
        // built later has exactly one entry per position from 0 to 11.
        intervalPicker.setMinValue(0);
        intervalPicker.setMaxValue(intervalOptions.length - 1);
        int indexOfInterval = indexOfInterval(initialInterval);
        intervalPicker.setValue(indexOfInterval);
        refreshLabels(indexOfInterval);

        // 监听滚轮变化，同步刷新单位
        intervalPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {

            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Only the selected entry carries the unit suffix, so every scroll rebuilds all
                // labels to move the suffix with the selection.
                refreshLabels(newVal);
            }

        });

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
            // The minutes are read from the picker at click time, not from initialInterval, so an
            // unchanged picker reports the rounded value chosen in onCreate.
            listener.onIntervalSelected(getSelectedInterval());
        }
        dismiss();
    }

    /**
     * 按间隔选项刷新显示值，仅选中项追加“分钟”
     */
    private void refreshLabels(int selectedIndex) {
        String[] displayedValues = new String[intervalOptions.length];
        for (int i = 0; i < intervalOptions.length; i++) {
            // With selectedIndex 2 the labels read 10, 20, 30 followed by the minute string, then
            // 40 and so on up to 120.
            if (i == selectedIndex) {
                displayedValues[i] = intervalOptions[i] + getResources().getString(R.string.str_minute); // str_minute 单位
            } else {
                displayedValues[i] = String.valueOf(intervalOptions[i]);
            }
        }
        intervalPicker.setDisplayedValues(displayedValues);
    }

    /**
     * 返回当前 picker 选中的间隔分钟（实时读 NumberPicker）
     */
    private int getSelectedInterval() {
        // The picker range set in onCreate keeps getValue between 0 and 11, which keeps this
        // lookup inside the array.
        return intervalOptions[intervalPicker.getValue()];
    }

    /**
     * 将输入的间隔值落到 picker 可选项索引上（向上取首个大于等于该值的索引）
     */
    private int indexOfInterval(int intervalMinutes) {
        for (int i = 0; i < intervalOptions.length; i++) {
            // Values between options round up and values past the end are clamped: 25 gives index
            // 2 (30), 0 or less gives index 0 (10), and 130 falls through to index 11 (120).
            if (intervalOptions[i] >= intervalMinutes) {
                return i;
            }
        }
        return intervalOptions.length - 1;
    }
}
