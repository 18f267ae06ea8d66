/*
 * Bottom sheet of arrow buttons that moves the tattoo canvas's selected sticker. Each tap reads
 * the sticker's centre, shifts it by STEP_PX along one axis, moves the sticker there and redraws
 * the canvas. The close button, or any tap when no sticker is selected, dismisses the sheet.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.tattoo.TattooCanvasView;

import com.lxj.xpopup.util.XPopupUtils;

import tattoo.TattooSticker;

/**
 * Bottom sheet that nudges the selected tattoo sticker up, down, left or right by one millimetre
 * per tap, as TattooAlignPopup aligns it.
 */
public class TattooMovePopup extends BaseBottomPopupView {
    /** One millimetre in dots at the printer's 203 dpi. */
    private static final float STEP_PX = 203 / 25.4f;

    private TattooCanvasView canvasView;

    /**
     * The canvas is kept for the popup's life; the selected sticker is read from it afresh on
     * every tap, so a change of selection is followed.
     */
    public TattooMovePopup(Context context, TattooCanvasView tattooView) {
        super(context);
        canvasView = tattooView;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.imgClose).setOnClickListener(this::onMoveClick);
        findViewById(R.id.imgTop).setOnClickListener(this::onMoveClick);
        findViewById(R.id.imgBottom).setOnClickListener(this::onMoveClick);
        findViewById(R.id.imgLeft).setOnClickListener(this::onMoveClick);
        findViewById(R.id.imgRight).setOnClickListener(this::onMoveClick);
    }

    public void onMoveClick(View view) {
        int id = view.getId();
        TattooSticker sticker = canvasView.getSelectedSticker();
        if (id == R.id.imgClose || sticker == null) {
            dismiss();
            return;
        }
        // Each step is its own undo point.
        canvasView.saveSnapshot();
        // Screen y grows downwards, so the top arrow subtracts; one tap moves 203 / 25.4 ≈ 7.99
        // px.
        float x = sticker.getCenterX();
        float y = sticker.getCenterY();
        if (id == R.id.imgTop) {
            y -= STEP_PX;
        } else if (id == R.id.imgBottom) {
            y += STEP_PX;
        } else if (id == R.id.imgLeft) {
            x -= STEP_PX;
        } else if (id == R.id.imgRight) {
            x += STEP_PX;
        }
        sticker.moveCenterTo(x, y);
        canvasView.invalidate();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_tattoo_move_popup;
    }

    @Override
    protected int getMaxWidth() {
        // The sheet may be as wide as the app window.
        return XPopupUtils.getAppWidth(getContext());
    }
}
