/*
 * A bottom sheet that lets the user choose whether a time sticker shows a date, a date-time or a
 * time, and which value and patterns it uses. onCreate builds the chosen moment once from the
 * constructor's integer fields into a single 24-hour string of the form "yyyy-MM-dd HH:mm:ss".
 * Every date or time label is then derived from that string by converting it to the current date
 * or time pattern. Patterns change through a nested CustomFreeStyleFormatPopup, and values change
 * through a picker the presenter supplies, with the result returning over EventBus. Confirm hands
 * the mode, the string and both patterns to the callback.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.wrong.LabelDatePresenter;
import com.welmelio.peripage.mvp.presenter.wrong.LabelPresenter;
import com.welmelio.peripage.util.DateFormatUtils;
import com.jess.arms.mvp.BasePresenter;

import log.Logger;

import com.lxj.xpopup.util.XPopupUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.sticker.TimeSticker;

import click.ClickUtils;

import listener.OnFormatSelectListener;
import callback.OnTimeSelectListener;
import com.lxj.xpopup.XPopup;

/**
 * 自定义日期弹窗
 */
public class CustomFreeStyleDatePopup extends BaseBottomPopupView {

    /**
     * The popup never reads this sticker itself; it only passes it to the presenter when asking
     * for a picker.
     */
    private TimeSticker label;

    /**
     * Starts as the constructor argument, and handleClick overwrites it on each tab change. In
     * onCreate, any value other than 1001 or 1002 opens the date tab.
     */
    private int mode; //1000 date mode, 1001 datetime mode, 1002 time mode
    private LinearLayout dateModeLayout;
    private TextView dateModeView;
    private TextView dateTimeModeView;
    private TextView timeModeView;
    private View divider;
    private LinearLayout timeModeLayout;
    /**
     * May be null, in which case confirm only dismisses.
     */
    private OnTimeSelectListener callback;
    /**
     * Only a LabelPresenter or a LabelDatePresenter can supply a picker. With any other type,
     * tapping the date or time value does nothing.
     */
    private BasePresenter presenter;

    /**
     * A null or empty value falls back to the text preset in tvDateFormat. After onCreate it holds
     * whatever that view shows, so it is never null.
     */
    private String dateFormat;
    private String timeFormat;
    /**
     * These raw components are used once in onCreate to build defaultDateTime. They are written as
     * given, with no shift or range check.
     */
    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    private int second;
    private TextView dateFormatView;
    private TextView dateView;
    private TextView timeFormatView;
    private TextView timeView;
    /**
     * The one moment shared by every handler. Each accepted event 10212 replaces it, and confirm
     * passes it out.
     */
    private String defaultDateTime; //"yyyy-MM-dd HH:mm:ss"

    /**
     * Leaves both pattern fields null, so onCreate uses the patterns preset in the layout.
     */
    public CustomFreeStyleDatePopup(Context context, BasePresenter presenter, TimeSticker label, int mode, int year, int month, int day, int hour, int minute, int second, OnTimeSelectListener callback) {
        super(context);
        this.callback = callback;
        this.presenter = presenter;
        this.label = label;
        this.mode = mode;
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        this.second = second;
    }

    /**
     * Same as the shorter constructor but also seeds both patterns. An empty string is treated
     * like null.
     */
    public CustomFreeStyleDatePopup(Context context, BasePresenter presenter, TimeSticker label, int mode, int year, int month, int day, int hour, int minute, int second, String dateFormat, String timeFormat, OnTimeSelectListener callback) {
        super(context);
        this.callback = callback;
        this.presenter = presenter;
        this.label = label;
        this.mode = mode;
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        this.second = second;
        this.dateFormat = dateFormat;
        this.timeFormat = timeFormat;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_custom_free_style_date_popup;
    }

