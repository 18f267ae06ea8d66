/*
 * Bottom sheet with six alignment buttons that move the selected sticker of a TattooCanvasView
 * flush left, to the horizontal middle, flush right, to the top, to the vertical center or to the
 * bottom. Each tap saves a canvas snapshot first. It then converts the canvas size from
 * millimetres to dots, moves the sticker by its center, and redraws. With no selected sticker, any
 * tap just closes the sheet. The close button also runs through the same handler.
 */
package com.welmelio.peripage.mvp.ui.weight.popup;

import android.content.Context;
import android.view.View;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.ui.weight.tattoo.TattooCanvasView;

import click.ClickUtils;

import com.lxj.xpopup.util.XPopupUtils;

import tattoo.TattooSticker;

public class TattooAlignPopup extends BaseBottomPopupView {
    private TattooCanvasView canvasView;

    public TattooAlignPopup(Context context, TattooCanvasView tattooView) {
        super(context);
        canvasView = tattooView;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        findViewById(R.id.imgClose).setOnClickListener(this::onAlignClick);

        findViewById(R.id.llStickerAlignLeft).setOnClickListener(this::onAlignClick);
        findViewById(R.id.llStickerAlignMiddle).setOnClickListener(this::onAlignClick);
        findViewById(R.id.llStickerAlignRight).setOnClickListener(this::onAlignClick);

        findViewById(R.id.llStickerAlignTop).setOnClickListener(this::onAlignClick);
        findViewById(R.id.llStickerAlignCenter).setOnClickListener(this::onAlignClick);
        findViewById(R.id.llStickerAlignBottom).setOnClickListener(this::onAlignClick);

    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    public void onAlignClick(View view) {
        if (ClickUtils.isFastClick(view)) {
            return;
        }

        TattooSticker sticker = canvasView.getSelectedSticker();
        if (sticker == null) {
            dismiss();
            return;
        }
        // The snapshot is saved before any move, and on a close tap as well, because the close
        // case is reached only after this point.
        canvasView.saveSnapshot();


        // Converts millimetres to pixels at 203 dots per inch with 25.4 mm per inch. For example,
        // a 50 mm canvas gives 50 * 203 / 25.4 ≈ 399.6 px.
        float canvasWPx = canvasView.getCanvasWidthMm() * 203 / 25.4f;
        float canvasHPx = canvasView.getCanvasHeightMm() * 203 / 25.4f;

        // On-canvas size is the base size times the scale. For example, a sticker 100 wide at
        // scale 1.5 occupies 150 px.
        float stickerWPx = sticker.getWidth() * sticker.getScale();
        float stickerHPx = sticker.getHeight() * sticker.getScale();


        int id = view.getId();
        switch (id) {
            case R.id.llStickerAlignLeft: {
                // Putting the center half a sticker from an edge makes that edge flush. With a
                // 399.6 px canvas and a 150 px sticker, left gives 75, middle 199.8 and right
                // 324.6. Each case changes one axis and keeps the other center coordinate.
                sticker.moveCenterTo(stickerWPx / 2f, sticker.getCenterY());
                break;
            }
            case R.id.llStickerAlignMiddle: {
                sticker.moveCenterTo(canvasWPx / 2f, sticker.getCenterY());
                break;
            }
            case R.id.llStickerAlignRight: {
                sticker.moveCenterTo(canvasWPx - stickerWPx / 2f, sticker.getCenterY());
                break;
            }
            case R.id.llStickerAlignTop: {
                sticker.moveCenterTo(sticker.getCenterX(), stickerHPx / 2f);
                break;
            }
            case R.id.llStickerAlignCenter: {
                sticker.moveCenterTo(sticker.getCenterX(), canvasHPx / 2);
                break;
            }
            case R.id.llStickerAlignBottom: {
                sticker.moveCenterTo(sticker.getCenterX(), canvasHPx - stickerHPx / 2f);
                break;
            }
            case R.id.imgClose: {
                dismiss();
                break;
            }
            default:
                break;
        }

        // Redraws after every handled tap, so moved stickers show at once; this also runs after a
        // close.
        canvasView.invalidate();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_tattoo_align_popup;
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

    public void setOnAlignListener(AlignListener listener) {
    }

    public interface AlignListener {
    }
}
