/*
 * Turns picture paths into stickers centred on the view's canvas, supplies the layer menu as icon,
 * label and opera entries, and flattens all stickers into one white-backed bitmap for printing.
 * Every operation fetches the canvas from the root view at call time, so it acts on whichever
 * canvas the view currently returns. Decoding is left to the model. Failure text is read through
 * mApplication, so the factory must have set it before a load can fail.
 */
package com.welmelio.peripage.mvp.presenter.tattoo;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.TattooMenuEntity;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.ui.weight.tattoo.TattooCanvasView;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import contract.TattooSmallEditView;
import contract.TattooRenderModel;
import tattoo.TattooSticker;

/**
 * Presenter of the small tattoo editor (mini printer): puts pictures on the 50 mm canvas, builds
 * the layer menu and renders the canvas for printing.
 */
public class TattooSmallEditPresenter extends BasePresenter<TattooRenderModel, TattooSmallEditView> {

    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;
    CommonPresenter mCommonPresenter;

    public TattooSmallEditPresenter(TattooRenderModel model, TattooSmallEditView rootView) {
        super(model, rootView);
    }

    /**
     * Adds the picture as a new layer in the middle of the canvas; a picture that cannot be read
     * is reported instead.
     */
    public void loadImageAndAddToCanvas(String path) {
        // loadBitmap returns the bitmap directly, so the decode runs on the calling thread; null
        // is the only failure signal checked here.
        Bitmap bitmap = mModel.loadBitmap(path);
        if (bitmap == null) {
            mRootView.onMessage(mApplication.getResources().getString(R.string.loadFailed));
            return;
        }
        TattooCanvasView canvasView = mRootView.getCanvasView();
        // The sticker starts at half the canvas size in pixels: a 600x600 px canvas puts it at
        // (300, 300). The canvas view itself is passed to the sticker as well.
        TattooSticker sticker = new TattooSticker(bitmap, canvasView.getCanvasWidthPx() / 2f,
                canvasView.getCanvasHeightPx() / 2f, canvasView);
        canvasView.addSticker(sticker);
    }

    /**
     * The layer menu. Each opera code is what TattooSmallEditActivity.handleMenuOperation and
     * TattooSmallMenuAdapter switch on; the first item (7) also opens the align sheet.
     */
    public List<TattooMenuEntity> getMenuList(Context context) {
        // Each row is {icon, label string id, opera}. Rows are turned into entries in this order,
        // so moving a row moves its menu item without changing what its opera code does.
        int[][] items = {
                {R.mipmap.ic_outline_align_center, R.string.str_business_label_label_menu_align_center_1, 7},
                {R.mipmap.icon_linear_fliphorizontal, R.string.str_business_label_label_menu_fliphorizontal, 13},
                {R.mipmap.icon_linear_flipvertical, R.string.str_business_label_label_menu_flipvertical, 14},
                {R.mipmap.ic_outline_zoom_in, R.string.str_business_label_label_menu_zoomin, 1},
                {R.mipmap.ic_outline_zoom_out, R.string.str_business_label_label_menu_zoomout, 2},
                {R.mipmap.editor_list_rotate_enable, R.string.str_rotate, 3},
                {R.mipmap.ic_outline_arrow_back_up, R.string.str_business_label_label_menu_undo, 5},
                {R.mipmap.ic_outline_arrow_forward_up, R.string.str_business_label_label_menu_redo, 6},
                {R.mipmap.ic_outline_copy, R.string.str_business_label_label_menu_copy, 8},
                {R.mipmap.ic_outline_trash_x, R.string.rte_remove_action, 0},
                {R.mipmap.ic_outline_lock, R.string.str_business_label_label_menu_lock, 9},
                {R.mipmap.ic_outline_arrows_move, R.string.str_business_label_label_menu_move, 10},
                {R.mipmap.ic_outline_clean_up, R.string.graffiti_clear_screen, 11},
        };
        List<TattooMenuEntity> menuList = new ArrayList<>();
        for (int[] item : items) {
            TattooMenuEntity entity = new TattooMenuEntity();
            entity.setRes(item[0]);
            // The label string is resolved on every call, so the menu follows the locale of the
            // given context.
            entity.setName(context.getResources().getString(item[1]));
            entity.setOpera(item[2]);
            menuList.add(entity);
        }
        return menuList;
    }

    /**
     * Acts on whatever sticker the canvas currently has selected; the canvas view decides what
     * happens when none is selected.
     */
    public void deleteSelectedSticker() {
        mRootView.getCanvasView().deleteSelected();
    }

    /**
     * Draws every layer on white at the printer's resolution (the canvas's own pixel size) and
     * hands the picture to the screen, which opens the print page.
     */
    public void generatePrintBitmap() {
        TattooCanvasView canvasView = mRootView.getCanvasView();
        List<TattooSticker> stickers = canvasView.getStickers();
        // With no stickers the method returns before touching the view, so no bitmap is made and
        // no print page opens.
        if (stickers.isEmpty()) {
            return;
        }
        // The canvas size is a float in pixels. It is rounded and clamped to at least 1 because
        // Bitmap.createBitmap rejects zero sizes: a 0.4 px side rounds to 0 and becomes 1.
        int width = Math.round(canvasView.getCanvasWidthPx());
        int height = Math.round(canvasView.getCanvasHeightPx());
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A new ARGB_8888 bitmap starts fully transparent; filling it with white gives areas
        // outside the stickers a defined colour on paper.
        canvas.drawColor(Color.WHITE);
        // Stickers are drawn in list order, so later ones paint over earlier ones; the factor 1
        // draws them at canvas pixel scale.
        for (TattooSticker sticker : stickers) {
            sticker.drawBitmap(canvas, 1f);
        }
        // The current time in milliseconds goes to the view together with the bitmap.
        mRootView.showTattooBitmap(bitmap, System.currentTimeMillis());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
