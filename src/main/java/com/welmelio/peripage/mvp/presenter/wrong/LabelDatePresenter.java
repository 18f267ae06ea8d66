/*
 * Builds a date/time wheel picker dialog anchored to the bottom of the screen for label stickers,
 * and returns a fixed list of time-material images. The getTimePickerView overloads turn a numeric
 * picker type, a date-or-time flag and a format pattern into six wheel-visibility flags (year,
 * month, day, hour, minute, second). initTimePicker then builds the picker, taking its default
 * time from a TimeSticker or from a text timestamp. On confirm, the choice is posted on the
 * default EventBus, either as a formatted string or as a TimeStickerInfoEntity. The most recently
 * built picker stays in mTimePicker until its dialog is dismissed.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.welmelio.peripage.R;
import com.welmelio.peripage.app.MyApplication;
import com.welmelio.peripage.mvp.model.entity.TimeStickerInfoEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.util.CommonUtil;
import com.jess.arms.mvp.BasePresenter;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import com.bigkoo.pickerview.view.TimePickerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import log.Logger;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.sticker2.Sticker;

import com.jess.arms.integration.AppManager;

import org.greenrobot.eventbus.EventBus;

import app.sticker.TimeSticker;

import contract.HostActivityView;
import contract.ILabelDateModel;

/**
 * The four package-private fields are filled after construction by
 * LabelDatePresenter_MembersInjector and cleared in onDestroy.
 */
public class LabelDatePresenter extends BasePresenter<ILabelDateModel, HostActivityView> {

    /**
     * Package-private so the injector in the same package can assign it directly.
     */
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;

    /**
     * Holds the picker built by the latest initTimePicker call. The finish and cancel buttons act
     * on it, and the dialog's dismiss listener sets it back to null.
     */
    private TimePickerView mTimePicker;

    public LabelDatePresenter(ILabelDateModel model, HostActivityView rootView) {
        super(model, rootView);
    }

    /**
     * 获取一个TimePickerView
     *
     * @param timeType  选择器类型，决定显示哪些字段
     * @param sticker   时间贴纸
     */
    public TimePickerView getTimePickerView(int timeType, Sticker sticker) {
        // Uses date-adjust mode with no pattern and no text timestamp, so the default selection
        // comes only from a TimeSticker's own time, or else the current time. For types 1000 to
        // 1002 the sticker's own formats then pick the wheels.
        return getTimePickerView(timeType, true, "", sticker, "");
    }

