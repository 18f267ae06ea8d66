/*
 * Shows a date-range picker popup with one year/month/day wheel set for the start date and one for
 * the end date, both starting at today and never going past it. onCreate binds the views, sets
 * both dates to today and fills the wheels. The populate methods then rebuild the month and day
 * lists whenever a year or month wheel changes. onClick moves between the summary row and the two
 * wheel editors, checks that start is not after end, and sends the result to
 * OnDateSelectedListener. The shared int fields hold the live selection for each side, and the
 * list fields back the wheel adapters.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.welmelio.peripage.R;
import com.welmelio.peripage.util.ToastUtils;

import com.lxj.xpopup.util.XPopupUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import com.contrarywind.adapter.WheelAdapter;

import me.jessyan.autosize.utils.ScreenUtils;

import com.contrarywind.listener.OnItemSelectedListener;

public class CustomPlpDatePopup extends BasePositionPopupView {

    private LinearLayout rootLayout;
    private LinearLayout topLayout;

    private LinearLayout showDateLayout;
    private LinearLayout startDateLayout;
    private WheelView startYearWheel;
    private WheelView startMonthWheel;
    private WheelView startDayWheel;
    private TextView startDateText;
    private LinearLayout endDateLayout;
    private WheelView endYearWheel;
    private WheelView endMonthWheel;
    private WheelView endDayWheel;
    private TextView endDateText;
    private TextView resetText;

    /**
     * These Integer lists hold the wheel contents, and each adapter keeps the same list object it
     * was given. Every populate method appends without clearing, so callers must clear a list
     * before filling it again, as the wheel listeners do.
     */
    private List startYears = new ArrayList();
    private List startMonths = new ArrayList();
    private List startDays = new ArrayList();
    private List endYears = new ArrayList();
    private List endMonths = new ArrayList();
    private List endDays = new ArrayList();

    /**
     * True while the start side is being edited. It decides which wheels syncWheels moves and
     * which summary text a confirm updates. It is set by the constructor and again by tapping
     * either date text.
     */
    private boolean startSelected;
    private OnDateSelectedListener dateListener;

    /**
     * The live selection for each side, with months counted from 1. Wheel listeners write these as
     * the user scrolls, so before a confirm they can differ from what the date texts show.
     */
    private int startYear;
    private int startMonth;
    private int startDay;
    private int endYear;
    private int endMonth;
    private int endDay;

    public CustomPlpDatePopup(Context context, boolean isStartDate, OnDateSelectedListener listener) {
        super(context);
        this.startSelected = isStartDate;
        this.dateListener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        rootLayout = findViewById(R.id.rootView);
        topLayout = findViewById(R.id.topView);
        showDateLayout = findViewById(R.id.llShowDate);
        startDateLayout = findViewById(R.id.llSelectedStartDate);
        startYearWheel = findViewById(R.id.wheelViewStartYear);
        startMonthWheel = findViewById(R.id.wheelViewStartMonth);
        startDayWheel = findViewById(R.id.wheelViewStartDate);
        startDateText = findViewById(R.id.tvStartDate);
        endDateLayout = findViewById(R.id.llSelectedEndDate);
        endYearWheel = findViewById(R.id.wheelViewEndYear);
        endMonthWheel = findViewById(R.id.wheelViewEndMonth);
        endDayWheel = findViewById(R.id.wheelViewEndDate);
        endDateText = findViewById(R.id.tvEndDate);
        resetText = findViewById(R.id.tvReset);

        // Every click goes to onClick. topView has no case there, so it gets a listener only to
        // take taps that would otherwise reach rootView and dismiss the popup.
        rootLayout.setOnClickListener(this::onClick);
        topLayout.setOnClickListener(this::onClick);
        resetText.setOnClickListener(this::onClick);
        findViewById(R.id.tvConfirm).setOnClickListener(this::onClick);
        startDateText.setOnClickListener(this::onClick);
        endDateText.setOnClickListener(this::onClick);

        // Both layouts are stretched to the screen width, and the top bar is padded down by the
        // status bar height so its content sits below it.
        int[] screenSize = ScreenUtils.getScreenSize(getContext());
        int statusBarHeight = ScreenUtils.getStatusBarHeight();
        rootLayout.getLayoutParams().width = screenSize[0];
        topLayout.getLayoutParams().width = screenSize[0];
        topLayout.setPaddingRelative(0, statusBarHeight, 0, 0);
        // Calendar.MONTH counts from zero, so 1 is added. For example, the fourth month comes back
        // as 3 and is stored as 4.
        Calendar calendar = Calendar.getInstance();
        startYear = calendar.get(Calendar.YEAR);
        startMonth = calendar.get(Calendar.MONTH) + 1;
        startDay = calendar.get(Calendar.DAY_OF_MONTH);
        endYear = calendar.get(Calendar.YEAR);
        endMonth = calendar.get(Calendar.MONTH) + 1;
        endDay = calendar.get(Calendar.DAY_OF_MONTH);
        // A one-digit month or day gets ".0" as its separator instead of ".". For example, year Y,
        // month 3, day 7 shows as "Y.03.07", while month 11, day 25 shows as "Y.11.25".
        startDateText.setText(String.format("%d%s%d%s%d", startYear,startMonth>=10?".":".0", startMonth,startDay>=10?".":".0", startDay));
        endDateText.setText(String.format("%d%s%d%s%d", endYear,endMonth>=10?".":".0", endMonth,endDay>=10?".":".0", endDay));

        // Years go first because the month range depends on the year, and months go before days
        // because the day range depends on the month. The lists must be empty at this point
        // because each method appends.
        populateStartYears(startYear);
        populateStartMonths();
        populateStartDays();
        populateEndYears(endYear);
        populateEndMonths();
        populateEndDays();
    }
    @Override
    protected void onShow() {
        super.onShow();
    }
    @Override
    protected void onDismiss() {
        super.onDismiss();
    }
    /**
     * Setting the date to day 1 first keeps it valid in the target month. Rolling DATE back by one
     * then wraps within that month to its last day without changing the month. For example, month
     * 2 of a leap year gives 29, and month 4 gives 30.
     */
    private int getDaysInMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DATE, 1);
        calendar.roll(Calendar.DATE, -1);
        return calendar.get(Calendar.DATE);
    }
    /**
     * The last day offered is today's day of the month when the end year and month are the current
     * ones. Otherwise it is the real length of the month. So if today is the 12th of the current
     * month, the list is 1..12.
     */
    private void populateEndDays() {
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        int maxDay = currentYear == endYear ? (currentMonth == endMonth ? calendar.get(Calendar.DAY_OF_MONTH) : getDaysInMonth(endYear, endMonth)) : getDaysInMonth(endYear, endMonth);
        for (int day = 1; day < maxDay + 1; day++) {
            endDays.add(day);
        }
        // The stored day is clamped to the new range. For example, endDay 31 becomes 30 after
        // switching to a 30-day month. This keeps the wheel index endDay - 1 inside the list.
        endDay = Math.min(endDay, maxDay);
        endDayWheel.setTypeface(Typeface.DEFAULT);
        endDayWheel.setCyclic(false);
        endDayWheel.setCurrentItem(endDay - 1);
        endDayWheel.setItemsVisibleCount(4);
        // Picking a day only updates endDay, because nothing else depends on it.
        endDayWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                endDay = (int) endDays.get(index);
            }
        });
        // A new adapter is set each time so the wheel reads the refilled list and its new count.
        CustomPlpDatePopup.DayWheelAdapter dayWheelAdapter = new CustomPlpDatePopup.DayWheelAdapter(endDays);
        endDayWheel.setAdapter(dayWheelAdapter);

    }
    /**
     * In the current year, months run only up to the current month. Any other year gets all 12.
     * Because the list is always 1..N, its size equals the largest month it holds.
     */
    private void populateEndMonths() {
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = currentYear == endYear ? calendar.get(Calendar.MONTH) + 1 : 12;
        for (int month = 1; month < currentMonth + 1; month++) {
            endMonths.add(month);
        }
        // Clamps endMonth to that largest month. For example, if the current month is 5 and
        // endMonth was 9 from an earlier year, it becomes 5.
        endMonth = Math.min(endMonth, endMonths.size());
        int selectIndex = 0;
        for (int i = 0; i < endMonths.size(); i++) {
            // While the start side is selected, the month matched is startMonth rather than
            // endMonth. If there is no match, index 0 is used.
            if ((int) endMonths.get(i) == (startSelected ? startMonth : endMonth)) {
                selectIndex = i;
                break;
            }
        }


        endMonthWheel.setTypeface(Typeface.DEFAULT);
        endMonthWheel.setCyclic(false);
        endMonthWheel.setCurrentItem(selectIndex);
        endMonthWheel.setItemsVisibleCount(4);
        // Changing the month rebuilds the day list, which is cleared first because populateEndDays
        // appends. This lets the day range follow the month's length or today's day.
        endMonthWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                endDays.clear();
                endMonth = (int) endMonths.get(index);
                populateEndDays();
            }
        });
        CustomPlpDatePopup.MonthWheelAdapter monthWheelAdapter = new CustomPlpDatePopup.MonthWheelAdapter(endMonths);
        endMonthWheel.setAdapter(monthWheelAdapter);
    }

    /**
     * Uses the same range rules as the end days: up to today's day in the current year and month,
     * otherwise the full month length from getDaysInMonth.
     */
    private void populateStartDays() {
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        int maxDay = currentYear == startYear ? (currentMonth == startMonth ? calendar.get(Calendar.DAY_OF_MONTH) : getDaysInMonth(startYear, startMonth)) : getDaysInMonth(startYear, startMonth);
        for (int day = 1; day < maxDay + 1; day++) {
            startDays.add(day);
        }
        // Clamps startDay the same way, so startDay - 1 is a valid index into a list that starts
        // at 1.
        startDay = Math.min(startDay, maxDay);
        startDayWheel.setTypeface(Typeface.DEFAULT);
        startDayWheel.setCyclic(false);
        startDayWheel.setCurrentItem(startDay - 1);
        startDayWheel.setItemsVisibleCount(4);
        startDayWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                startDay = (int) startDays.get(index);
            }
        });
        CustomPlpDatePopup.DayWheelAdapter dayWheelAdapter = new CustomPlpDatePopup.DayWheelAdapter(startDays);
        startDayWheel.setAdapter(dayWheelAdapter);
    }

    /**
     * Uses the same month range rules as the end side. The list is 1..current month for the
     * current year and 1..12 for earlier years, and startMonth is clamped to its size.
     */
    private void populateStartMonths() {
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = currentYear == startYear ? calendar.get(Calendar.MONTH) + 1 : 12;
        for (int month = 1; month < currentMonth + 1; month++) {
            startMonths.add(month);
        }
        startMonth = Math.min(startMonth, startMonths.size());
        int selectIndex = 0;
        for (int i = 0; i < startMonths.size(); i++) {
            if ((int) startMonths.get(i) == startMonth) {
                selectIndex = i;
                break;
            }
        }
        startMonthWheel.setTypeface(Typeface.DEFAULT);
        startMonthWheel.setCyclic(false);
        startMonthWheel.setCurrentItem(selectIndex);
        startMonthWheel.setItemsVisibleCount(4);
        // Clears the day list before rebuilding it, because populateStartDays adds to whatever is
        // already there.
        startMonthWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                startDays.clear();
                startMonth = (int) startMonths.get(index);
                populateStartDays();
            }
        });
        CustomPlpDatePopup.MonthWheelAdapter monthWheelAdapter = new CustomPlpDatePopup.MonthWheelAdapter(startMonths);
        startMonthWheel.setAdapter(monthWheelAdapter);
    }

    /**
     * Inserting each value at index 0 gives ascending order, from 49 years back up to currentYear.
     * This puts currentYear at index 49, which is where the search loop below lands for today's
     * year.
     */
    private void populateEndYears(int currentYear) {
        for (int i = 0; i < 50; i++) {
            endYears.add(0, currentYear - i);
        }
        endYearWheel.setCyclic(false);
        int index = 0;
        for (int i = 0; i < endYears.size(); i++) {
            if ((int) endYears.get(i) == endYear) {
                index = i;
                break;
            }
        }
        endYearWheel.setTypeface(Typeface.DEFAULT);
        endYearWheel.setCurrentItem(index);
        endYearWheel.setItemsVisibleCount(4);
        // Both lists are cleared first. Months are rebuilt before days so that endMonth is clamped
        // before the day range is worked out from it.
        endYearWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int i) {
                endMonths.clear();
                endDays.clear();
                endYear = (int) endYears.get(i);
                populateEndMonths();
                populateEndDays();
            }
        });
        CustomPlpDatePopup.YearWheelAdapter yearWheelAdapter = new CustomPlpDatePopup.YearWheelAdapter(endYears);
        endYearWheel.setAdapter(yearWheelAdapter);
    }

    /**
     * Builds the same 50-year ascending list for the start side. Its listener also clears and
     * rebuilds months, then days, in that order.
     */
    private void populateStartYears(int currentYear) {
        for (int i = 0; i < 50; i++) {
            startYears.add(0, currentYear - i);
        }
        startYearWheel.setCyclic(false);
        int index = 0;
        for (int i = 0; i < startYears.size(); i++) {
            if ((int) startYears.get(i) == startYear) {
                index = i;
                break;
            }
        }
        startYearWheel.setTypeface(Typeface.DEFAULT);
        startYearWheel.setCurrentItem(index);
        startYearWheel.setItemsVisibleCount(4);
        startYearWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int i) {
                startMonths.clear();
                startDays.clear();
                startYear = (int) startYears.get(i);
                populateStartMonths();
                populateStartDays();
            }
        });
        CustomPlpDatePopup.YearWheelAdapter yearWheelAdapter = new CustomPlpDatePopup.YearWheelAdapter(startYears);
        startYearWheel.setAdapter(yearWheelAdapter);
    }

    /**
     * Moves the wheels for whichever side startSelected names to that side's stored year, month
     * and day.
     */
    private void syncWheels(List years, List months, List days) {
        int index = 0;
        for (int i = 0; i < years.size(); i++) {
            if ((int) years.get(i) == (startSelected ? startYear : endYear)) {
                index = i;
                break;
            }
        }
        // Only the wheel set for the side being opened is moved, so the other side's wheels keep
        // their positions.
        if (startSelected) {
            startYearWheel.setCurrentItem(index);
        } else {
            endYearWheel.setCurrentItem(index);
        }

        // if no month matches, the first month is selected
        index = 0;
        for (int i = 0; i < months.size(); i++) {
            if ((int) months.get(i) == (startSelected ? startMonth : endMonth)) {
                index = i;
                break;
            }
        }
        if (startSelected) {
            startMonthWheel.setCurrentItem(index);
        } else {
            endMonthWheel.setCurrentItem(index);
        }

        // Day positions are day - 1 because every day list starts at 1 with no gaps.
        if (startSelected) {
            startDayWheel.setCurrentItem(startDay - 1);
        } else {
            endDayWheel.setCurrentItem(endDay - 1);
        }
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.view_plp_date_popup;
    }

    /**
     * The maximum width is the app width, so the popup can span the full screen, matching the
     * widths set in onCreate.
     */
    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }
    /**
     * The popup has two modes. In summary mode both wheel layouts are hidden, Reset clears the
     * range and Confirm delivers it. In editor mode one wheel layout is shown, Reset cancels the
     * editor and Confirm applies the edited side.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            // Tapping the dimmed root area closes the popup without calling the listener.
            case R.id.rootView:
                dismiss();
                break;
            // Opens the start editor, relabels Reset as cancel and moves the start wheels to the
            // stored start date.
            case R.id.tvStartDate:
                startSelected = true;
                resetText.setText(getResources().getString(R.string.graffiti_cancel));
                showDateLayout.setVisibility(View.GONE);
                startDateLayout.setVisibility(View.VISIBLE);
                syncWheels(startYears, startMonths, startDays);
                break;
            case R.id.tvEndDate:
                startSelected = false;
                resetText.setText(getResources().getString(R.string.graffiti_cancel));
                showDateLayout.setVisibility(View.GONE);
                endDateLayout.setVisibility(View.VISIBLE);
                syncWheels(endYears, endMonths, endDays);
                break;
            // isShown tells which editor is open. Cancelling hides it, but the ints already
            // changed by scrolling are kept, so the next confirm still sees them.
            case R.id.tvReset:
                if(startDateLayout.isShown()){
                    showDateLayout.setVisibility(View.VISIBLE);
                    startDateLayout.setVisibility(View.GONE);
                    resetText.setText(getResources().getString(R.string.plp_reset));
                }else if(endDateLayout.isShown()){
                    showDateLayout.setVisibility(View.VISIBLE);
                    endDateLayout.setVisibility(View.GONE);
                    resetText.setText(getResources().getString(R.string.plp_reset));
                }else{
                    // Reset from summary mode reports reset as true with three empty strings, then
                    // closes the popup.
                    if (dateListener != null) {
                        dateListener.onDateSelected(true, "", "","");
                    }
                    dismiss();
                }
                break;
            case R.id.tvConfirm:
                if(startDateLayout.isShown()||endDateLayout.isShown()){
                    // The checks run year, then month, then day, and each later check applies only
                    // when the earlier fields are equal. For example, start Y.05.10 against end
                    // Y.05.03 passes the first two checks and fails the day check with a toast.
                    if(startYear > endYear){
                        ToastUtils.showText(getResources().getString(R.string.plp_year_opinion));
                        return;
                    }
                    if(startYear == endYear &&
                            startMonth > endMonth){
                        ToastUtils.showText(getResources().getString(R.string.plp_month_opinion));
                        return;
                    }

                    if(startYear == endYear &&
                            startMonth == endMonth &&
                            startDay > endDay){
                        ToastUtils.showText(getResources().getString(R.string.plp_date_opinion));
                        return;
                    }
                    // Only the edited side's summary text is rewritten. The popup then goes back
                    // to summary mode.
                    if(startSelected){
                        startDateText.setText(String.format("%d%s%d%s%d", startYear,startMonth>=10?".":".0", startMonth,startDay>=10?".":".0", startDay));
                    }else{
                        endDateText.setText(String.format("%d%s%d%s%d", endYear,endMonth>=10?".":".0", endMonth,endDay>=10?".":".0", endDay));
                    }
                    showDateLayout.setVisibility(View.VISIBLE);
                    startDateLayout.setVisibility(View.GONE);
                    endDateLayout.setVisibility(View.GONE);
                    resetText.setText(getResources().getString(R.string.plp_reset));
                }else{
                    // The start and end strings are taken from the summary texts, but endDateTime
                    // is built from the end ints with " 23:59:59" added. For example, end month 6,
                    // day 4 gives "Y.06.04 23:59:59".
                    if (dateListener != null) {
                        String endDateTime = String.format("%d%s%d%s%d %s:%s:%s", endYear,endMonth>=10?".":".0", endMonth,endDay>=10?".":".0", endDay,"23","59","59");
                        dateListener.onDateSelected(false,startDateText.getText().toString(),endDateText.getText().toString(),endDateTime);
                    }
                    dismiss();
                }
                break;
        }
    }

    /**
     * Each of these three adapters shows the Integer values of the shared list as strings, read
     * live from the list it was given.
     */
    private class DayWheelAdapter implements WheelAdapter {
        private List items = new ArrayList();

        public DayWheelAdapter(List items) {
            this.items = items;
        }

        @Override
        public int getItemsCount() {
            return this.items != null ? this.items.size() : 0;
        }

        @Override
        public String getItem(int position) {
            // An empty or null list gives "" instead of indexing into it.
            return this.items != null && this.items.size() > 0 ? String.valueOf(this.items.get(position)) : "";
        }
    }

    private class MonthWheelAdapter implements WheelAdapter {
        private List items = new ArrayList();

        public MonthWheelAdapter(List items) {
            this.items = items;
        }

        @Override
        public int getItemsCount() {
            return this.items != null ? this.items.size() : 0;
        }

        @Override
        public String getItem(int position) {
            return this.items != null && this.items.size() > 0 ? String.valueOf(this.items.get(position)) : "";
        }
    }

    private class YearWheelAdapter implements WheelAdapter {
        private List items = new ArrayList();

        public YearWheelAdapter(List items) {
            this.items = items;
        }

        @Override
        public int getItemsCount() {
            return this.items != null ? this.items.size() : 0;
        }

        @Override
        public String getItem(int position) {
            return this.items != null && this.items.size() > 0? String.valueOf(this.items.get(position)) : "";
        }
    }

    /**
     * reset is true only from the Reset path, where all three strings are empty. Otherwise it
     * carries the two formatted dates and the end-of-day timestamp.
     */
    public interface OnDateSelectedListener {
        void onDateSelected(boolean reset,String startDate, String endDate, String endDateTime);
    }
}
