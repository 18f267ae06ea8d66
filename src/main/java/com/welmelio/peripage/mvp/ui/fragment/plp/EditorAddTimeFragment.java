/*
 * A date-and-time picker screen: five scroll wheels (year, month, day, hour, minute) plus three
 * format tabs (full, date only, month-day) drive the int fields year to minute, which the wheel
 * listeners update as the user scrolls. An EditorContentBean arrives over EventBus with the tag
 * "action_get_add_time" and either restores its stored parts onto the wheels or resets them to the
 * current time. Pressing finish writes the fields and the chosen format back into that same bean
 * and posts it as "action_time_finish". initView must assign the wheel fields before
 * initData(Bundle) builds the wheels, and the bean event must arrive before finish is pressed.
 */
package com.welmelio.peripage.mvp.ui.fragment.plp;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.contrarywind.view.WheelView;
import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingFragment;
import com.welmelio.peripage.databinding.FragmentEditorAddTimeBinding;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.model.entity.plp.EditorContentBean;
import com.welmelio.peripage.mvp.presenter.wrong.EditorAddTimePresenter;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.NumberFormatUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.jess.arms.di.component.AppComponent;
import contract.EditorAddTimeView;
import app.di.EditorAddTimeComponentImpl;

public class EditorAddTimeFragment extends BaseBindingFragment<EditorAddTimePresenter, FragmentEditorAddTimeBinding> implements EditorAddTimeView
{
    /**
     * Format tabs; selectDateType marks exactly one of them as selected for types 0, 1 and 2.
     */
    private TextView ymdhmTab;
    private TextView ymdTab;
    private TextView mdTab;
    /**
     * Each wheel shows one of the Integer lists below through its own ListWheelAdapter.
     */
    private WheelView yearWheel;//年
    private WheelView monthWheel;//月
    private WheelView dayWheel;//日
    private WheelView hourWheel;//时
    private WheelView minuteWheel;//分

    /**
     * Gaps between wheels: spaceFirst shows for types 0 and 1, while spaceSecond and spaceThird
     * show only for type 0.
     */
    private Space spaceFirst;
    private Space spaceSecond;
    private Space spaceThird;

    /**
     * The current selection: month runs from 1 to 12, day starts at 1, hour runs from 0 to 23 and
     * minute from 0 to 59; finish reads these values rather than the wheels.
     */
    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    /**
     * Always one of the three format strings and kept in step with the selected tab; the finish
     * handler stores it in the bean.
     */
    private String dateType = "EDITOR_ADD_TIME_DATE_YMDHM";

    /**
     * Raw lists holding Integers, and each adapter keeps a reference to the same list. The setup
     * methods append without clearing, so a list must be empty before its setup method runs, which
     * is why the listeners and the reset path clear them first.
     */
    private List years = new ArrayList<>();
    private List months = new ArrayList<>();
    private List days = new ArrayList<>();
    private List hours = new ArrayList<>();
    private List minutes = new ArrayList<>();