    @Override
    protected int getMaxHeight() {
        // Caps the sheet at 85% of the app height; for example, a 1600 px tall app gives at most
        // 1360 px.
        return (int) (XPopupUtils.getAppHeight(getContext()) * .85f);
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // Every view is looked up before the performClick calls below, because the tab handler
        // changes their selection and visibility.
        dateModeLayout = findViewById(R.id.llDateMode);
        dateModeView = findViewById(R.id.tvDateMode);
        dateTimeModeView = findViewById(R.id.tvDateTimeMode);
        divider = findViewById(R.id.line);
        timeModeLayout = findViewById(R.id.llTimeMode);
        timeModeView = findViewById(R.id.tvTimeMode);
        dateFormatView = findViewById(R.id.tvDateFormat);
        dateView = findViewById(R.id.tvDate);
        timeFormatView = findViewById(R.id.tvTimeFormat);
        timeView = findViewById(R.id.tvTime);
        // Every clickable element routes to handleClick, which dispatches on the view id.
        findViewById(R.id.close).setOnClickListener(this::handleClick);
        findViewById(R.id.tvConfirm).setOnClickListener(this::handleClick);
        dateModeView.setOnClickListener(this::handleClick);
        dateTimeModeView.setOnClickListener(this::handleClick);
        timeModeView.setOnClickListener(this::handleClick);
        dateFormatView.setOnClickListener(this::handleClick);
        dateView.setOnClickListener(this::handleClick);
        timeFormatView.setOnClickListener(this::handleClick);
        timeView.setOnClickListener(this::handleClick);

        // Registration must come before the picker can be opened, because picked values arrive
        // only as event 10212; it is undone in onDismiss().
        EventBus.getDefault().register(this);
        // The opening tab is chosen with performClick, so handleClick sets mode and visibility
        // exactly as a tap would. If that tab is already selected, the guard in handleClick
        // changes nothing.
        if (mode == 1001) {
            dateTimeModeView.performClick();
        } else if (mode == 1002) {
            timeModeView.performClick();
        } else {
            dateModeView.performClick();
        }
        // A non-empty passed pattern overrides the preset text. The two lines after read back the
        // text actually shown, so each field matches its label.
        if (!TextUtils.isEmpty(dateFormat)) {
            dateFormatView.setText(dateFormat);
        }
        if (!TextUtils.isEmpty(timeFormat)) {
            timeFormatView.setText(timeFormat);
        }
        dateFormat = dateFormatView.getText().toString();
        timeFormat = timeFormatView.getText().toString();
        int year_ = year;
        // Each component below 10 gets a leading zero: month 3 becomes "03", while 12 stays "12".
        // Year goes through plain %d and is never padded.
        String paddedMonth = (month < 10 ? String.format("0%d", month) : "" + month);
        String paddedDay = day < 10 ? String.format("0%d", day) : (day + "");
        String paddedHour = hour < 10 ? String.format("0%d", hour) : (hour + "");
        String paddedMinute = minute < 10 ? String.format("0%d", minute) : (minute + "");
        String paddedSecond = second < 10 ? String.format("0%d", second) : (second + "");
        defaultDateTime = String.format("%d-%s-%s %s:%s:%s", year_, paddedMonth, paddedDay, paddedHour, paddedMinute, paddedSecond);
        Logger.debug("mDefaultDateTime = " + defaultDateTime);
        String dateTimeFormat = "yyyy-MM-dd HH:mm:ss";
        // The stored string is always 24-hour, so it is parsed with "HH" even when a 12-hour time
        // format is chosen.
        if ("hh:mm:ss".equals(timeFormat) || "hh:mm".equals(timeFormat)) {
            dateTimeFormat = "yyyy-MM-dd HH:mm:ss";
        }
        try {
            // For the default date pattern, the date label is simply the part of the stored string
            // before the space, with no conversion. Other patterns go through convertFormat with
            // the parse pattern, the target pattern and the stored string.
            if (dateFormat.equals("yyyy-MM-dd")) {
                String[] splitDateTime = defaultDateTime.split(" ");
                dateView.setText(splitDateTime[0]);
            } else {
                String date = DateFormatUtils.getInstance().convertFormat(dateTimeFormat, dateFormat, defaultDateTime);
                dateView.setText(date);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The time label is filled even in date mode, where its row is hidden, so switching tabs
        // later shows a value.
        try {
            String time = DateFormatUtils.getInstance().convertFormat(dateTimeFormat, timeFormat, defaultDateTime);
            timeView.setText(time);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Pairs with the register call in onCreate. Without it, this popup would keep receiving
        // events after it closes.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    public void handleClick(View view) {
        int id = view.getId();
        // Taps that ClickUtils.isFastClick flags for this id are dropped before dispatch.
        if (ClickUtils.isFastClick(id)) return;
        switch (id) {
            case R.id.close: {
                dismiss();
            }
                break;
            case R.id.tvConfirm: {
                // Both patterns and the full 24-hour string are reported whatever the mode is.
                if (callback != null) {
                    callback.onTimeSelect(mode, defaultDateTime, dateFormat, timeFormat);
                }
                dismiss();
            }
                break;
            case R.id.tvDateMode: {
                // Each tab branch runs only when its tab is not yet selected. It sets mode, marks
                // exactly one tab as selected and sets which rows show: date mode shows the date
                // row only.
                if (!dateModeView.isSelected()) {
                    mode = 1000;
                    dateModeView.setSelected(true);
                    dateTimeModeView.setSelected(false);
                    timeModeView.setSelected(false);
                    dateModeLayout.setVisibility(View.VISIBLE);
                    divider.setVisibility(View.GONE);
                    timeModeLayout.setVisibility(View.GONE);
                }
            }
            break;
            case R.id.tvDateTimeMode: {
                // Date-time mode is the only case where both rows and the divider between them
                // show.
                if (!dateTimeModeView.isSelected()) {
                    mode = 1001;
                    dateModeView.setSelected(false);
                    dateTimeModeView.setSelected(true);
                    timeModeView.setSelected(false);
                    dateModeLayout.setVisibility(View.VISIBLE);
                    divider.setVisibility(View.VISIBLE);
                    timeModeLayout.setVisibility(View.VISIBLE);
                }
            }
            break;
            case R.id.tvTimeMode: {
                // Time mode shows the time row only.
                if (!timeModeView.isSelected()) {
                    mode = 1002;
                    dateModeView.setSelected(false);
                    dateTimeModeView.setSelected(false);
                    timeModeView.setSelected(true);
                    dateModeLayout.setVisibility(View.GONE);
                    divider.setVisibility(View.GONE);
                    timeModeLayout.setVisibility(View.VISIBLE);
                }
            }
            break;
            case R.id.tvDateFormat: {
                // Opens the wheel in date mode, starting on the current pattern. On selection, the
                // conversion runs first, and the field and labels change only if it succeeds, so a
                // failing pattern leaves the old one in place.
                CustomFreeStyleFormatPopup popup = new CustomFreeStyleFormatPopup(getContext(), true, dateFormat, new OnFormatSelectListener() {
                    @Override
                    public void onSelect(int index, String format) {
                        try {
                            String dateTimeFormat = "yyyy-MM-dd HH:mm:ss";
                            if ("hh:mm:ss".equals(timeFormat) || "hh:mm".equals(timeFormat)) {
                                dateTimeFormat = "yyyy-MM-dd HH:mm:ss";
                            }
                            String dateTime = DateFormatUtils.getInstance().convertFormat(dateTimeFormat, format, defaultDateTime);
                            dateFormat = format;
                            dateFormatView.setText(format);
                            dateView.setText(dateTime);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                // The wheel popup can close only through its own buttons, because back press,
                // outside touch and drag are all disabled.
                new XPopup.Builder(getContext())
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .enableDrag(false)
                        .asCustom(popup)
                        .show();
            }
            break;
            case R.id.tvTimeFormat: {
                // Same flow for the time pattern. Once it succeeds, the timeFormat checks in every
                // handler see the new pattern.
                CustomFreeStyleFormatPopup popup = new CustomFreeStyleFormatPopup(getContext(), false, timeFormat, new OnFormatSelectListener() {
                    @Override
                    public void onSelect(int index, String format) {
                        try {
                            String dateTimeFormat = "yyyy-MM-dd HH:mm:ss";
                            if ("hh:mm:ss".equals(timeFormat) || "hh:mm".equals(timeFormat)) {
                                dateTimeFormat = "yyyy-MM-dd HH:mm:ss";
                            }
                            // The parse pattern stays 24-hour, because defaultDateTime is always
                            // stored that way.
                            String dateTime = DateFormatUtils.getInstance().convertFormat(dateTimeFormat, format, defaultDateTime);
                            timeFormat = format;
                            timeFormatView.setText(format);
                            timeView.setText(dateTime);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                new XPopup.Builder(getContext())
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .enableDrag(false)
                        .asCustom(popup)
                        .show();
            }
            break;
            case R.id.tvDate: {
                // The second argument is true here and false in the tvTime branch. onEvent
                // likewise refreshes the date label when the event's Boolean is true, and the time
                // label when it is false.
                com.bigkoo.pickerview.view.BasePickerView pickerView = null;
                if (presenter instanceof LabelPresenter)
                    pickerView = ((LabelPresenter) presenter).getTimePickerView(mode, true, dateFormat, label, defaultDateTime);
                else if (presenter instanceof LabelDatePresenter)
                    pickerView = ((LabelDatePresenter) presenter).getTimePickerView(mode, true, dateFormat, label, defaultDateTime);
                // A presenter of another type leaves pickerView null, so the tap has no effect.
                if (pickerView != null)
                    pickerView.show();
            }
            break;
            case R.id.tvTime: {
                // Time-row counterpart of the branch above, passing false and the time pattern.
                com.bigkoo.pickerview.view.BasePickerView pickerView = null;
                if (presenter instanceof LabelPresenter)
                    pickerView = ((LabelPresenter) presenter).getTimePickerView(mode, false, timeFormat, label, defaultDateTime);
                else if (presenter instanceof LabelDatePresenter)
                    pickerView = ((LabelDatePresenter) presenter).getTimePickerView(mode, false, timeFormat, label, defaultDateTime);
                if (pickerView != null)
                    pickerView.show();
            }
            break;
        }
    }

    /**
     * Runs on the main thread, so it may touch views directly. Only code 10212 is handled, and
     * only when its message is a String and its object a Boolean; anything else is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        switch (event.getEventCode()) {
            case 10212:
                Object date = event.getMessage();
                Object update = event.getObject();
                if (date instanceof String && update instanceof Boolean) {
                    // The string replaces the stored moment before either branch runs. Confirm and
                    // later pattern changes therefore use it even if the label conversion below
                    // fails. Only one label is refreshed; the other keeps its earlier text.
                    defaultDateTime = (String) date;
                    if ((boolean) update) {
                        try {
                            String dateTimeFormat = "yyyy-MM-dd HH:mm:ss";
                            if ("hh:mm:ss".equals(timeFormat) || "hh:mm".equals(timeFormat)) {
                                dateTimeFormat = "yyyy-MM-dd HH:mm:ss";
                            }
                            // Unlike onCreate, the default date pattern is converted here rather
                            // than split at the space.
                            String dateTime = DateFormatUtils.getInstance().convertFormat(dateTimeFormat, dateFormat, defaultDateTime);
                            dateView.setText(dateTime);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            String dateTimeFormat = "yyyy-MM-dd HH:mm:ss";
                            if ("hh:mm:ss".equals(timeFormat) || "hh:mm".equals(timeFormat)) {
                                dateTimeFormat = "yyyy-MM-dd HH:mm:ss";
                            }
                            String timeStr = DateFormatUtils.getInstance().convertFormat(dateTimeFormat, timeFormat, defaultDateTime);
                            timeView.setText(timeStr);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
        }
    }
}
