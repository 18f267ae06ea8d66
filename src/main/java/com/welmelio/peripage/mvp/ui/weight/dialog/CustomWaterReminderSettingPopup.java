/*
 * Shows a bottom sheet for the water reminder: a switch plus two summary rows, one for the hour
 * window and one for the interval. Every change is reported at once through onSettingsChanged with
 * all four current values, whether it comes from the switch or from confirming one of the two
 * child popups. No confirm handler is wired, and cancel only calls onCancel and dismisses. The
 * fields enabled, startHour, endHour and intervalMinutes are the shared state read and written by
 * the click handlers, the child callbacks and the refresh helpers.
 */
package com.welmelio.peripage.mvp.ui.weight.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmelio.peripage.R;
import com.lxj.xpopup.core.BottomPopupView;

import com.lxj.xpopup.XPopup;

import com.lxj.xpopup.util.XPopupUtils;

/**
 * 饮水提醒设置弹窗
 * 基于 BottomPopupView 实现，用于设置饮水提醒的开关和参数
 */
public class CustomWaterReminderSettingPopup extends BottomPopupView {

    // 回调接口
    public interface OnReminderSettingListener {
        void onSettingsChanged(boolean enabled, int startHour, int endHour, int intervalMinutes);
        void onCancel();
    }

    /**
     * May be null; every call site checks it before use.
     */
    private OnReminderSettingListener listener;

    // UI组件
    private ImageView reminderSwitch;
    private LinearLayout settingsContainer;
    private TextView timePeriodValue;
    private TextView timePeriodLabel;
    private ImageView timePeriodIcon;
    private TextView intervalValue;
    private TextView intervalLabel;
    private ImageView intervalIcon;

    // 数据
    private String title;
    /**
     * Starts from the constructor argument and is flipped by onSwitchClick. It gates both row
     * handlers and drives the dimmed styling.
     */
    private boolean enabled;
    private int startHour;
    private int endHour;
    private int intervalMinutes;


    public CustomWaterReminderSettingPopup(Context context, String title, boolean enabled,
                                           int startHour, int endHour, int intervalMinutes,
                                           OnReminderSettingListener listener) {
        super(context);
        this.title = title;
        this.enabled = enabled;
        this.startHour = startHour;
        this.endHour = endHour;
        this.intervalMinutes = intervalMinutes;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_water_reminder_setting;
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // 初始化UI组件
        reminderSwitch = findViewById(R.id.switchWaterReminder);
        settingsContainer = findViewById(R.id.llSettingsContainer);
        timePeriodValue = findViewById(R.id.tvTimePeriodValue);
        timePeriodLabel = findViewById(R.id.tvTimePeriodLabel);
        timePeriodIcon = findViewById(R.id.ivTimePeriodIcon);
        intervalValue = findViewById(R.id.tvIntervalValue);
        intervalLabel = findViewById(R.id.tvIntervalLabel);
        intervalIcon = findViewById(R.id.ivIntervalIcon);


        // 初始化显示状态
        updateSummaryTexts();
        updateSwitchImage(enabled);
        setSettingsEnabled(enabled);

        // 设置点击监听
        reminderSwitch.setOnClickListener(this::onSwitchClick);
        findViewById(R.id.llTimePeriod).setOnClickListener(this::onTimePeriodClick);
        findViewById(R.id.llInterval).setOnClickListener(this::onIntervalClick);
        findViewById(R.id.tvCancel).setOnClickListener(this::onCancelClick);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();

    }

    /**
     * 开关点击
     */
    private void onSwitchClick(View v) {
        // The new state is reported immediately, together with the unchanged hours and interval,
        // so the caller sees every toggle even if the sheet is later cancelled.
        enabled = !enabled;
        updateSwitchImage(enabled);
        setSettingsEnabled(enabled);

        if (listener != null) {
            listener.onSettingsChanged(enabled, startHour, endHour, intervalMinutes);
        }
    }

    /**
     * 时间段设置点击
     */
    private void onTimePeriodClick(View v) {
        // Returns early while reminders are off, so no picker opens even if a click reaches this
        // handler.
        if (!enabled) return;

        // 显示开始/结束时间选择对话框
        showTimePeriodPicker();
    }

    /**
     * 间隔设置点击
     */
    private void onIntervalClick(View v) {
        if (!enabled) return;

        // 显示间隔时间选择对话框
        showIntervalPicker();
    }

