/*
 * Bottom sheet offering two image sources. The local-picture row reports 0 and the take-picture
 * row reports 1 to the ItemClickListener, while cancel reports nothing. Every tap that passes the
 * fast-click check dismisses the popup, including taps where the callback is null.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;

import com.welmelio.peripage.R;

import com.lxj.xpopup.util.XPopupUtils;

import callback.ItemClickListener;

import click.ClickUtils;

public class CustomSelectedPhotoPopup extends BaseBottomPopupView {

    private final ItemClickListener callback;

    public CustomSelectedPhotoPopup(Context context, ItemClickListener callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_custom_selected_photo_popup;
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tvCancel).setOnClickListener(this :: handleClick);
        findViewById(R.id.tvTakePicture).setOnClickListener(this :: handleClick);
        findViewById(R.id.tvLocalPicture).setOnClickListener(this :: handleClick);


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
        // A tap that ClickUtils treats as too fast returns early, leaving the popup open and the
        // callback uncalled.
        if (ClickUtils.isFastClick(view)) return;
        int id = view.getId();
        if (id == R.id.tvLocalPicture) { // Select local image
            if (callback != null) {
                callback.onCustomItemClick(0);
            }
        } else if (id == R.id.tvTakePicture) { // Select camera photo
            if (callback != null) {
                callback.onCustomItemClick(1);
            }
        }
        // Reached by all three buttons, so cancel closes the sheet without any callback.
        dismiss();
    }

}
