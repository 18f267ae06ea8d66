/*
 * Shows a partial-shadow popup with three paper choices and marks the one matching the paperType
 * passed to the constructor. On a tap it stores the new type, reports it to the
 * PaperSelectListener and closes itself. The constructor must set paperType before onCreate runs,
 * because onCreate wires the three views and reads paperType to set the first selection.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.welmelio.peripage.R;

import click.ClickUtils;

import com.lxj.xpopup.util.XPopupUtils;

public class CustomPlpChgPaperPopup extends BasePartShadowPopupView {

    private TextView allPaperView;
    private TextView continuousPaperView;
    private TextView clearancePaperView;
    private PaperSelectListener listener;
    /**
     * Chosen paper: 0 is all, 1 is continuous and 2 is clearance; any other value opens with
     * nothing selected.
     */
    private int paperType;

    public CustomPlpChgPaperPopup(Context context, int paperType, PaperSelectListener listener) {
        super(context);
        this.paperType = paperType;
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        allPaperView = findViewById(R.id.tvAllPaper);
        continuousPaperView = findViewById(R.id.tvContinuousPaper);
        clearancePaperView = findViewById(R.id.tvClearancePaper);

        allPaperView.setOnClickListener(this::onPaperClick);
        continuousPaperView.setOnClickListener(this::onPaperClick);
        clearancePaperView.setOnClickListener(this::onPaperClick);

        allPaperView.setSelected(paperType == 0);
        continuousPaperView.setSelected(paperType == 1);
        clearancePaperView.setSelected(paperType == 2);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
    }

    /**
     * Clears all three selections first so that exactly one view ends up selected. A view id
     * outside the three cases leaves none selected and passes the previous paperType to the
     * listener unchanged.
     */
    public void onPaperClick(View v) {
        if (ClickUtils.isFastClick(v)) return;
        allPaperView.setSelected(false);
        continuousPaperView.setSelected(false);
        clearancePaperView.setSelected(false);
        switch (v.getId()) {
            case R.id.tvAllPaper:
                paperType = 0;
                allPaperView.setSelected(true);
                break;
            case R.id.tvContinuousPaper:
                paperType = 1;
                continuousPaperView.setSelected(true);
                break;
            case R.id.tvClearancePaper:
                paperType = 2;
                clearancePaperView.setSelected(true);
                break;
        }
        if(null != listener) listener.onPaperSelected(paperType);
        dismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_custom_plp_chg_paper_popup;
    }

    @Override
    protected int getMaxHeight() {
        // Caps the height at 85% of the app height, so an app height of 2000 px gives 1700 px
        // after truncation to int.
        return (int) (XPopupUtils.getAppHeight(getContext()) * 0.85f);
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

    public interface PaperSelectListener {

        public void onPaperSelected(int type);
    }

}