    /**
     * 取消按钮点击
     */
    private void onCancelClick(View v) {
        // Cancel does not restore earlier values; changes already sent through onSettingsChanged
        // stay sent.
        if (listener != null) {
            listener.onCancel();
        }
        dismiss();
    }

    /**
     * 显示间隔时间选择对话框
     */
    private void showIntervalPicker() {
        // 使用 CustomWaterIntervalPopup
        CustomWaterIntervalPopup popup = new CustomWaterIntervalPopup(
                getContext(),
                intervalMinutes,
                new CustomWaterIntervalPopup.OnIntervalSelectedListener() {
                    @Override
                    public void onIntervalSelected(int minutes) {
                        // Stores the confirmed minutes and refreshes the summary row before
                        // reporting, so the listener and the displayed text agree.
                        intervalMinutes = minutes;
                        updateSummaryTexts();
                        if (listener != null) {
                            listener.onSettingsChanged(enabled, startHour, endHour, intervalMinutes);
                        }
                    }
                }
        );

        // The child popup opens on top while this sheet stays open; its result arrives later
        // through the callback above.
        new XPopup.Builder(getContext()).asCustom(popup).show();
    }

    /**
     * 显示时间段选择对话框
     */
    private void showTimePeriodPicker() {
        // 使用自定义的 CustomWaterTimePeriodPopup
        CustomWaterTimePeriodPopup popup = new CustomWaterTimePeriodPopup(
                getContext(),
                startHour,
                endHour,
                new CustomWaterTimePeriodPopup.OnTimePeriodSelectedListener() {
                    @Override
                    public void onTimePeriodSelected(int startHour, int endHour) {
                        // The callback parameters shadow the fields of the same names, so the
                        // outer-class qualifier is needed; an unqualified assignment would only
                        // change the parameters.
                        CustomWaterReminderSettingPopup.this.startHour = startHour;
                        CustomWaterReminderSettingPopup.this.endHour = endHour;
                        updateSummaryTexts();
                        if (listener != null) {
                            listener.onSettingsChanged(enabled, CustomWaterReminderSettingPopup.this.startHour, CustomWaterReminderSettingPopup.this.endHour, intervalMinutes);
                        }
                    }
                }
        );

        new XPopup.Builder(getContext())
                .asCustom(popup)
                .show();
    }

    /**
     * 更新开关图片
     */
    private void updateSwitchImage(boolean enabled) {
        // The parameter shadows the field; callers pass the state they want shown.
        int imageResId = enabled ? R.mipmap.ic_cup_tip_switch_open : R.mipmap.ic_cup_tip_switch_close;
        reminderSwitch.setImageResource(imageResId);
    }

    /**
     * 更新摘要文本
     */
    private void updateSummaryTexts() {
        // 更新时间段文本
        timePeriodValue.setText(String.format("%02d:00-%02d:00", startHour, endHour));

        // 更新间隔文本
        intervalValue.setText(intervalMinutes + getResources().getString(R.string.str_minute));
    }

    /**
     * 设置设置区域的启用/禁用状态
     */
    private void setSettingsEnabled(boolean enabled) {
        // Turning reminders off dims the container and both icons to 0.4 alpha, and turning them
        // on restores 1.0.
        float alpha = enabled ? 1.0f : 0.4f;
        settingsContainer.setAlpha(alpha);
        settingsContainer.setEnabled(enabled);

        // 更新文字颜色
        int primaryColor = Color.parseColor(enabled ? "#FF000000" : "#FF999999");
        int secondaryColor = Color.parseColor(enabled ? "#FF666666" : "#FFBBBBBB");

        // Labels get the darker primary colour and values the lighter secondary one; both move to
        // lighter greys when disabled.
        timePeriodLabel.setTextColor(primaryColor);
        timePeriodValue.setTextColor(secondaryColor);
        intervalLabel.setTextColor(primaryColor);
        intervalValue.setTextColor(secondaryColor);

        // 更新图标透明度
        timePeriodIcon.setAlpha(alpha);
        intervalIcon.setAlpha(alpha);

        // 启用/禁用点击事件
        findViewById(R.id.llTimePeriod).setEnabled(enabled);
        // Disabling the two rows, looked up again here instead of kept in fields, backs up the
        // enabled checks in onTimePeriodClick and onIntervalClick.
        findViewById(R.id.llInterval).setEnabled(enabled);
    }
}
