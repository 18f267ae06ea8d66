/*
 * Shows a bottom popup for picking one of six line styles. Each image tap stores an index from 0
 * to 5 in lineStyle, and the confirm button hands that index to the listener, then dismisses.
 * Close dismisses without calling the listener. The fast-click guard covers only close and
 * confirm; the image taps set the index directly and leave the popup open.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;

import com.welmelio.peripage.R;

import click.ClickUtils;

import com.lxj.xpopup.interfaces.OnSelectListener;

import com.lxj.xpopup.util.XPopupUtils;

public class CustomFormLinePopup extends BaseBottomPopupView {

    private OnSelectListener listener;
    // Index of the chosen line style, passed to the listener on confirm
    private int lineStyle;

    /**
     * The listener may be null; confirm checks for that before calling it.
     */
    public CustomFormLinePopup(Context context, OnSelectListener listener) {
        super(context);
        this.listener = listener;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tvClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Drops a tap that ClickUtils.isFastClick reports as too quick for this view's id,
                // so a double tap does nothing extra.
                if (ClickUtils.isFastClick(view.getId())) {
                    return;
                }
                dismiss();
            }
        });
        findViewById(R.id.tvSure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick(view.getId())) {
                    return;
                }
                // If no image was tapped, lineStyle still holds the int default 0, so confirm
                // reports style 0. The text argument is always an empty string; the index is the
                // whole result.
                if (listener != null) {
                    listener.onSelect(lineStyle, "");
                }
                dismiss();
            }
        });
        findViewById(R.id.imgCcsx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Image taps only record an index: the last tap before confirm wins, and nothing
                // here marks the chosen image.
                lineStyle = 0;
            }
        });
        findViewById(R.id.imgCsx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                lineStyle = 1;
            }
        });
        findViewById(R.id.imgSx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                lineStyle = 2;
            }
        });
        findViewById(R.id.imgXx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                lineStyle = 3;
            }
        });
        findViewById(R.id.imgDxx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                lineStyle = 4;
            }
        });
        findViewById(R.id.imgYxx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                lineStyle = 5;
            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected int getImplLayoutId() {
        // This layout must contain tvClose, tvSure and the six image ids, or findViewById returns
        // null and onCreate throws.
        return R.layout.view_form_line_popup;
    }

    @Override
    protected int getMaxWidth() {
        // Width is capped by the value XPopupUtils.getAppWidth computes from the context.
        return XPopupUtils.getAppWidth(getContext());
    }



}