    /**
     * Null until the "action_get_add_time" event delivers a bean; the finish branch of onClick
     * writes into it.
     */
    private EditorContentBean content;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent)
    {
        // Builds the component from the app component and this view, then injects into this
        // fragment.
        EditorAddTimeComponentImpl.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }
    @Override
    protected FragmentEditorAddTimeBinding inflateBinding(LayoutInflater inflater, ViewGroup container)
    {
        // Inflates with no parent container, so the root view takes no layout params from the
        // container argument.
        return FragmentEditorAddTimeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState)
    {
        // The month is shifted by one before being matched against the month list, which holds 1
        // to 12.
        year = NumberFormatUtil.getCurrentYear();
        month = NumberFormatUtil.getCurrentMonth() + 1;
        day = NumberFormatUtil.getCurrentDay();
        hour = NumberFormatUtil.getCurrentHour();
        minute = NumberFormatUtil.getCurrentMinute();

        // Year and month must be set up before the day wheel, because the day count depends on
        // both; type 0 matches the initial value of dateType.
        setupYearWheel(year);
        setupMonthWheel();
        setupDayWheel();
        setupHourWheel();
        setupMinuteWheel();
        selectDateType(0);
    }

    @Override
    protected void initView()
    {
        // Caches the binding's views so the setup methods and selectDateType can use them.
        ymdhmTab =binding.tvYearMonthDayHourMin;
        ymdTab =binding.tvYearMonthDay ;
        mdTab =  binding.tvMonthDay;
        yearWheel = binding.wheelViewYear;
        monthWheel = binding.wheelViewMonth;
        dayWheel = binding.wheelViewDate;
        hourWheel = binding.wheelViewHour;
        minuteWheel = binding.wheelViewMin;
        spaceFirst =  binding.spaceYear;
        spaceSecond =  binding.spaceHour ;
        spaceThird =  binding.spaceMin ;
    }

    @Override
    protected void initData()
    {
        // Every clickable view routes to onClick, which branches on the view id.
        binding.imgCancel.setOnClickListener(this::onClick);
        binding.imgFinish.setOnClickListener(this::onClick);
        binding.tvYearMonthDayHourMin.setOnClickListener(this::onClick);
        binding.tvYearMonthDay.setOnClickListener(this::onClick);
        binding.tvMonthDay.setOnClickListener(this::onClick);
        binding.tvCurrentTime.setOnClickListener(this::onClick);
    }

    /**
     * No loading indicator is shown for this screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
    }

    public void onClick(View view)
    {
        int viewId =view.getId();
        if(viewId == R.id.imgCancel)
        {
            // Cancel posts only the tag and leaves the bean untouched.
            EventBus.getDefault().post(new MessageEvent("action_fuction_id", "EDITOR_ADD_TIME_CANCEL"));
        }
        else if(viewId == R.id.imgFinish)
        {
            // All five parts are copied whatever the format, so a date-only or month-day choice
            // still carries an hour and minute.
            content.setTimeDateType(dateType);

            content.setTimeYear(year);
            content.setTimeMonth(month);
            content.setTimeDay(day);
            content.setTimeHour(hour);
            content.setTimeMinute(minute);

            EventBus.getDefault().post(new MessageEvent("action_time_finish", content));
        }
        else if(viewId == R.id.tv_y_m_d_h_m)
        {
            // Switching format only changes visibility and dateType; the selected values stay as
            // they were.
            selectDateType(0);
            dateType = "EDITOR_ADD_TIME_DATE_YMDHM";
        }
        else if(viewId == R.id.tv_y_m_d)
        {
            selectDateType(1);
            dateType = "EDITOR_ADD_TIME_DATE_YMD";
        }
        else if(viewId == R.id.tv_m_d)
        {
            selectDateType(2);
            dateType = "EDITOR_ADD_TIME_DATE_MD";
        }
        else if(viewId == R.id.tv_current_time)
        {
            // Resets the fields to now, then moves each wheel to the index holding that value.
            year = NumberFormatUtil.getCurrentYear();
            month = NumberFormatUtil.getCurrentMonth() + 1;
            day = NumberFormatUtil.getCurrentDay();
            hour = NumberFormatUtil.getCurrentHour();
            minute = NumberFormatUtil.getCurrentMinute();

            // Stays at 0, the first listed year, if the current year is not in the list.
            int yearIndex = 0;
            for(int i=0;i<years.size();i++) {
                if((int)years.get(i) == year) {
                    yearIndex = i;
                    break;
                }
            }
            yearWheel.setCurrentItem(yearIndex);

            // when no match is found, the previous wheel's index is kept
            int monthIndex = yearIndex;
            for(int i=0;i<months.size();i++) {
                if((int)months.get(i) == month) {
                    monthIndex = i;
                    break;
                }
            }
            monthWheel.setCurrentItem(monthIndex);

            int dayIndex = monthIndex;
            for(int i=0;i<days.size();i++) {
                if((int)days.get(i) == day) {
                    dayIndex = i;
                    break;
                }
            }
            dayWheel.setCurrentItem(dayIndex);

            // Hours and minutes are listed from 0 in order, so a value equals its index: hour 14
            // selects index 14.
            hourWheel.setCurrentItem(hour);
            minuteWheel.setCurrentItem(minute);
        }
    }

    /**
     * Fills years with 120 entries and selects the year field's value; when year equals cy it sits
     * at index 99, since the list starts at cy - 99.
     */
    private void setupYearWheel(int cy)
    {
        // ascending years from cy - 99 to cy + 20
        for (int j = 0; j < 120; j++) {
            int item = cy + 20 - j;
            years.add(0, item);
        }
        // Only the year wheel is non-cyclic; the month, day, hour and minute wheels wrap around.
        yearWheel.setCyclic(false);
        yearWheel.setTypeface(Typeface.DEFAULT);
        int selectIndex = 0;
        for(int i=0;i<years.size();i++) {
            if((int)years.get(i) == year) {
                selectIndex = i;
                break;
            }
        };
        yearWheel.setCurrentItem(selectIndex);
        yearWheel.setItemsVisibleCount(4);
        // A new year can change February's length, so both the month and day lists are cleared and
        // rebuilt in that order, keeping the month and clamping the day.
        yearWheel.setOnItemSelectedListener(new com.contrarywind.listener.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                months.clear();
                days.clear();
                year = (int)years.get(index);
                setupMonthWheel();
                setupDayWheel();
            }
        });

        // The adapter shares the years list itself, so later changes to the list show on this
        // wheel.
        ListWheelAdapter adapter = new ListWheelAdapter(years);
        yearWheel.setAdapter(adapter);
    }

    /**
     * Months 1 to 12, with the wheel placed on the month field, or on January if no match is
     * found.
     */
    private void setupMonthWheel() {
        for (int j = 1; j < 13; j++) {
            months.add(j);
        }
        int selectIndex = 0;
        for(int i=0;i<months.size();i++) {
            if((int)months.get(i) == month) {
                selectIndex = i;
                break;
            }
        }

        monthWheel.setTypeface(Typeface.DEFAULT);
        monthWheel.setCyclic(true);
        monthWheel.setCurrentItem(selectIndex);
        monthWheel.setItemsVisibleCount(4);
        // A month change rebuilds only the day list, since the month list never varies.
        monthWheel.setOnItemSelectedListener(new com.contrarywind.listener.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                days.clear();
                month = (int)months.get(index);
                setupDayWheel();
            }
        });

        ListWheelAdapter adapter = new ListWheelAdapter(months);
        monthWheel.setAdapter(adapter);
    }

    private void setupDayWheel() {
        // The helper gives the length of the selected month; month 2 gives a different count in
        // leap and non-leap years.
        int mDayCount = CommonUtil.getInstance().getDaysInMonth(year, month);
        for (int j = 1; j < mDayCount + 1; j++) {
            days.add(j);
        }
        dayWheel.setTypeface(Typeface.DEFAULT);
        dayWheel.setCyclic(true);
        // Days start at 1, so the index is day - 1; for example day 15 selects index 14. A day
        // past the new month's length is clamped to the month's last day.
        if (day > mDayCount) {
            day = mDayCount;
        }
        dayWheel.setCurrentItem(day-1);
        dayWheel.setItemsVisibleCount(4);
        dayWheel.setOnItemSelectedListener(new com.contrarywind.listener.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Stores the day value at the index, which is index + 1.
                day = (int)days.get(index);
            }
        });

        ListWheelAdapter adapter = new ListWheelAdapter(days);
        dayWheel.setAdapter(adapter);
    }

    /**
     * Hours 0 to 23, selecting the hour field, or 0 if no match is found.
     */
    private void setupHourWheel() {
        for (int j = 0; j < 24; j++) {
            hours.add(j);
        }
        hourWheel.setCyclic(true);
        int selectIndex = 0;
        for(int i=0;i<hours.size();i++) {
            if((int)hours.get(i) == hour) {
                selectIndex = i;
                break;
            }
        }
        hourWheel.setTypeface(Typeface.DEFAULT);
        hourWheel.setCurrentItem(selectIndex);
        hourWheel.setItemsVisibleCount(4);
        hourWheel.setOnItemSelectedListener(new com.contrarywind.listener.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                hour = (int)hours.get(index);
            }
        });

        ListWheelAdapter adapter = new ListWheelAdapter(hours);
        hourWheel.setAdapter(adapter);
    }

    private void setupMinuteWheel() {
        // Minutes 0 to 59, selecting the minute field, or 0 if no match is found.
        for (int j = 0; j < 60; j++) {
            minutes.add(j);
        }
        minuteWheel.setCyclic(true);
        int selectIndex = 0;
        for(int i=0;i<minutes.size();i++) {
            if((int)minutes.get(i) == minute) {
                selectIndex = i;
                break;
            }
        }
        minuteWheel.setTypeface(Typeface.DEFAULT);
        minuteWheel.setCurrentItem(selectIndex);
        minuteWheel.setItemsVisibleCount(4);
        minuteWheel.setOnItemSelectedListener(new com.contrarywind.listener.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                minute = (int)minutes.get(index);
            }
        });

        ListWheelAdapter adapter = new ListWheelAdapter(minutes);
        minuteWheel.setAdapter(adapter);
    }

    /**
     * Hides every optional wheel and gap and clears all tabs, then shows the set for the type; the
     * month and day wheels are never hidden. Any other type leaves no tab selected and only month
     * and day visible.
     */
    private void selectDateType(int type)
    {
        ymdTab.setSelected(false);
        mdTab.setSelected(false);
        ymdhmTab.setSelected(false);
        spaceFirst.setVisibility(View.GONE);
        spaceSecond.setVisibility(View.GONE);
        spaceThird.setVisibility(View.GONE);
        yearWheel.setVisibility(View.GONE);
        hourWheel.setVisibility(View.GONE);
        minuteWheel.setVisibility(View.GONE);

        if(type == 0)
        {
            yearWheel.setVisibility(View.VISIBLE);

            ymdhmTab.setSelected(true);
            spaceFirst.setVisibility(View.VISIBLE);
            spaceSecond.setVisibility(View.VISIBLE);
            spaceThird.setVisibility(View.VISIBLE);
            hourWheel.setVisibility(View.VISIBLE);
            minuteWheel.setVisibility(View.VISIBLE);
        }
        else if(type == 1)
        {
            yearWheel.setVisibility(View.VISIBLE);
            ymdTab.setSelected(true);
            spaceFirst.setVisibility(View.VISIBLE);
        }
        else if(type == 2)
        {
            mdTab.setSelected(true);
        }
    }

    /**
     * Presents a list to a wheel by turning each element into its string form.
     */
    private class ListWheelAdapter implements com.contrarywind.adapter.WheelAdapter {
        private List items = new ArrayList<>();

        public ListWheelAdapter(List items) {
            this.items = items;
        }
        @Override
        public int getItemsCount() {
            return items != null ? items.size() : 0;
        }

        @Override
        public String getItem(int index) {
            // An empty or null list gives an empty string, and getItemsCount reports 0 in that
            // case.
            return items != null && items.size() > 0 ? String.valueOf(items.get(index)) : "";
        }
    }

    /**
     * EventBus calls this on the main thread, where the wheel and tab views are changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateTextWithTag(MessageEvent messageEvent)
    {
        String tagId = messageEvent.getTagId();
        // Events with other tags, or whose payload is not an EditorContentBean, are ignored.
        if(tagId.equals("action_get_add_time"))
        {
            Object data = messageEvent.getMessage();
            if(data instanceof EditorContentBean) {
                content = (EditorContentBean)data;

                // With a stored time, each part is restored: an empty list is built around the
                // value, otherwise the wheel is moved to the matching index.
                if(!TextUtils.isEmpty(content.getTime())) {
                    year = content.getTimeYear();

                    int yearIndex = 0;
                    if(years.size() != 0) {
                        for(int i=0;i<years.size();i++) {
                            if((int)years.get(i) == year) {
                                yearIndex = i;
                                break;
                            }
                        }
                        yearWheel.setCurrentItem(yearIndex);
                    } else {
                        // The year list is still empty, so it is built with the stored year
                        // selected.
                        setupYearWheel(year);
                    }

                    month = content.getTimeMonth();

                    // when no match is found, the previous wheel's index is kept
                    int monthIndex = yearIndex;
                    if(months.size() != 0) {
                        for(int i=0;i<months.size();i++) {
                            if((int)months.get(i) == month) {
                                monthIndex = i;
                                break;
                            }
                        }
                        monthWheel.setCurrentItem(monthIndex);
                    } else {
                        setupMonthWheel();
                    }

                    day = content.getTimeDay();

                    int dayIndex = monthIndex;
                    if(days.size() != 0) {
                        for(int i=0;i<days.size();i++) {
                            if((int)days.get(i) == day) {
                                dayIndex = i;
                                break;
                            }
                        }
                        dayWheel.setCurrentItem(dayIndex);
                    } else {
                        setupDayWheel();
                    }

                    hour = content.getTimeHour();
                    if(hours.size() == 0) {
                        setupHourWheel();
                    } else {
                        // Uses the hour as the index, which works because the hours list is 0 to
                        // 23 in order.
                        hourWheel.setCurrentItem(hour);
                    }

                    minute = content.getTimeMinute();
                    if(minutes.size() == 0) {
                        setupMinuteWheel();
                    } else {
                        minuteWheel.setCurrentItem(minute);
                    }
                } else {
                    // 设置默认显示
                    year = NumberFormatUtil.getCurrentYear();
                    month = NumberFormatUtil.getCurrentMonth() + 1;
                    day = NumberFormatUtil.getCurrentDay();

                    hour = NumberFormatUtil.getCurrentHour();
                    minute = NumberFormatUtil.getCurrentMinute();

                    years.clear();
                    months.clear();
                    days.clear();
                    hours.clear();
                    minutes.clear();
                    setupYearWheel(year);
                    setupMonthWheel();
                    setupDayWheel();
                    setupHourWheel();
                    setupMinuteWheel();
                }

                // A stored format other than the three known strings, or none at all, leaves the
                // tab and dateType unchanged.
                if("EDITOR_ADD_TIME_DATE_YMDHM".equals(content.getTimeDateType()))
                {
                    selectDateType(0);
                    dateType = "EDITOR_ADD_TIME_DATE_YMDHM";
                }
                else if("EDITOR_ADD_TIME_DATE_YMD".equals(content.getTimeDateType()))
                {
                    selectDateType(1);
                    dateType = "EDITOR_ADD_TIME_DATE_YMD";
                }
                else if("EDITOR_ADD_TIME_DATE_MD".equals(content.getTimeDateType()))
                {
                    selectDateType(2);
                    dateType = "EDITOR_ADD_TIME_DATE_MD";
                }
            }
        }
    }

    /**
     * Takes no arguments; the bean arrives later through the event.
     */
    public static EditorAddTimeFragment newInstance()
    {
        return new EditorAddTimeFragment();
    }

}
