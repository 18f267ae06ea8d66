/*
 * Bottom sheet for picking a print density from a vertical, snapping wheel. onCreate reads the
 * saved value, using separate keys when a TattooSmallPrintActivity is open, and builds a
 * descending list with "0" padding rows at both ends. It then selects and scrolls to the saved
 * value, and a scroll listener moves the selection to whichever row snaps to the center. On
 * confirm, handleClick passes the selected string to the ItemClickListener only while the list is
 * idle, then dismisses either way.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.activity.tattoo.TattooSmallPrintActivity;
import com.welmelio.peripage.mvp.ui.adapter.a4.SelectDensityItemAdapter;
import com.welmelio.peripage.util.PreferencesUtils;

import log.Logger;

import com.lxj.xpopup.util.XPopupUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.jess.arms.integration.AppManager;

import callback.ItemClickListener;

import app.printer2.DeviceManager;

import click.ClickUtils;

public class CustomSelectDensityPopup extends BaseBottomPopupView {

    private ItemClickListener callback;

    private RecyclerView recyclerView;
    private SelectDensityItemAdapter adapter;
    private List values;
    // Most recent density value
    private String selectedValue = "2";

    /**
     * Last state seen by the scroll listener. It starts at 0, which equals
     * RecyclerView.SCROLL_STATE_IDLE, so a confirm before any scroll counts as idle.
     */
    private int scrollState;

    public CustomSelectDensityPopup(Context context, ItemClickListener callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_custom_select_density_popup;
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

    @Override
    protected int getMaxHeight() {
        return ((int) (XPopupUtils.getAppHeight(getContext()) * .85f));
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.recyclerView);
        findViewById(R.id.imgClose).setOnClickListener(this::handleClick);
        findViewById(R.id.tvSure).setOnClickListener(this::handleClick);

        // With the tattoo screen in the activity stack, the stored value defaults to "2".
        // Otherwise the default depends on the device: "2" when it reports low density as default,
        // "5" otherwise.
        if (AppManager.getAppManager().findActivity(TattooSmallPrintActivity.class) != null) {
            selectedValue = PreferencesUtils.getString("KEY_NAME_TATTOO_SMALL_PRINT_THICKNESS", "2");
        } else {
            selectedValue = PreferencesUtils.getString("KEY_NAME_P90_PRINT_THICKNESS",
                    DeviceManager.getInstance().isLowDensityDefault() ? "2" : "5");
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);

        // After reversing, the normal list is ["0","16","15",...,"1","0"] (18 rows) and the tattoo
        // list is ["0","3","2","1","0"] (5 rows). The "0" at each end is padding that lets the
        // first and last real values reach the center, and the scroll listener never selects it.
        values = new ArrayList();
        values.add(String.valueOf(0));
        if (AppManager.getAppManager().findActivity(TattooSmallPrintActivity.class) != null) {
            for (int i = 1; i < 4; i++) {
                values.add(String.valueOf(i));
            }
        } else {
            for (int i = 1; i < 17; i++) {
                values.add(String.valueOf(i));
            }
        }
        values.add(String.valueOf(0));
        //Inverted sorting
        Collections.reverse(values);

        adapter = new SelectDensityItemAdapter(values);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                /* Use SCROLL_STATE_IDLE to snap to the center option.*/
                scrollState = newState;
                // Only an idle list with children is examined; rows passing the center mid-fling
                // do not change the selection.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerView.getChildCount() > 0) {
                    /*When the scrolling state changes to idle,
                     *it needs to know which item of the current RecyclerView is in the center.*/
                    View snapView = snapHelper.findSnapView(layoutManager);
                    if (snapView != null) {
                        //Here using findSnapView to accurately obtain the currently displayed ViewHolder
                        int position = recyclerView.getChildAdapterPosition(snapView);
                        Logger.log("onScrollStateChanged：position = " + position);
                        // A snap onto the first padding row is pulled to position 1. A snap at or
                        // past the last index is pulled to size-2, the lowest real value.
                        if (position <= 0 || position >= adapter.getData().size() - 1) {
                            if (position <= 0) {
                                adapter.setSelectedPosition(1);
                            } else {
                                adapter.setSelectedPosition(adapter.getData().size() - 2);
                            }
                        } else {
                            adapter.setSelectedPosition(position);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Searches from the top for the saved value. For "5" in the 18-row list the match is index
        // 12, which becomes selected, and the list scrolls toward index 13. The snap listener may
        // then move the selection to whichever row lands centered.
        boolean flag = false;
        for (int i = 0; i < values.size(); i++) {
            flag = values.get(i).equals(selectedValue);
            if (flag) {
                adapter.setSelectedPosition(i);
                selectedValue = (String) values.get(i);
                // After scrolling to the target position, the screen will automatically display at the center position
                recyclerView.smoothScrollToPosition(i + 1);
                break;
            }
        }
        // When nothing matches, for example a stored "20", the selection falls back to size-2, the
        // lowest real value "1", and the list scrolls to the last padding row.
        if (!flag) {
            adapter.setSelectedPosition(values.size() - 2);
            selectedValue = (String) values.get(values.size() - 2);
            recyclerView.smoothScrollToPosition(values.size() - 1);
        }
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
        if (ClickUtils.isFastClick(view)) return;

        int id = view.getId();
        if (id == R.id.imgClose) {
            dismiss();
        } else if (id == R.id.tvSure) {
            int selectedPosition = adapter.getSelectedPosition();
            // The selection is only updated once scrolling goes idle, so while the wheel is still
            // settling the callback is skipped and the popup just closes.
            if (scrollState == RecyclerView.SCROLL_STATE_IDLE && callback != null) {
                String selectedValue = (String) adapter.getData().get(selectedPosition);
                callback.onCustomItemClick(selectedValue);
            }

            dismiss();
        }
    }
}
