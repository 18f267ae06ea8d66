/*
 * Center dialog that tells the user the maximum label width, filled in from the value passed to
 * the constructor. With a listener it shows cancel plus an adjust button that reports true to the
 * listener; without one, cancel is hidden and the single button reads as an acknowledgement that
 * only dismisses.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.welmelio.peripage.R;

import com.lxj.xpopup.util.XPopupUtils;

import callback.ItemClickListener;

import click.ClickUtils;

public class CustomBusinessLabelMaxHintPopup extends BaseCenterPopupView {

    private TextView hintContent, cancelText, adjustText;
    /**
     * Formatted into str_label_max_width as its only argument; it is not checked or changed here.
     */
    private int maxWidth;
    private ItemClickListener listener;

    public CustomBusinessLabelMaxHintPopup(Context context, int maxWidth, ItemClickListener listener) {
        super(context);
        this.maxWidth = maxWidth;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_custom_business_label_max_hint_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        hintContent = findViewById(R.id.tvMaxHintContent);
        cancelText = findViewById(R.id.tvCancel);
        adjustText = findViewById(R.id.tvAdjust);

        hintContent.setText(getResources().getString(R.string.str_label_max_width, maxWidth));
        // Whether a listener is present picks the layout: null hides cancel and relabels the
        // adjust button with ar_dialog_get_it.
        cancelText.setVisibility(listener == null ? View.GONE : View.VISIBLE);
        adjustText.setText(listener == null ? R.string.ar_dialog_get_it : R.string.str_adjust_width);

        cancelText.setOnClickListener(this::onButtonClick);
        adjustText.setOnClickListener(this::onButtonClick);
    }

    @Override
    protected int getMaxHeight() {
        return XPopupUtils.getAppHeight(getContext());
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    /**
     * Both buttons dismiss; only the adjust button notifies, and only when a listener exists.
     */
    public void onButtonClick(View view) {
        if (ClickUtils.isFastClick(view)) {
            return;
        }
        int id = view.getId();
        if (id == R.id.tvCancel) {
            dismiss();
        } else if (id == R.id.tvAdjust) {
            if (listener != null) {
                // Passes true, which is the only value this popup ever sends.
                listener.onCustomItemClick(true);
            }
            dismiss();
        }
    }
}
