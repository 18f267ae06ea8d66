/*
 * Asks the user to confirm a transfer of pending items while showing how many remain, with the
 * count highlighted in red. The constructor takes the starting count and a listener; onCreate sets
 * the description and the highlight. onActionClick reports cancel as code 0 and confirm as code 2.
 * Neither action dismisses the popup, so the caller decides when it closes and can call
 * setRemainingQuantity to update the count as items are handled.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.util.CommonUtil;

import com.lxj.xpopup.interfaces.OnSelectListener;

import com.lxj.xpopup.util.XPopupUtils;

import click.ClickUtils;

public class CustomDataTransferPopup extends BaseCenterPopupView {
    /**
     * Latches to true on the first accepted tap; onActionClick then ignores every later tap on
     * this popup instance, so at most one callback is delivered.
     */
    private boolean confirmed;
    private int remainingCount;
    private TextView sizeView;
    private OnSelectListener callback;

    public CustomDataTransferPopup(Context context, int remainingCount, OnSelectListener callback) {
        super(context);
        this.remainingCount = remainingCount;
        this.callback = callback;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        sizeView = findViewById(R.id.tvDataSize);
        sizeView.setText(getResources().getString(R.string.draft_unSavedDescribe));
        // highlightKeyword receives the count as decimal text, so 3 becomes "3", which it finds
        // and colors within the current text.
        CommonUtil.getInstance().highlightKeyword(sizeView, String.format("%d", remainingCount),getResources().getColor(R.color.colorD50000));

        findViewById(R.id.tvCancel).setOnClickListener(this::onActionClick);
        findViewById(R.id.tvConfirm).setOnClickListener(this::onActionClick);
    }

    @Override
    protected void onShow() {
        super.onShow();
    }


    @Override
    protected void onDismiss() {
        super.onDismiss();
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.view_custom_data_transfer_popup;
    }


    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }


    public void onActionClick(View v) {
        // Fast-click filtering runs before the latch, so a tap rejected as fast does not use up
        // the single allowed action.
        if (ClickUtils.isFastClick(v.getId())) return;
        if (confirmed) return;
        confirmed = true;
        switch (v.getId()) {
            case R.id.tvCancel:
                if (callback != null) {
                    callback.onSelect(0, "");
                }
                break;
            case R.id.tvConfirm:
                if (callback != null) {
                    callback.onSelect(2, "");
                }
                break;
        }
    }

    /**
     * Decrements before formatting, so a count of 3 shows 2. The flag picks the
     * draft_unDeletedHint template over draft_unSavedHint, and both are formatted with the new
     * count. This must be called after onCreate, because it writes to sizeView.
     */
    public void setRemainingQuantity(boolean isDeleted) {
        remainingCount -= 1;
        sizeView.setText(isDeleted ? getResources().getString(R.string.draft_unDeletedHint, remainingCount) : getResources().getString(R.string.draft_unSavedHint, remainingCount));
        CommonUtil.getInstance().highlightKeyword(sizeView, String.format("%d", remainingCount),getResources().getColor(R.color.colorD50000));

    }
}