    /**
     * 获取一个TimePickerView
     *
     * @param timeType     选择器类型，决定显示哪些字段
     * @param isDateAdjust true 调整日期，false 调整时间
     * @param timePattern  时间格式串 如 yyyy-MM-dd
     * @param sticker      时间贴纸，不为空时用其时间作为默认选中时间
     * @param selectedData 默认选中时间，格式 yyyy-MM-dd HH:mm:ss，sticker 为空时有效
     */
    public TimePickerView getTimePickerView(int timeType, boolean isDateAdjust, String timePattern, Sticker sticker, String selectedData) {
        // Flag order is year, month, day, hour, minute, second. Any type not matched below, such
        // as 1 or 5, keeps this year-month-day layout.
        boolean[] type = new boolean[]{true, true, true, false, false, false};//默认显示：年月日
        switch (timeType) {
            case 6:
            case 7:
            case 2://只显示：年月日 时分
                type = new boolean[]{true, true, true, true, true, false};
                break;
            case 3://只显示：时分
                type = new boolean[]{false, false, false, true, true, false};
                break;
            case 4://只显示：月日 时分
                type = new boolean[]{false, true, true, true, true, false};
                break;
            // An empty pattern is replaced by the sticker's date format. Year-month patterns, with
            // dash or slash, show only year and month; month-day patterns show only month and day.
            // Any other pattern gives year-month-day, both with and without a TimeSticker.
            case 1000:
                //时间贴纸且未指定格式时，使用贴纸的日期格式
                if(null != sticker && sticker instanceof TimeSticker){
                    TimeSticker timeSticker = (TimeSticker)sticker;
                    if(timePattern.isEmpty()){
                        timePattern = timeSticker.getDateFormat();
                    }
                    if("yyyy-MM".equals(timePattern) || "yyyy/MM".equals(timePattern)){
                        type = new boolean[]{true, true, false, false, false, false};
                    }else if("MM-dd".equals(timePattern) || "MM/dd".equals(timePattern)){
                        type = new boolean[]{false, true, true, false, false, false};
                    }else{
                        type = new boolean[]{true, true, true, false, false, false};
                    }
                }else{
                    if("yyyy-MM".equals(timePattern) || "yyyy/MM".equals(timePattern)){
                        type = new boolean[]{true, true, false, false, false, false};
                    }else if("MM-dd".equals(timePattern) || "MM/dd".equals(timePattern)){
                        type = new boolean[]{false, true, true, false, false, false};
                    }
                }
                break;
            // Picks date wheels when isDateAdjust is true and time wheels otherwise, filling an
            // empty pattern from the sticker's date or time format. Example: isDateAdjust false
            // and a sticker time format "mm:ss" gives {false,false,false,false,true,true}, so only
            // minute and second wheels. "HH:mm" or "hh:mm" gives hour and minute, and anything
            // else gives hour, minute and second.
            case 1001:
                if(null != sticker && sticker instanceof TimeSticker){
                    TimeSticker timeSticker = (TimeSticker)sticker;
                    if(isDateAdjust){//日期调整
                        if(timePattern.isEmpty()){
                            timePattern = timeSticker.getDateFormat();
                        }
                        if("yyyy-MM".equals(timePattern) || "yyyy/MM".equals(timePattern)){
                            type = new boolean[]{true, true, false, false, false, false};
                        }else if("MM-dd".equals(timePattern) || "MM/dd".equals(timePattern)){
                            type = new boolean[]{false, true, true, false, false, false};
                        }else{
                            type = new boolean[]{true, true, true, false, false, false};
                        }
                    }else{//时间调整
                        if(timePattern.isEmpty()){
                            timePattern = timeSticker.getTimeFormat();
                        }
                        if("mm:ss".equals(timePattern)){
                            type = new boolean[]{false, false, false, false, true, true};
                        }else if("HH:mm".equals(timePattern) || "hh:mm".equals(timePattern)){
                            type = new boolean[]{false, false, false, true, true, false};
                        }else{
                            type = new boolean[]{false, false, false, true, true, true};
                        }
                    }
                }else{
                    if(isDateAdjust){//日期调整
                        if("yyyy-MM".equals(timePattern) || "yyyy/MM".equals(timePattern)){
                            type = new boolean[]{true, true, false, false, false, false};
                        }else if("MM-dd".equals(timePattern) || "MM/dd".equals(timePattern)){
                            type = new boolean[]{false, true, true, false, false, false};
                        }
                    }else{//时间调整
                        if("mm:ss".equals(timePattern)){
                            type = new boolean[]{false, false, false, false, true, true};
                        }else if("HH:mm".equals(timePattern) || "hh:mm".equals(timePattern)){
                            type = new boolean[]{false, false, false, true, true, false};
                        }else{
                            type = new boolean[]{false, false, false, true, true, true};
                        }
                    }
                }
                break;
            // Always a time-only picker, using the same mm:ss / HH:mm / hh:mm rules as the time
            // branch of 1001, with the sticker's time format standing in for an empty pattern.
            case 1002:
                if(null != sticker && sticker instanceof TimeSticker){
                    TimeSticker timeSticker = (TimeSticker)sticker;
                    if(timePattern.isEmpty()){
                        timePattern = timeSticker.getTimeFormat();
                    }
                    if("mm:ss".equals(timePattern)){
                        type = new boolean[]{false, false, false, false, true, true};
                    }else if("HH:mm".equals(timePattern) || "hh:mm".equals(timePattern)){
                        type = new boolean[]{false, false, false, true, true, false};
                    }else{
                        type = new boolean[]{false, false, false, true, true, true};
                    }
                }else{
                    if("mm:ss".equals(timePattern)){
                        type = new boolean[]{false, false, false, false, true, true};
                    }else if("HH:mm".equals(timePattern) || "hh:mm".equals(timePattern)){
                        type = new boolean[]{false, false, false, true, true, false};
                    }else{
                        type = new boolean[]{false, false, false, true, true, true};
                    }
                }
                break;
        }
        // The pattern only chooses which wheels appear. It is not passed on, so the format of the
        // posted result does not depend on it.
        return initTimePicker(sticker, selectedData, isDateAdjust, timeType, type[0], type[1], type[2], type[3], type[4], type[5]);
    }

