// Stand-in for Android-PickerView (com.bigkoo.pickerview): only what this app calls.
package com.bigkoo.pickerview.view;

import android.view.LayoutInflater;
import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

/**
 * A date and time picker over the builder's layout. Its WheelViews (ids year, month, day, hour,
 * min and second) are filled with numbers inside the range date; the months and days follow the
 * chosen year and month. returnData hands the picked time to the listener.
 */
public class TimePickerView extends BasePickerView {

    private static final String[] WHEEL_IDS = {"year", "month", "day", "hour", "min", "second"};

    private final PickerOptions mPickerOptions;
    private final WheelView[] wheels = new WheelView[6];
    private final Calendar start;
    private final Calendar end;
    /** The starting date's fields, used for wheels the layout leaves out. */
    private final int[] values;

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions.context, pickerOptions.isDialog);
        mPickerOptions = pickerOptions;
        start = pickerOptions.startDate != null ? pickerOptions.startDate : dateOf(1900, 0, 1);
        end = pickerOptions.endDate != null ? pickerOptions.endDate : dateOf(2100, 11, 31);
        View view = LayoutInflater.from(context).inflate(pickerOptions.layoutRes, contentContainer);
        if (pickerOptions.customListener != null) {
            pickerOptions.customListener.customLayout(view);
        }
        for (int i = 0; i < wheels.length; i++) {
            int id = context.getResources().getIdentifier(WHEEL_IDS[i], "id", context.getPackageName());
            wheels[i] = view.findViewById(id);
            if (wheels[i] == null) {
                continue;
            }
            wheels[i].setVisibility(pickerOptions.type[i] ? View.VISIBLE : View.GONE);
            wheels[i].setLabel(pickerOptions.labels[i]);
            wheels[i].setItemsVisibleCount(pickerOptions.itemsVisibleCount);
            wheels[i].setLineSpacingMultiplier(pickerOptions.lineSpacingMultiplier);
            wheels[i].setDividerColor(pickerOptions.dividerColor);
            wheels[i].setAlphaGradient(pickerOptions.isAlphaGradient);
            wheels[i].setCyclic(false);
        }
        Calendar date = pickerOptions.date != null ? pickerOptions.date : Calendar.getInstance();
        values = new int[]{date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH),
                date.get(Calendar.HOUR_OF_DAY), date.get(Calendar.MINUTE), date.get(Calendar.SECOND)};
        setRange(0, start.get(Calendar.YEAR), end.get(Calendar.YEAR), values[0]);
        setRange(3, 0, 23, values[3]);
        setRange(4, 0, 59, values[4]);
        setRange(5, 0, 59, values[5]);
        updateMonths(values[1], values[2]);
        OnItemSelectedListener yearOrMonthListener = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                updateMonths(value(1), value(2));
            }
        };
        if (wheels[0] != null) {
            wheels[0].setOnItemSelectedListener(yearOrMonthListener);
        }
        if (wheels[1] != null) {
            wheels[1].setOnItemSelectedListener(yearOrMonthListener);
        }
    }

    /** Gives the picked time to the builder's listener. */
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(value(0), value(1) - 1, value(2), value(3), value(4), value(5));
            calendar.set(Calendar.MILLISECOND, 0);
            mPickerOptions.timeSelectListener.onTimeSelect(calendar.getTime(), null);
        }
    }

    /** Fits the month and day wheels to the chosen year and month, keeping the old choice where it still fits. */
    private void updateMonths(int month, int day) {
        int year = value(0);
        int firstMonth = year == start.get(Calendar.YEAR) ? start.get(Calendar.MONTH) + 1 : 1;
        int lastMonth = year == end.get(Calendar.YEAR) ? end.get(Calendar.MONTH) + 1 : 12;
        setRange(1, firstMonth, lastMonth, month);
        month = value(1);
        boolean firstOfRange = year == start.get(Calendar.YEAR) && month == start.get(Calendar.MONTH) + 1;
        boolean lastOfRange = year == end.get(Calendar.YEAR) && month == end.get(Calendar.MONTH) + 1;
        int firstDay = firstOfRange ? start.get(Calendar.DAY_OF_MONTH) : 1;
        int lastDay = lastOfRange ? end.get(Calendar.DAY_OF_MONTH)
                : dateOf(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        setRange(2, firstDay, lastDay, day);
    }

    private void setRange(int wheel, int min, int max, int value) {
        if (wheels[wheel] == null) {
            return;
        }
        wheels[wheel].setAdapter(new NumericAdapter(min, max));
        wheels[wheel].setCurrentItem(Math.max(min, Math.min(max, value)) - min);
    }

    /** The number on a wheel's middle row. */
    private int value(int wheel) {
        if (wheels[wheel] == null) {
            return values[wheel];
        }
        return (Integer) wheels[wheel].getAdapter().getItem(wheels[wheel].getCurrentItem());
    }

    private static Calendar dateOf(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return calendar;
    }

    private static final class NumericAdapter implements WheelAdapter<Integer> {

        private final int min;
        private final int max;

        NumericAdapter(int min, int max) {
            this.min = min;
            this.max = max;
        }

        @Override
        public int getItemsCount() {
            return max - min + 1;
        }

        @Override
        public Integer getItem(int index) {
            return min + Math.max(0, Math.min(max - min, index));
        }
    }
}
