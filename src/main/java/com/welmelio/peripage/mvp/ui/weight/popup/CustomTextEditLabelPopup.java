/*
 * Attached filter menu with five text items mapped to integer types from -1 to 3. selectedType is
 * the only state shared by the click handler and updateSelection. A tap sets the type, and
 * updateSelection highlights the matching item, reports the type to the listener and closes the
 * menu. On create and on every show, the menu only redraws the highlight from the current type,
 * and onDismiss drops the listener.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.welmelio.peripage.R;

import callback.ItemClickListener;

import click.ClickUtils;

import com.lxj.xpopup.util.XPopupUtils;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class CustomTextEditLabelPopup extends BaseAttachPopupView {
    private ItemClickListener listener;
    /**
     * Mapping used in onItemClick: -1 itemAll, 0 itemConvention, 1 itemTransverseFixed, 2
     * itemVerticalFixed, 3 itemBanner. Any other value passed to the constructor highlights
     * nothing.
     */
    private int selectedType;
    private TextView allItem;
    private TextView conventionItem;
    private TextView transverseFixedItem;
    private TextView verticalFixedItem;
    private TextView bannerItem;

    public CustomTextEditLabelPopup(Context context, int selectedType, ItemClickListener listener) {
        super(context);
        this.listener = listener;
        this.selectedType = selectedType;
    }

    /**
     * Clearing every item first leaves exactly one selected, or none for an unknown type. With
     * showResult false, the method only redraws.
     */
    private void updateSelection(boolean showResult) {
        allItem.setSelected(false);
        conventionItem.setSelected(false);
        transverseFixedItem.setSelected(false);
        verticalFixedItem.setSelected(false);
        bannerItem.setSelected(false);
        if (selectedType == -1) {
            allItem.setSelected(true);
        } else if (selectedType == 0) {
            conventionItem.setSelected(true);
        } else if (selectedType == 1) {
            transverseFixedItem.setSelected(true);
        } else if (selectedType == 2) {
            verticalFixedItem.setSelected(true);
        } else if (selectedType == 3) {
            bannerItem.setSelected(true);
        }
        if (showResult) {
            if (listener != null) {
                // The type is reported even when it equals the one already selected.
                listener.onCustomItemClick(selectedType);
                // The menu is dismissed only when a listener exists. After onDismiss() sets the listener
                // to null, taps no longer close it.
                dismiss();
            }
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        allItem = findViewById(R.id.itemAll);
        conventionItem = findViewById(R.id.itemConvention);
        transverseFixedItem = findViewById(R.id.itemTransverseFixed);
        verticalFixedItem = findViewById(R.id.itemVerticalFixed);
        bannerItem = findViewById(R.id.itemBanner);
        allItem.setOnClickListener(this::onItemClick);
        conventionItem.setOnClickListener(this::onItemClick);
        transverseFixedItem.setOnClickListener(this::onItemClick);
        verticalFixedItem.setOnClickListener(this::onItemClick);
        bannerItem.setOnClickListener(this::onItemClick);
        // Sets the initial highlight from the constructor's type without notifying anyone.
        updateSelection(false);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        if (listener != null) {
            listener = null;
        }
    }

    @Override
    protected void onShow() {
        super.onShow();
        try {
            // Redraws on every show; an exception is printed so showing continues.
            updateSelection(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onItemClick(View view) {
        // A debounced tap is ignored entirely and does not change the selection.
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        // An id outside this switch leaves selectedType unchanged, but updateSelection(true) still
        // runs and reports the current type.
        switch (view.getId()) {
            case R.id.itemAll:
                selectedType = -1;
                break;
            case R.id.itemConvention:
                selectedType = 0;
                break;
            case R.id.itemTransverseFixed:
                selectedType = 1;
                break;
            case R.id.itemVerticalFixed:
                selectedType = 2;
                break;
            case R.id.itemBanner:
                selectedType = 3;
                break;
        }
        updateSelection(true);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_custom_text_edit_label_popup;
    }

    @Override
    protected int getMaxHeight() {
        // The menu height is kept between 60 dp (getMinimumHeight) and 300 dp.
        return AutoSizeUtils.dp2px(getContext(), 300f);
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

    @Override
    public int getMinimumHeight() {
        return AutoSizeUtils.dp2px(getContext(), 60.0f);
    }
}
