/*
 * Lists time sticker presets in a three-column grid and turns a tap into a time value posted over
 * EventBus. Nothing is built until onLazyInitView, which passes timeList to the presenter and then
 * creates the adapter over that same list. Cell 0 opens a custom date popup seeded with the
 * current time. Its selection is parsed into a TimeStickerInfoEntity and posted with event code
 * 10204. Every other cell asks the presenter for a time picker, with the index offset by one.
 */
package com.welmelio.peripage.mvp.ui.fragment.wrong;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import click.ClickUtils;
import com.welmelio.peripage.base.BaseBindingFragment;
import com.welmelio.peripage.databinding.FragmentLabelDateBinding;
import com.welmelio.peripage.mvp.model.entity.TimeStickerInfoEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.wrong.LabelDatePresenter;
import com.welmelio.peripage.mvp.ui.adapter.wrong.LabelTimeAdapter;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomFreeStyleDatePopup;
import app.di.LabelDateComponent;
import callback.OnTimeSelectListener;
import contract.HostActivityView;
import com.lxj.xpopup.XPopup;
import com.jess.arms.di.component.AppComponent;
import log.Logger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LabelDateFragment extends BaseBindingFragment<LabelDatePresenter, FragmentLabelDateBinding>
        implements HostActivityView {

    private RecyclerView recyclerView;

    private LabelTimeAdapter adapter;

    /**
     * Passed by reference to the presenter and then used as the adapter's data, so both work on
     * one list instance.
     */
    private List timeList = new ArrayList<>();

    public static LabelDateFragment newInstance() {
        LabelDateFragment fragment = new LabelDateFragment();
        return fragment;
    }

    /**
     * Setup is deferred to onLazyInitView, which builds the list, the grid and the adapter.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initView() {
        recyclerView = binding.recyclerView;
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Called before the adapter exists, with the same list instance the adapter will then
        // wrap.
        presenter.getPluginTimeListData(timeList);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new LabelTimeAdapter(timeList);
        //添加选中事件监听
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //防重复点击
                if (ClickUtils.isFastClick(view.getId())) {
                    return;
                }
                // Cell 0 is the custom entry. Cells 1 and up map to presenter picker indexes
                // starting at 0.
                if (position == 0) {
                    //自定义
                    Calendar cal = Calendar.getInstance();
                    int year = cal.get(Calendar.YEAR);
                    // Calendar.MONTH counts from 0, so it is shifted to a 1-based month: the third
                    // month reads 2 and is passed to the popup as 3.
                    int month = cal.get(Calendar.MONTH) + 1;
                    int day = cal.get(Calendar.DAY_OF_MONTH);
                    int hour = cal.get(Calendar.HOUR_OF_DAY);
                    int minutes = cal.get(Calendar.MINUTE);
                    int second = cal.get(Calendar.SECOND);
                    Logger.debug("onItemClick: " +
                            "year = " + year + "，" +
                            "month = " + month + "，" +
                            "day = " + day + "，" +
                            "hour = " + hour + "，" +
                            "minute = " + minutes + "，" +
                            "second = " + second);
                    // Seeded with the current date and time. The listener receives the chosen
                    // text, the date type picked in the popup, the free text and the time-only
                    // flag.
                    CustomFreeStyleDatePopup freeDatePopup = new CustomFreeStyleDatePopup(context, presenter,
                            null, 1000, year, month, day, hour, minutes, second, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(int dateType, String dateTime, String freeText, String onlyTimeFlag) {
                            Logger.debug("onTimeSelect: time = " + dateTime);
                            // The chosen text is expected as a date and a time separated by a
                            // space. The date is split on "-" into year, month and day, and the
                            // time on ":" into hour, minute and second. Empty text returns without
                            // posting anything.
                            if (TextUtils.isEmpty(dateTime)) return;
                            String[] dateAndTime = dateTime.split(" ");
                            String[] dates = dateAndTime[0].split("-");
                            // split only returns a zero-length array when the part consists of
                            // separators alone, for example "--".
                            if (dates.length == 0) return;
                            String[] times = dateAndTime[1].split(":");
                            if (times.length == 0) return;
                            // Integer.valueOf parses each field, so a leading zero such as "07"
                            // becomes 7. freeText and onlyTimeFlag are passed through as received.
                            TimeStickerInfoEntity stickerInfoEntity =
                                    new TimeStickerInfoEntity(dateType, Integer.valueOf(dates[0]),
                                            Integer.valueOf(dates[1]), Integer.valueOf(dates[2]),
                                            Integer.valueOf(times[0]), Integer.valueOf(times[1]),
                                            Integer.valueOf(times[2]), freeText, onlyTimeFlag);
                            // Code 10204 delivers the sticker to whichever subscriber handles that
                            // code. The third argument is null.
                            MessageEvent messageEvent = new MessageEvent(10204, stickerInfoEntity, null);
                            EventBus.getDefault().post(messageEvent);
                        }
                    });
                    // Back press, outside taps and dragging are all disabled, so the popup closes
                    // only through its own controls.
                    new XPopup.Builder(context)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .enableDrag(false)
                            .asCustom(freeDatePopup)
                            .show();
                } else {
                    // Shifted by one because cell 0 is the custom entry, so tapping cell 3 asks
                    // for picker 2. The returned picker is shown at once.
                    presenter.getTimePickerView(position - 1, null).show();
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected FragmentLabelDateBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentLabelDateBinding.inflate(getLayoutInflater());
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Injects the presenter with this fragment as its view. Unlike the other fragments here,
        // no common view is registered.
        LabelDateComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

}
