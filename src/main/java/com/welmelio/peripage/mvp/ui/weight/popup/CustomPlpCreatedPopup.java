/*
 * Centered popup that lets the user pick continuous or clearance paper, stored under the
 * preference key KEY_NAME_PLP_PAPER_TYPE. onCreate preselects from the saved value, taps on the
 * two layouts only move the selection, confirm writes it and notifies the listener, and close
 * discards the choice. Its numbering, 0 for continuous and 1 for clearance, is not the one
 * CustomPlpChgPaperPopup uses for paperType.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.welmelio.peripage.R;
import com.welmelio.peripage.util.PreferencesUtils;

import com.lxj.xpopup.interfaces.OnSelectListener;

import com.lxj.xpopup.util.XPopupUtils;

public class CustomPlpCreatedPopup extends BaseCenterPopupView {

    private OnSelectListener selectListener;
    private RelativeLayout continuousPaperLayout;
    private RelativeLayout clearancePaperLayout;

    @Override
    protected void onCreate() {
        super.onCreate();
        continuousPaperLayout = findViewById(R.id.llContinuousPaper);
        clearancePaperLayout = findViewById(R.id.llClearancePaper);
        findViewById(R.id.imgClose).setOnClickListener(this::onClick);
        findViewById(R.id.tvConfirm).setOnClickListener(this::onClick);
        continuousPaperLayout.setOnClickListener(this::onClick);
        clearancePaperLayout.setOnClickListener(this::onClick);


        // Defaults to 0, so with nothing saved continuous paper is preselected. A saved value
        // other than 0 or 1 leaves both layouts unselected.
        int paperType = PreferencesUtils.getInt("KEY_NAME_PLP_PAPER_TYPE", 0);
        continuousPaperLayout.setSelected(paperType == 0);
        clearancePaperLayout.setSelected(paperType == 1);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
    }

    public void onClick(View v) {
        switch (v.getId()){
            case R.id.imgClose:
                dismiss();
                break;
            // Selecting a layout saves nothing; the preference changes only on confirm.
            case R.id.llContinuousPaper:
                continuousPaperLayout.setSelected(true);
                clearancePaperLayout.setSelected(false);
                break;

            case R.id.llClearancePaper:
                continuousPaperLayout.setSelected(false);
                clearancePaperLayout.setSelected(true);
                break;
            // The saved value depends only on whether continuous is selected, so if neither is, as
            // after opening with a saved 2 and tapping nothing, 1 is written. The listener gets 0
            // and "clearance" whichever paper was chosen.
            case R.id.tvConfirm:
                // 0 = continuous paper, 1 = clearance paper
                PreferencesUtils.putInt("KEY_NAME_PLP_PAPER_TYPE", !continuousPaperLayout.isSelected() ? 1 : 0);
                if (null != this.selectListener) {
                    this.selectListener.onSelect(0, "clearance");
                }
                dismiss();
                break;
        }

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_custom_plp_created_popup;
    }

    @Override
    protected int getMaxHeight() {
        return (int) (XPopupUtils.getAppHeight(getContext()) * 0.9f);
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * A null selectListener leaves confirm only saving the preference.
     */
    public CustomPlpCreatedPopup(Context context, OnSelectListener selectListener) {
        super(context);
        this.selectListener = selectListener;
    }
}