    /**
     * timeType and isDateAdjust are captured by the selection callback to decide which event is
     * posted.
     */
    private TimePickerView initTimePicker(Sticker sticker, String selectedData, boolean isDateAdjust, int timeType,
                                          boolean year, boolean month, boolean day, boolean hours, boolean minute, boolean second) {
        //选中时间
        Calendar selectedCalendar = Calendar.getInstance();
        // A non-null sticker takes precedence over selectedData even when it is not a TimeSticker;
        // in that case the default stays the current time.
        if(null != sticker){
            if(sticker instanceof TimeSticker) {
                TimeSticker timeSticker = (TimeSticker)sticker;
                // Sticker months are 1-based and reduced by one because Calendar months start at
                // 0, so a sticker month of 12 becomes Calendar value 11.
                selectedCalendar.set(timeSticker.getYear(), timeSticker.getMonth()-1, timeSticker.getDay(), timeSticker.getHour(), timeSticker.getMin(), timeSticker.getSecond());
            }
        }else if(!TextUtils.isEmpty(selectedData)){
            try{
                //selectedData 格式必须为 yyyy-MM-dd HH:mm:ss
                String[] temps = selectedData.split(" ");
                String[] datas = temps[0].split("-");
                String[] times = temps[1].split(":");
                selectedCalendar.set(Integer.parseInt(datas[0]), Integer.parseInt(datas[1])-1, Integer.parseInt(datas[2]), Integer.parseInt(times[0]), Integer.parseInt(times[1]), Integer.parseInt(times[2]));
            }catch (Exception exp){
                exp.printStackTrace();
            }
        }

        //起止日期
        Calendar startDate = Calendar.getInstance();
        // The selectable range is fixed, independent of the sticker or the default time.
        startDate.set(1900, 0, 1, 0, 0, 0);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, 11, 31, 23, 59, 59);

