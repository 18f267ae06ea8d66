/*
 * Shows a centred popup for choosing one of eight light-strip modes, with indexes 0 to 7 and a
 * preview image for the current choice. Tapping a strip changes only selectedIndex, then
 * refreshPreview redraws the preview and the selected states. Nothing is reported until confirm,
 * which passes selectedIndex to the optional listener and dismisses. Cancel dismisses without
 * reporting. The printing flag only chooses between two titles.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmelio.peripage.R;

import com.lxj.xpopup.util.XPopupUtils;

import click.ClickUtils;

public class CustomP91sLightModelPopup extends BaseCenterPopupView {

    private LightStripListener listener;

    private boolean printing;
    private ImageView previewImage;
    private ImageView strip0View;
    private ImageView strip1View;
    private ImageView strip2View;
    private ImageView strip3View;
    private ImageView strip4View;
    private ImageView strip5View;
    private ImageView strip6View;
    private ImageView strip7View;
    private TextView titleView;

    /**
     * Starts from the constructor's selected value and changes on each strip tap. Its value at
     * confirm time is the one reported.
     */
    private int selectedIndex;

    public CustomP91sLightModelPopup(Context context, boolean printing, int selected, LightStripListener listener) {
        super(context);
        this.printing = printing;
        this.selectedIndex = selected;
        this.listener = listener;
    }

    public interface LightStripListener {
        void onStripSelected(int index);
    }

    /**
     * Must run after onCreate has bound the views. Any index outside 1 to 7, including a negative
     * one, shows the _0 preview image. Index 7, for example, picks pic_device_p91s_7.
     */
    private void refreshPreview() {
        previewImage.setImageResource(selectedIndex == 7 ? R.mipmap.pic_device_p91s_7
                                : selectedIndex == 6 ? R.mipmap.pic_device_p91s_6
                                : selectedIndex == 5 ? R.mipmap.pic_device_p91s_5
                                    : selectedIndex == 4 ? R.mipmap.pic_device_p91s_4
                                    : selectedIndex == 3 ? R.mipmap.pic_device_p91s_3
                                        : selectedIndex == 2 ? R.mipmap.pic_device_p91s_2
                                        : selectedIndex == 1 ? R.mipmap.pic_device_p91s_1
                                            : R.mipmap.pic_device_p91s_0);

        // Each strip is selected only when it matches the index, so at most one is selected. An
        // index outside 0 to 7 leaves none selected, even though the preview shows image 0.
        strip0View.setSelected(selectedIndex == 0);
        strip1View.setSelected(selectedIndex == 1);
        strip2View.setSelected(selectedIndex == 2);
        strip3View.setSelected(selectedIndex == 3);
        strip4View.setSelected(selectedIndex == 4);
        strip5View.setSelected(selectedIndex == 5);
        strip6View.setSelected(selectedIndex == 6);
        strip7View.setSelected(selectedIndex == 7);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        titleView = findViewById(R.id.tvLightModelTitle);
        previewImage = findViewById(R.id.imgLightStripPreview);
        strip0View = findViewById(R.id.imgLightStrip0);
        strip1View = findViewById(R.id.imgLightStrip1);
        strip2View = findViewById(R.id.imgLightStrip2);
        strip3View = findViewById(R.id.imgLightStrip3);
        strip4View = findViewById(R.id.imgLightStrip4);
        strip5View = findViewById(R.id.imgLightStrip5);
        strip6View = findViewById(R.id.imgLightStrip6);
        strip7View = findViewById(R.id.imgLightStrip7);

        strip0View.setOnClickListener(this::onClick);
        strip1View.setOnClickListener(this::onClick);
        strip2View.setOnClickListener(this::onClick);
        strip3View.setOnClickListener(this::onClick);
        strip4View.setOnClickListener(this::onClick);
        strip5View.setOnClickListener(this::onClick);
        strip6View.setOnClickListener(this::onClick);
        strip7View.setOnClickListener(this::onClick);
        // Confirm, cancel and all eight strips share onClick, which tells them apart by view id.
        findViewById(R.id.tvConfirm).setOnClickListener(this::onClick);
        findViewById(R.id.imgCancel).setOnClickListener(this::onClick);

        titleView.setText(printing ? R.string.str_p91s_printing_light_strip_title : R.string.str_p91s_open_light_strip_title);
        // Draws the constructor's initial selection before the user touches anything.
        refreshPreview();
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
        return R.layout.view_custom_p91s_light_model_popup;
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

    public void onClick(View view) {
        if (ClickUtils.isFastClick(view)) return;
        int id = view.getId();

        if (id == R.id.imgCancel) {
            this.dismiss();
        } else if (id == R.id.tvConfirm) {
            if (listener != null) {
                // The listener is optional. When it is null, confirm only closes the popup.
                listener.onStripSelected(selectedIndex);
            }
            this.dismiss();
        } else if (id == R.id.imgLightStrip0) {
            // Strip taps only update the local choice and redraw. The popup stays open until
            // confirm or cancel.
            selectedIndex = 0;
            refreshPreview();
        } else if (id == R.id.imgLightStrip1) {
            selectedIndex = 1;
            refreshPreview();
        } else if (id == R.id.imgLightStrip2) {
            selectedIndex = 2;
            refreshPreview();
        } else if (id == R.id.imgLightStrip3) {
            selectedIndex = 3;
            refreshPreview();
        } else if (id == R.id.imgLightStrip4) {
            selectedIndex = 4;
            refreshPreview();
        } else if (id == R.id.imgLightStrip5) {
            selectedIndex = 5;
            refreshPreview();
        } else if (id == R.id.imgLightStrip6) {
            selectedIndex = 6;
            refreshPreview();
        } else if (id == R.id.imgLightStrip7) {
            selectedIndex = 7;
            refreshPreview();
        }
    }
}
