/*
 * Shows a bottom popup with two non-cyclic wheels that pick the first and last page of a print
 * range out of totalPages. The constructor turns the caller's 1-based pages into zero-based wheel
 * positions. onCreate binds the wheels and buttons, and each wheel's selection listener overwrites
 * startPage or endPage as the user scrolls. On confirm the pair is checked for order, then passed
 * to the OnRangeConfirmedListener before the popup closes.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;

import com.contrarywind.view.WheelView;
import com.welmelio.peripage.R;
import com.welmelio.peripage.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import click.ClickUtils;

import com.contrarywind.adapter.WheelAdapter;

import com.contrarywind.listener.OnItemSelectedListener;

import com.lxj.xpopup.util.XPopupUtils;

public class CustomA4PrintRangePopup extends BaseBottomPopupView {

    /**
     * endPage and startPage hold zero-based wheel positions, not page numbers: position k shows
     * page k + 1.
     */
    private int endPage;
    private int startPage;
    private int totalPages;

    private int pendingSelection = -1;
    private WheelView leftWheelView;
    private WheelView rightWheelView;

    private OnRangeConfirmedListener rangeListener;

    /**
     * The pages arrive 1-based and are shifted down by one, so start 3 and end 5 become positions
     * 2 and 4; rangeListener must be non-null, since confirm calls it without a check.
     */
    public CustomA4PrintRangePopup(Context context, int startPage, int endPage, int totalPages,OnRangeConfirmedListener rangeListener) {
        super(context);
        this.rangeListener = rangeListener;
        this.startPage = startPage-1;
        this.endPage = endPage-1;
        this.totalPages = totalPages;
    }

    private void setupLeftWheel(int totalPages) {
        // Inserting totalPages - i at the front each time builds an ascending list: with 3 pages
        // it grows [3], [2, 3], [1, 2, 3]. With zero pages the wheel stays empty.
        List<Integer> adapter = new ArrayList<>();
        for (int i = 0; i < totalPages; i++) {
            adapter.add(0,totalPages - i);
        }
        leftWheelView.setCyclic(false); // 禁用循环滚动效果
        leftWheelView.setCurrentItem(startPage);
        leftWheelView.setOnItemSelectedListener(new OnItemSelectedListener(){
            @Override
            public void onItemSelected(int index) {
                // Keeps the raw position, the same unit the constructor produced.
                startPage = index;
            }
        });
        StartPageWheelAdapter leftWheelAdapter = new StartPageWheelAdapter(adapter);
        leftWheelView.setAdapter(leftWheelAdapter);
    }

    /**
     * Mirrors setupLeftWheel for the end wheel, writing its position into endPage.
     */
    private void setupRightWheel(int totalPages) {
        List<Integer> adapter = new ArrayList<>();
        for (int i = 0; i < totalPages; i++) {
            adapter.add(0,totalPages - i);
        }
        rightWheelView.setCyclic(false); // 禁用循环滚动效果
        rightWheelView.setCurrentItem(endPage);
        rightWheelView.setOnItemSelectedListener(new OnItemSelectedListener(){
            @Override
            public void onItemSelected(int index) {
                endPage = index;
            }
        });
        EndPageWheelAdapter rightWheelAdapter = new EndPageWheelAdapter(adapter);
        rightWheelView.setAdapter(rightWheelAdapter);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        leftWheelView = findViewById(R.id.wheelViewLeft);
        rightWheelView = findViewById(R.id.wheelViewRight);

        setupLeftWheel(totalPages);
        setupRightWheel(totalPages);

        findViewById(R.id.imgClose).setOnClickListener(this::onViewClick);
        findViewById(R.id.imgConfirm).setOnClickListener(this::onViewClick);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    public void onViewClick(View v) {
        // Returns at once when ClickUtils.isFastClick reports true for this view.
        if (ClickUtils.isFastClick(v)) return;

        int id = v.getId();
        if (id == R.id.imgClose) {
            dismiss();
        } else if (id == R.id.imgConfirm) {
            // An end before the start is refused with a toast and the popup stays open; equal
            // positions pass as a one-page range.
            if(endPage < startPage){
                ToastUtils.showText(getResources().getString(R.string.str_error_pape_range));
                return;
            }
            // Sends zero-based positions, so pages 2 to 4 arrive as 1 and 3.
            rangeListener.onRangeConfirmed(startPage, endPage);
            dismiss();
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_custom_a4_print_range_popup;
    }

    @Override
    public int getMaxHeight() {
        // At most 85% of the app height, e.g. 1700 px for a 2000 px app.
        return (int) (XPopupUtils.getAppHeight(getContext()) * 0.85F);
    }

    /**
     * Shows each list element as text; a null or empty list gives zero items and an empty string.
     */
    private class StartPageWheelAdapter implements WheelAdapter {
        private List items = new ArrayList<>();

        public StartPageWheelAdapter(List items) {
            this.items = items;
        }

        @Override
        public int getItemsCount() {
            return items != null ? items.size() : 0;
        }

        @Override
        public String getItem(int index) {
            if (items != null && items.size() > 0) {
                return String.valueOf(items.get(index));
            }
            return "";
        }
    }

    private class EndPageWheelAdapter implements WheelAdapter {
        private List items = new ArrayList<>();

        public EndPageWheelAdapter(List items) {
            this.items = items;
        }

        @Override
        public int getItemsCount() {
            return items != null ? items.size() : 0;
        }

        @Override
        public String getItem(int index) {
            if (items != null && items.size() > 0) {
                return String.valueOf(items.get(index));
            }
            return "";
        }
    }

    /**
     * Receives zero-based positions with start no greater than end.
     */
    public interface OnRangeConfirmedListener {
        void onRangeConfirmed(int start, int end);
    }

}
