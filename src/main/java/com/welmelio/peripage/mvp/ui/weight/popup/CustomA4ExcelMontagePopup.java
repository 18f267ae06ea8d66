/*
 * A bottom sheet for Excel print layout with two tabs, each showing its own content container. It
 * holds two single-choice groups: orientation (vertical or horizontal) and scaling (default,
 * overall, by column or by row). The choices live only in the views' selected state and nothing is
 * persisted. Confirm reports an event, encodes the selections as (type, mode, 0) for the listener
 * and dismisses. Cancel only dismisses.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.util.EventReporter;

import com.lxj.xpopup.util.XPopupUtils;

import callback.ItemClickListener;

import click.ClickUtils;

public class CustomA4ExcelMontagePopup extends BaseBottomPopupView {

    /**
     * May be null; confirm still reports its event and dismisses without a callback.
     */
    private final ItemClickListener listener;
    private LinearLayout leftTab;
    private TextView leftTabText;
    private LinearLayout rightTab;
    private TextView rightTabText;
    /**
     * These are the content containers for the left and right tabs. After a tab tap, one is
     * VISIBLE and the other is GONE.
     */
    private LinearLayout leftView;
    private LinearLayout rightView;
    private FrameLayout verticalPrintFrame;
    private FrameLayout horizontalPrintFrame;
    private FrameLayout defaultFrame;
    private FrameLayout overallScalingFrame;
    private FrameLayout zoomByColumnFrame;
    private FrameLayout zoomByRowFrame;

    public CustomA4ExcelMontagePopup(Context context, ItemClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        leftTab = findViewById(R.id.llLeft);
        leftTabText = findViewById(R.id.tvLeft);
        rightTab = findViewById(R.id.llRight);
        rightTabText = findViewById(R.id.tvRight);
        leftView = findViewById(R.id.llLeftView);
        rightView = findViewById(R.id.llRightView);
        verticalPrintFrame = findViewById(R.id.flVerticalPrint);
        horizontalPrintFrame = findViewById(R.id.flHorizontalPrint);
        defaultFrame = findViewById(R.id.flDefault);
        overallScalingFrame = findViewById(R.id.flOverallScaling);
        zoomByColumnFrame = findViewById(R.id.flZoomByColumn);
        zoomByRowFrame = findViewById(R.id.flZoomByRow);

        // This runs before this class attaches its click listeners, so it does not reach onClick
        // here. The initial tab state is set explicitly below.
        leftTab.performClick();

        findViewById(R.id.tvCancel).setOnClickListener(this::onClick);
        findViewById(R.id.tvConfirm).setOnClickListener(this::onClick);
        leftTab.setOnClickListener(this::onClick);
        rightTab.setOnClickListener(this::onClick);
        verticalPrintFrame.setOnClickListener(this::onClick);
        horizontalPrintFrame.setOnClickListener(this::onClick);
        defaultFrame.setOnClickListener(this::onClick);
        overallScalingFrame.setOnClickListener(this::onClick);
        zoomByColumnFrame.setOnClickListener(this::onClick);
        zoomByRowFrame.setOnClickListener(this::onClick);

        // Initial defaults: the left tab is bold and selected, vertical print is chosen and the
        // default scaling mode is chosen. The visibility of the two content containers is not set
        // here, so it comes from the layout.
        leftTabText.setTypeface(Typeface.DEFAULT_BOLD);
        rightTabText.setTypeface(Typeface.DEFAULT);
        leftTab.setSelected(true);
        rightTab.setSelected(false);
        verticalPrintFrame.setSelected(true);
        horizontalPrintFrame.setSelected(false);
        defaultFrame.setSelected(true);
        overallScalingFrame.setSelected(false);
        zoomByColumnFrame.setSelected(false);
        zoomByRowFrame.setSelected(false);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    public void onClick(View view) {
        // Repeated fast taps on the same view are ignored, so confirm cannot fire twice in quick
        // succession.
        if (ClickUtils.isFastClick(view)) {
            return;
        }

        int id = view.getId();
        if (id == R.id.tvCancel) {
            dismiss();
        } else if (id == R.id.tvConfirm) {
            // The event is reported on every confirm, even when there is no listener.
            EventReporter.getInstance().reportLanguageEvent("A4_文档打印_excel排版");
            if (listener != null) {
                // 1 = vertical print, 2 = horizontal print
                int type = verticalPrintFrame.isSelected() ? 1 : 2;
                // 0 = default, 1 = overall scaling, 2 = zoom by column, 3 = zoom by row
                int mode;
                // The precedence is overall scaling, then by column, then by row. The default
                // frame's own state is never read: mode falls to 0 whenever none of the other
                // three is selected. For example, with zoom-by-row selected the mode is 3.
                if (overallScalingFrame.isSelected()) {
                    mode = 1;
                } else {
                    if (zoomByColumnFrame.isSelected()) {
                        mode = 2;
                    } else if (zoomByRowFrame.isSelected()) {
                        mode = 3;
                    } else {
                        mode = 0;
                    }
                }
                // The third argument is always 0. Together with the orientation, vertical with
                // column zoom gives (1, 2, 0).
                listener.onCustomItemClick(type, mode, 0);
            }
            dismiss();
        } else if (id == R.id.llLeft) {
            // The guard turns a tap on the active tab into a no-op. A switch updates the selected
            // state, the bold text and the visible container together.
            if (!leftTab.isSelected()) {
                leftTab.setSelected(true);
                rightTab.setSelected(false);
                leftTabText.setTypeface(Typeface.DEFAULT_BOLD);
                rightTabText.setTypeface(Typeface.DEFAULT);
                leftView.setVisibility(View.VISIBLE);
                rightView.setVisibility(View.GONE);
            }
        } else if (id == R.id.llRight) {
            if (!rightTab.isSelected()) {
                leftTab.setSelected(false);
                rightTab.setSelected(true);
                leftTabText.setTypeface(Typeface.DEFAULT);
                rightTabText.setTypeface(Typeface.DEFAULT_BOLD);
                leftView.setVisibility(View.GONE);
                rightView.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.flVerticalPrint) {
            // Each orientation tap selects its own frame and clears the other, so exactly one of
            // vertical and horizontal stays selected.
            if (!verticalPrintFrame.isSelected()) {
                verticalPrintFrame.setSelected(true);
                horizontalPrintFrame.setSelected(false);
            }
        } else if (id == R.id.flHorizontalPrint) {
            if (!horizontalPrintFrame.isSelected()) {
                verticalPrintFrame.setSelected(false);
                horizontalPrintFrame.setSelected(true);
            }
        } else if (id == R.id.flDefault) {
            // Each of the four scaling taps selects its frame and clears the other three, so
            // exactly one mode stays selected after any tap.
            if (!defaultFrame.isSelected()) {
                defaultFrame.setSelected(true);
                overallScalingFrame.setSelected(false);
                zoomByColumnFrame.setSelected(false);
                zoomByRowFrame.setSelected(false);
            }
        } else if (id == R.id.flOverallScaling) {
            if (!overallScalingFrame.isSelected()) {
                defaultFrame.setSelected(false);
                overallScalingFrame.setSelected(true);
                zoomByColumnFrame.setSelected(false);
                zoomByRowFrame.setSelected(false);
            }
        } else if (id == R.id.flZoomByColumn) {
            if (!zoomByColumnFrame.isSelected()) {
                defaultFrame.setSelected(false);
                overallScalingFrame.setSelected(false);
                zoomByColumnFrame.setSelected(true);
                zoomByRowFrame.setSelected(false);
            }
        } else if (id == R.id.flZoomByRow) {
            if (!zoomByRowFrame.isSelected()) {
                defaultFrame.setSelected(false);
                overallScalingFrame.setSelected(false);
                zoomByColumnFrame.setSelected(false);
                zoomByRowFrame.setSelected(true);
            }
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_custom_a4_excel_montage_popup;
    }

    @Override
    protected int getMaxHeight() {
        // The height is 85% of the app height; for example, 2000 px gives 1700 px.
        return (int) (XPopupUtils.getAppHeight(getContext()) * 0.85f);
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }
}
