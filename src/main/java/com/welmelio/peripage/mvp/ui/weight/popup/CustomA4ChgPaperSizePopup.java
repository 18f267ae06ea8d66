/*
 * A bottom sheet that switches between two device types and stores the choice as the int
 * preference "a4DeviceType": 2 for the first card, 0 for the second. onCreate reads the stored
 * value to mark one card selected. It also fills the paper-size label according to whether
 * CommonUtil reports multi-paper support. A tap on the card that is not selected reports an event,
 * saves the new value, swaps the selection and calls the listener with true for the first card or
 * false for the second. Any card tap or the close icon then dismisses the sheet.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.plp.CustomCardView;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.PreferencesUtils;

import com.lxj.xpopup.util.XPopupUtils;

import callback.ItemClickListener;

import click.ClickUtils;

public class CustomA4ChgPaperSizePopup extends BaseBottomPopupView {

    /**
     * Once a card has been tapped, the two cards are kept as a pair with exactly one of them
     * selected.
     */
    private CustomCardView firstItemCard;
    private CustomCardView secondItemCard;
    /**
     * The listener may be null, so each callback is guarded by a null check.
     */
    private final ItemClickListener listener;
    private TextView paperSizeText;

    public CustomA4ChgPaperSizePopup(Context context, ItemClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        firstItemCard = findViewById(R.id.cvFirstItem);
        paperSizeText = findViewById(R.id.tvA4Paper);
        secondItemCard = findViewById(R.id.cvSecondItem);

        // 2 selects the first card, 0 the second
        int a4DeviceType = PreferencesUtils.getInt("a4DeviceType", 2);
        // The default of 2 selects the first card when nothing is stored; a stored value other
        // than 2 or 0 leaves both cards unselected.
        firstItemCard.setSelected(a4DeviceType == 2);
        secondItemCard.setSelected(a4DeviceType == 0);

        if (CommonUtil.getInstance().supportsMultiPaperSize()) {
            paperSizeText.setText("Letter/Legal/A4/A5/B5");
        } else {
            paperSizeText.setText("A4(210mm)");
        }

        findViewById(R.id.imgClose).setOnClickListener(this::onClick);
        firstItemCard.setOnClickListener(this::onClick);
        secondItemCard.setOnClickListener(this::onClick);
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
        // Repeated fast taps on the same view are dropped here, before any event is reported or
        // any preference is written.
        if (ClickUtils.isFastClick(view)) {
            return;
        }

        int id = view.getId();
        if (id == R.id.imgClose) {
            dismiss();
        } else if (id == R.id.cvFirstItem) {
            // Tapping the card that is already selected skips the event, the save and the
            // callback, but the sheet still dismisses below.
            if (!firstItemCard.isSelected()) {
                EventReporter.getInstance().reportLanguageEvent("A4_切换类型_A4");
                PreferencesUtils.putInt("a4DeviceType", 2);
                firstItemCard.setSelected(true);
                secondItemCard.setSelected(false);
                if (listener != null) {
                    listener.onCustomItemClick(true);
                }
            }
            dismiss();
        } else if (id == R.id.cvSecondItem) {
            if (!secondItemCard.isSelected()) {
                EventReporter.getInstance().reportLanguageEvent("A4_切换类型_迷你打印机");
                PreferencesUtils.putInt("a4DeviceType", 0);
                firstItemCard.setSelected(false);
                secondItemCard.setSelected(true);
                if (listener != null) {
                    listener.onCustomItemClick(false);
                }
            }
            dismiss();
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_custom_a4_chg_paper_size_popup;
    }

    @Override
    protected int getMaxHeight() {
        // The sheet is capped at 85% of the app height, truncated to an int; for example, 2000 px
        // gives 1700 px.
        return (int) (XPopupUtils.getAppHeight(getContext()) * 0.85f);
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }
}
