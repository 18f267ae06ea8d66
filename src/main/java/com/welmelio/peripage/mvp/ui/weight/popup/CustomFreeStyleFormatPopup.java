/*
 * A bottom sheet with a single non-cyclic wheel that lists either fixed date patterns or fixed
 * time patterns, chosen by dateMode. The wheel starts on the pattern passed in and tracks the
 * pattern it settles on in format. The finish button hands that string to the listener. Every
 * click that passes the fast-click check closes the sheet.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.welmelio.peripage.R;

import com.lxj.xpopup.util.XPopupUtils;

import click.ClickUtils;

import java.util.ArrayList;
import java.util.List;

import com.contrarywind.listener.OnItemSelectedListener;

import listener.OnFormatSelectListener;

/**
 * 自定义日期格式弹窗
 */
public class CustomFreeStyleFormatPopup extends BaseBottomPopupView {

    /**
     * Picks both the title and the list of patterns, and stays fixed for the life of the popup.
     */
    private boolean dateMode; // true = dateModel, false = timeMode;
    private TextView titleView;
    private WheelView wheelView;

    /**
     * Filled once in setupWheel and shared with the adapter, so wheel index i maps to
     * formats.get(i).
     */
    private List formats = new ArrayList();
    private OnFormatSelectListener listener;
    /**
     * Holds the initial pattern, then the last item the wheel settled on. It reaches the listener
     * only through finish.
     */
    private String format;

    public CustomFreeStyleFormatPopup(Context context, boolean dateMode, String format, OnFormatSelectListener listener) {
        super(context);
        this.dateMode = dateMode;
        this.format = format;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_custom_free_style_format_popup;
    }

    @Override
    protected int getMaxHeight() {
        return (int) (XPopupUtils.getAppHeight(getContext()) * .85f);
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        titleView = findViewById(R.id.tvTitle);
        wheelView = findViewById(R.id.wvFormat);
        findViewById(R.id.imgCancel).setOnClickListener(this::handleClick);
        findViewById(R.id.imgFinish).setOnClickListener(this::handleClick);
        titleView.setText(dateMode ? R.string.str_data_format : R.string.str_time_format);
        // A null or empty pattern falls back to the first item of the matching list.
        if (TextUtils.isEmpty(format))
            format = dateMode ? "yyyy-MM-dd" : "HH:mm";

        setupWheel();
    }

    private void setupWheel() {
        if (dateMode) {
            formats.add("yyyy-MM-dd");
            formats.add("yyyy/MM/dd");
            formats.add("yyyy-MM");
            formats.add("yyyy/MM");
            formats.add("MM-dd");
            formats.add("MM/dd");
            formats.add("MM-dd-yyyy");
            formats.add("dd-MM-yyyy");
        } else {
            formats.add("HH:mm");
            formats.add("HH:mm:ss");
            formats.add("hh:mm");
            formats.add("hh:mm:ss");
            formats.add("mm:ss");
        }
        // A pattern that is not in the list leaves index 0. The wheel then shows the first item,
        // while format still holds the unlisted value until the user scrolls.
        int index = 0;
        for (int i = 0; i < formats.size(); i++) {
            if (((String) formats.get(i)).equals(format)) {
                index = i;
                break;
            }
        }

        wheelView.setTypeface(Typeface.DEFAULT);
        wheelView.setCyclic(false);
        wheelView.setCurrentItem(index);
        wheelView.setItemsVisibleCount(4);
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Each settle overwrites format. Cancel discards the change, because only the
                // finish branch calls the listener.
                format = (String) formats.get(index);
            }
        });
        FormatAdapter adapter = new FormatAdapter(formats);
        wheelView.setAdapter(adapter);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    public void handleClick(View view) {
        int id = view.getId();
        if (ClickUtils.isFastClick(id)) return;
        switch (id) {
            case R.id.imgFinish: {
                // The index argument is always 1, not the wheel position, so callers get only the
                // string.
                if (listener != null)
                    listener.onSelect(1, format);
            }
                break;
        }
        // Runs after the switch, so cancel also closes the sheet without notifying anyone.
        dismiss();
    }

    private class FormatAdapter implements com.contrarywind.adapter.WheelAdapter {

        private List items = new ArrayList<>();

        public FormatAdapter(List items) {
            this.items = items;
        }

        @Override
        public int getItemsCount() {
            return items != null ? items.size() : 0;
        }

        @Override
        public String getItem(int i) {
            // An empty or null list yields an empty string. For a non-empty list, the index goes
            // straight to get.
            return items != null && items.size() > 0 ? String.valueOf(items.get(i)) : "";
        }
    }
}
