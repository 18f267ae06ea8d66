/*
 * Shows a bottom popup with a non-cyclic wheel of category titles. Wheel scrolling updates
 * selectedIndex, and only Confirm passes that index, with empty text, to the listener before
 * closing; Cancel closes without reporting.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;

import com.contrarywind.view.WheelView;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.plp.TemplateCategoryBean;

import com.lxj.xpopup.interfaces.OnSelectListener;

import com.lxj.xpopup.util.XPopupUtils;

import java.util.List;

import com.contrarywind.adapter.WheelAdapter;

import com.contrarywind.listener.OnItemSelectedListener;

public class CustomPlpHomeTypePopup extends BaseBottomPopupView {

    private WheelView wheelView;
    private OnSelectListener selectListener;
    private List categories;
    /**
     * Nothing sets this before onCreate, so the wheel starts at item 0, and Confirm without
     * scrolling reports 0.
     */
    private int selectedIndex;

    public CustomPlpHomeTypePopup(Context context, List categories, OnSelectListener selectListener) {
        super(context);
        this.categories = categories;
        this.selectListener = selectListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        wheelView = findViewById(R.id.wheelView);
        // The adapter reads categories each time it is asked, so it reflects the list held by the
        // popup.
        WheelAdapter wheelAdapter = new WheelAdapter();

        // This position is set before the adapter is attached.
        wheelView.setCurrentItem(selectedIndex);
        wheelView.setTypeface(Typeface.DEFAULT);

        wheelView.setGravity(Gravity.CENTER);
        wheelView.setCyclic(false);//循环
        wheelView.setDividerColor(getResources().getColor(R.color.color17000000));
        wheelView.setTextColorCenter(getResources().getColor(R.color.color000000));
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selectedIndex = index;
            }
        });
        wheelView.setAdapter(wheelAdapter);
        findViewById(R.id.tv_cancel).setOnClickListener(this::onViewClick);
        findViewById(R.id.tvConfirm).setOnClickListener(this::onViewClick);
    }

    @Override
    protected void doAfterShow() {
        super.doAfterShow();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_custom_plp_home_type_popup;
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

    @Override
    public void dismiss() {
        // Clearing the listener first means nothing is reported after close. Confirm calls the
        // listener before it reaches dismiss.
        selectListener = null;
        super.dismiss();
    }

    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tvConfirm:
                if (selectListener != null) {
                    selectListener.onSelect(selectedIndex, "");
                }
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    /**
     * A null list gives zero items. getItem returns the bean's title, or an empty string when the
     * list is empty.
     */
    private class WheelAdapter implements com.contrarywind.adapter.WheelAdapter {

        @Override
        public int getItemsCount() {
            return categories != null ? categories.size() : 0;
        }

        @Override
        public String getItem(int i) {
            if (categories != null && categories.size() > 0) {
                return ((TemplateCategoryBean) categories.get(i)).getTitle();
            } else {
                return "";
            }
        }
    }
}
