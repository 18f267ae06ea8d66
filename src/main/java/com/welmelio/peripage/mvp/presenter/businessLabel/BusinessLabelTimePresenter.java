/*
 * Feeds the time menu of the label editor. getTtfData returns the font grid entries built around
 * the stored fonts. getTimePickerView builds a date or time wheel picker whose columns follow the
 * sticker's format. The picker does not change the sticker itself; it reports the chosen moment
 * over EventBus to whichever subscriber handles the event.
 */
package com.welmelio.peripage.mvp.presenter.businessLabel;

import android.app.Application;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.TtfDbEntity;

import java.util.List;

import app.storage.TtfDao;
import app.sticker2.Sticker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import contract.TimeModel;
import contract.BusinessLabelTimeView;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the time menu of the business label editor: the font list and the date and time pickers.
 */
public class BusinessLabelTimePresenter extends BasePresenter<TimeModel, BusinessLabelTimeView> {
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;

    public BusinessLabelTimePresenter(TimeModel model, BusinessLabelTimeView rootView) {
        super(model, rootView);
    }

    /**
     * The stored fonts with the default font (id -1) in front and the font library entry (id -2)
     * at the end, as the font grid of the label editor shows them.
     */
    public List<TtfDbEntity> getTtfData(Context context) {
        // The list from findAll is changed in place below, so it has to be a mutable list.
        List<TtfDbEntity> list = TtfDao.getInstance().findAll();
        TtfDbEntity defaultFont = new TtfDbEntity();
        defaultFont.setTtfId(-1);
        defaultFont.setName(context.getResources().getString(R.string.notes_Default_font));
        defaultFont.setSelect(true);
        // Two synthetic entries with negative ids bracket the stored fonts. With three stored
        // fonts the result has five entries: id -1 at index 0 and id -2 at index 4.
        list.add(0, defaultFont);
        TtfDbEntity fontStore = new TtfDbEntity();
        fontStore.setTtfId(-2);
        fontStore.setName(context.getResources().getString(R.string.notes_Font_library));
        fontStore.setSelect(true);
        list.add(list.size(), fontStore);
        return list;
    }

    /**
     * A picker for the date (isDate) or the time of a time sticker. The columns follow the
     * format: "yyyy-MM" shows year and month, "MM-dd" month and day, a time format with seconds
     * shows hour, minute and second. The wheels start at selectedData ("yyyy-MM-dd HH:mm:ss"),
     * or now when it is empty. The pick is posted as event 10212 with the formatted date-time
     * and isDate.
     */
    public TimePickerView getTimePickerView(Context context, int dateTimeMode, boolean isDate, String format,
                                            Sticker sticker, String selectedData) {
        // Six flags, one per wheel in the picker's order: year, month, day, hour, minute, second.
        boolean[] type;
        // A null format is treated as empty. For a date that falls through to the full
        // year-month-day wheels; for a time it gives hour and minute only.
        String pattern = format == null ? "" : format;
        if (isDate) {
            if ("yyyy-MM".equals(pattern) || "yyyy/MM".equals(pattern)) {
                type = new boolean[]{true, true, false, false, false, false};
            } else if ("MM-dd".equals(pattern) || "MM/dd".equals(pattern)) {
                type = new boolean[]{false, true, true, false, false, false};
            } else {
                type = new boolean[]{true, true, true, false, false, false};
            }
        } else {
            // Only the suffix decides seconds: "HH:mm:ss" adds the second wheel and "HH:mm" leaves
            // it out.
            boolean seconds = pattern.endsWith(":ss");
            type = new boolean[]{false, false, false, true, true, seconds};
        }
        Calendar selected = Calendar.getInstance();
        // The start value must match the full date-time pattern. A value that fails to parse, such
        // as a date without its time part, leaves the wheels at the current moment.
        if (!TextUtils.isEmpty(selectedData)) {
            try {
                Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(selectedData);
                if (date != null) {
                    selected.setTime(date);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 here and 11 below are the first and last month of
        // the range's years.
        startDate.set(1900, 0, 1, 0, 0, 0);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, 11, 31, 23, 59, 59);
        return new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The pick is always formatted with the full pattern, whatever wheels were shown,
                // so a date pick still carries a time part and a time pick a date part.
                String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(date);
                EventBus.getDefault().post(new MessageEvent(10212, time, isDate));
            }
        }).setType(type)
                .setDate(selected)
                .setRangDate(startDate, endDate)
                .build();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
