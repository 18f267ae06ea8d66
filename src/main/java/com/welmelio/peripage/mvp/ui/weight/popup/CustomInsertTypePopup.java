/*
 * Shows a bottom sheet with two choices, each marked by a check image, and reports the confirmed
 * choice through an OnSelectListener. insertType from the constructor picks the starting mark: 0
 * marks the text option, and any other value marks the picture option. Tapping an option row moves
 * the mark. Sure sends 1 when the text mark is not shown and 0 when it is, with an empty string,
 * then dismisses. Close dismisses without calling the listener.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.welmelio.peripage.R;

import com.lxj.xpopup.interfaces.OnSelectListener;

import com.lxj.xpopup.util.XPopupUtils;

import click.ClickUtils;

/**
 * 插入类型
 */
public class CustomInsertTypePopup extends BaseBottomPopupView {

    private OnSelectListener listener;
    private ImageView asTextImage;
    private ImageView asPicImage;
    /**
     * Only 0 is told apart; any other value, such as 1 or 7, starts with the picture option
     * marked.
     */
    private int insertType;

    public CustomInsertTypePopup(Context context, int insertType, OnSelectListener listener){
        super(context);
        this.listener = listener;
        this.insertType = insertType;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        asTextImage =findViewById(R.id.imgAsText);
        asPicImage = findViewById(R.id.imgAsPic);
        findViewById(R.id.tvSure).setOnClickListener(this::onClick);
        findViewById(R.id.tvClose).setOnClickListener(this::onClick);
        findViewById(R.id.llInsertCurImg).setOnClickListener(this::onClick);
        findViewById(R.id.llInsertAllText).setOnClickListener(this::onClick);
        asTextImage.setVisibility(View.GONE);
        asPicImage.setVisibility(View.GONE);
        if (insertType == 0) {
            asTextImage.setVisibility(View.VISIBLE);
        } else {
            asPicImage.setVisibility(View.VISIBLE);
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


    @Override
    protected int getImplLayoutId() {
        return R.layout.view_custom_insert_type_popup;
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

    public void onClick(View view) {

        if (ClickUtils.isFastClick(view)) {
            return;
        }

        switch (view.getId()) {
            case R.id.llInsertCurImg:
                asTextImage.setVisibility(View.GONE);
                asPicImage.setVisibility(View.VISIBLE);
                break;
            case R.id.llInsertAllText:
                asTextImage.setVisibility(View.VISIBLE);
                asPicImage.setVisibility(View.GONE);
                break;
            case R.id.tvSure:
                if (listener != null) {
                    // The choice is read back from the text image's visibility, not from a stored
                    // field. Example: after tapping the picture row, asTextImage is GONE, so
                    // isShown is false and 1 is sent.
                    listener.onSelect(!asTextImage.isShown() ? 1 : 0, "");
                }
                dismiss();
                break;
            case R.id.tvClose:
                dismiss();
                break;
        }
    }

}