        //时间选择器
        mTimePicker = new TimePickerBuilder(mRootView.getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Works from the re-formatted string of the chosen Date; an empty result posts
                // nothing.
                String time = CommonUtil.getInstance().formatDateTime(date);
                Logger.debug("onTimeSelect: time = " + time);

                if(TextUtils.isEmpty(time)){
                    return;
                }

                // Types 1000, 1001 and 1002 post the whole string together with the isDateAdjust
                // flag under code 10212. All other types are split into fields and posted under
                // code 10204.
                int temp = timeType;
                if(temp == 1000 || temp == 1001 || temp == 1002){
                    EventBus.getDefault().post(new MessageEvent(10212, time, isDateAdjust));
                }else{
                    /* yyyy-MM-dd HH:mm:ss */
                    String[] arr = time.split(" ");
                    String[] datas = arr[0].split("-");
                    if(datas.length == 0){
                        return;
                    }
                    String[] times = arr[1].split(":");
                    if(times.length == 0){
                        return;
                    }

                    int year = Integer.parseInt(datas[0]);
                    int month = Integer.parseInt(datas[1]);
                    int day = Integer.parseInt(datas[2]);
                    int hours = Integer.parseInt(times[0]);
                    int minute = Integer.parseInt(times[1]);

                    // The entity carries the picker type with the fields, and the event also
                    // carries the sticker passed in, which may be null.
                    TimeStickerInfoEntity result = new TimeStickerInfoEntity(timeType, year, month, day, hours, minute);
                    //发布事件
                    EventBus.getDefault().post(new MessageEvent(10204, result, sticker));
                }
            }
        }).setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                // Every wheel gets the default typeface. The fifth lookup uses the id second and
                // is held in wheelViewMinute.
                WheelView wheelViewYear = (WheelView)v.findViewById(R.id.year);
                wheelViewYear.setTypeface(Typeface.DEFAULT);
                WheelView wheelViewMonth = (WheelView)v.findViewById(R.id.month);
                wheelViewMonth.setTypeface(Typeface.DEFAULT);
                WheelView wheelViewDay = (WheelView)v.findViewById(R.id.day);
                wheelViewDay.setTypeface(Typeface.DEFAULT);
                WheelView wheelViewHour = (WheelView)v.findViewById(R.id.hour);
                wheelViewHour.setTypeface(Typeface.DEFAULT);
                WheelView wheelViewMinute = (WheelView)v.findViewById(R.id.second);
                wheelViewMinute.setTypeface(Typeface.DEFAULT);

                ((TextView)v.findViewById(R.id.tvTitle)).setText(isDateAdjust ? R.string.str_date_adjustment : R.string.str_time_adjustment);
                v.findViewById(R.id.imgFinish).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData hands the current wheel values to the OnTimeSelectListener
                        // above before dismiss closes the dialog. Cancel only dismisses, so
                        // nothing is posted.
                        mTimePicker.returnData();
                        mTimePicker.dismiss();
                    }
                });
                v.findViewById(R.id.imgCancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mTimePicker.dismiss();
                    }
                });
            }
        }).setDate(selectedCalendar)
                .setRangDate(startDate, endDate)
                .setType(new boolean[]{year, month, day, hours, minute, second})
                .isDialog(true)
                .setItemVisibleCount(5)
                .setLabel(mRootView.getActivity().getResources().getString(R.string.pickerview4year),
                        mRootView.getActivity().getResources().getString(R.string.pickerview_month),
                        mRootView.getActivity().getResources().getString(R.string.pickerview4day),
                        mRootView.getActivity().getResources().getString(R.string.pickerview4hours),
                        mRootView.getActivity().getResources().getString(R.string.pickerview_minutes),
                        mRootView.getActivity().getResources().getString(R.string.pickerview_seconds))
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .setDividerColor(MyApplication.getInstance().getResources().getColor(R.color.color17000000))
                .build();

        // Stretches the container to full width at the bottom with no side margins, then gives the
        // window the picker_view_slide_anim animations, bottom gravity and a 0.3 dim.
        Dialog mDialog = mTimePicker.getDialog();
        if (null != mDialog) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            mTimePicker.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//底部显示
                dialogWindow.setDimAmount(0.3f);
            }
            // Dropping the reference on dismiss means a later call always builds a fresh picker
            // instead of reusing a closed one.
            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    mTimePicker = null;
                }
            });
        }
        return mTimePicker;
    }

    /**
     * 获取时间素材列表
     */
    public void getPluginTimeListData(List<Integer> timelist){
        timelist.clear();
        timelist.add(R.mipmap.time0);
        timelist.add(R.mipmap.time1);
        timelist.add(R.mipmap.time2);
        timelist.add(R.mipmap.time3);
        timelist.add(R.mipmap.time4);
        timelist.add(R.mipmap.time5);
        timelist.add(R.mipmap.time6);
        timelist.add(R.mipmap.time7);
        timelist.add(R.mipmap.time8);
        timelist.add(R.mipmap.time9);
        timelist.add(R.mipmap.time10);
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first, then the injected references are released.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
