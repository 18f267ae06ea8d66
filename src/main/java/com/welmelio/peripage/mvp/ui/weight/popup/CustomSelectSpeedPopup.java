/*
 * Bottom sheet for picking a print speed from a snapping vertical wheel of values 9 down to 1.
 * onCreate reads the saved speed from one of two preference keys, depending on whether a
 * TattooSmallPrintActivity is open, then selects and scrolls to it. A scroll listener then moves
 * the selection to whichever row snaps to the center. On confirm, handleClick hands the chosen
 * string to the ItemClickListener only when the list is idle, and it dismisses in every case.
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
import com.welmelio.peripage.mvp.ui.adapter.a4.SelectSpeedItemAdapter;
import com.welmelio.peripage.util.PreferencesUtils;

import log.Logger;

import com.lxj.xpopup.util.XPopupUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.jess.arms.integration.AppManager;

import callback.ItemClickListener;

import click.ClickUtils;

public class CustomSelectSpeedPopup extends BaseBottomPopupView {

    private ItemClickListener callback;

    private RecyclerView recyclerView;
    private SelectSpeedItemAdapter adapter;
    private List values;
    // Most recent speed value
    private String selectedValue = "9";

    /**
     * Last state seen by the scroll listener. It starts at 0, equal to
     * RecyclerView.SCROLL_STATE_IDLE, so a confirm before any scroll counts as idle.
     */
    private int scrollState;


    public CustomSelectSpeedPopup(Context context, ItemClickListener callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_custom_select_speed_popup;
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

        // Both keys default to "9". Unlike the density wheel, the range built below is the same on
        // either screen.
        if (AppManager.getAppManager().findActivity(TattooSmallPrintActivity.class) != null) {
            selectedValue = PreferencesUtils.getString("KEY_NAME_TATTOO_SMALL_PRINT_SPEED", "9");
        } else {
            selectedValue = PreferencesUtils.getString("KEY_NAME_P90_PRINT_SPEED", "9");
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);

        // After reversing, the list is ["0","9","8",...,"1","0"], 11 rows. The "0" rows at both
        // ends are padding so "9" and "1" can reach the center, and the scroll listener never
        // selects them.
        values = new ArrayList();
        values.add(String.valueOf(0));
        for (int i = 1; i < 10; i++) {
            values.add(String.valueOf(i));
        }
        values.add(String.valueOf(0));
        //Inverted sorting
        Collections.reverse(values);

        adapter = new SelectSpeedItemAdapter(values);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                /* Use SCROLL_STATE_IDLE to snap to the center option.*/
                scrollState = newState;
                // Only an idle list with children is examined, so rows passing the center
                // mid-fling do not change the selection.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerView.getChildCount() > 0) {
                    /*When the scrolling state changes to idle,
                     *it needs to know which item of the current RecyclerView is in the center.*/
                    View snapView = snapHelper.findSnapView(layoutManager);
                    if (snapView != null) {
                        //Here using findSnapView to accurately obtain the currently displayed ViewHolder
                        int position = recyclerView.getChildAdapterPosition(snapView);
                        Logger.log("onScrollStateChanged：position = " + position);
                        // A snap onto the first padding row is pulled to position 1. A snap at or
                        // past the last index selects size-2, the last real value before the padding.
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
        // Searches from the top for the saved value. For a stored "6" the match is index 4, which
        // becomes selected, and the list scrolls toward index 5. The snap listener may then adjust
        // the selection to whichever row lands centered.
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
        // With no match, for example a stored "12", the fallback is index 1, the highest value
        // "9", with a scroll toward index 2. The density popup instead falls back to its lowest
        // value.
        if (!flag) {
            adapter.setSelectedPosition(1);
            selectedValue = (String) values.get(1);
            recyclerView.smoothScrollToPosition( 2);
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
        // A tap that ClickUtils treats as too fast is ignored, leaving the popup open.
        if (ClickUtils.isFastClick(view)) return;

        int id = view.getId();
        if (id == R.id.imgClose) {
            dismiss();
        } else if (id == R.id.tvSure) {
            int selectedPosition = adapter.getSelectedPosition();
            // The selection is only refreshed when scrolling goes idle, so during a settle the
            // callback is skipped and the popup just closes.
            if (scrollState == RecyclerView.SCROLL_STATE_IDLE && callback != null) {
                String selectedValue = (String) adapter.getData().get(selectedPosition);
                callback.onCustomItemClick(selectedValue);
            }
            dismiss();
        }
    }
}
