/*
 * Runs once, after the content layout's first global layout pass. It unregisters itself, then
 * picks the print canvas size in pixels from the paper size setting and the stored paper type
 * preferences. From that size it derives the largest width and height an image may take on the
 * canvas. It then shows the loading indicator and hands the drawing to a PrintTask on a
 * ThreadUtils background thread. When a big-paper branch is taken, it also writes the chosen paper
 * type back into the activity for later code to read.
 */
package com.welmelio.peripage.mvp.ui.activity.tattoo;

import android.view.ViewTreeObserver;

import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ThreadUtils;

import app.printer2.DeviceManager;

/**
 * 加载为屏幕布局完毕监听事件，主要是刚初始化画面的时候就立马加载好，可控制画面布局大小以便于绘制Bitmap
 */
class PrintLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Activity whose content layout this listener watches; the print task reads its tabs and
     * values and fills its bitmap list through this reference.
     */
    final TattooPrintActivity activity;
    final boolean updateSize;

    PrintLayoutListener(TattooPrintActivity activity, boolean flag) {
        this.activity = activity;
        this.updateSize = flag;
    }

    /**
     * The listener removes itself before any other step, so later layout passes do not recompute
     * sizes or start a second print task.
     */
    @Override
    public void onGlobalLayout() {
        //移除
        TattooPrintActivity.getContentLayout(activity).getViewTreeObserver().removeOnGlobalLayoutListener(this);
        float maxHeight;
        float maxWidth;
        float mCanvasHeight;
        float mCanvasWidth;
        // Every branch scales paired factors against a 2520 base. For example, the default pair
        // 2520/210*285 and 2520/210*294 gives a 3420 x 3528 canvas with maxHeight 3420.
        if (CommonUtil.getInstance().getPaperSize() == 6) {
            int type = PreferencesUtils.getInt("a4PrintPaperType", 0);
            // Type 4 sets maxHeight to the canvas width, 2520/210*274 = 3288, so the maxWidth
            // formula below gives exactly 2520.
            if (type == 4) {
                mCanvasHeight = 2520 * 285.0F / 210.0F;
                mCanvasWidth = 2520 / 210.0F * 274.0F;
                maxHeight = mCanvasWidth;
            } else {
                // Reads the big-paper type (default 1) and stores it in the activity, so the
                // checks that follow and the later code see the same value. Any type other than 1,
                // 2, 4 or 5 falls to the last else and uses the default factors.
                if (DeviceManager.getInstance().isP93Device2()) {
                    TattooPrintActivity.setPaperType(activity, PreferencesUtils.getInt("a4BigPaperTypePopup", 1));
                    if (TattooPrintActivity.getPaperType(activity) == 1) {
                        mCanvasHeight = 2520 / 216.0F * 271.25F;
                        mCanvasWidth = 2520 / 216.0F * 279.0F;
                        maxHeight = mCanvasHeight;
                    } else if (TattooPrintActivity.getPaperType(activity) == 2) {
                        mCanvasHeight = 2520 / 216.0F * 346.11F;
                        mCanvasWidth = 2520 / 216.0F * 356.0F;
                        maxHeight = mCanvasHeight;
                    } else if (TattooPrintActivity.getPaperType(activity) == 4) {
                        mCanvasHeight = 2520 / 148.0F * 208.0F;
                        mCanvasWidth = 2520 / 148.0F * 210.0F;
                        maxHeight = mCanvasHeight;
                    } else if (TattooPrintActivity.getPaperType(activity) == 5) {
                        mCanvasHeight = 2520 / 176.0F * 248.0F;
                        mCanvasWidth = 250.0F * (2520 / 176.0F);
                        maxHeight = mCanvasHeight;
                    } else {
                        mCanvasHeight = 2520 / 210.0F * 285.0F;
                        mCanvasWidth = 2520 / 210.0F * 294.0F;
                        maxHeight = mCanvasHeight;
                    }
                } else {
                    mCanvasHeight = 2520 / 210.0F * 285.0F;
                    mCanvasWidth = 2520 / 210.0F * 294.0F;
                    maxHeight = mCanvasHeight;
                }
            }
        } else {
            // Uses the same paper type table as the P93 branch above, here when big paper is
            // supported for a paper size other than 6.
            if (CommonUtil.getInstance().isBigPaperSupported()) {
                TattooPrintActivity.setPaperType(activity, PreferencesUtils.getInt("a4BigPaperTypePopup", 1));
                if (TattooPrintActivity.getPaperType(activity) == 1) {
                    mCanvasHeight = 2520 / 216.0F * 271.25F;
                    mCanvasWidth = 2520 / 216.0F * 279.0F;
                    maxHeight = mCanvasHeight;
                } else if (TattooPrintActivity.getPaperType(activity) == 2) {
                    mCanvasHeight = 2520 / 216.0F * 346.11F;
                    mCanvasWidth = 2520 / 216.0F * 356.0F;
                    maxHeight = mCanvasHeight;
                } else if (TattooPrintActivity.getPaperType(activity) == 4) {
                    mCanvasHeight = 2520 / 148.0F * 208.0F;
                    mCanvasWidth = 2520 / 148.0F * 210.0F;
                    maxHeight = mCanvasHeight;
                } else if (TattooPrintActivity.getPaperType(activity) == 5) {
                    mCanvasHeight = 2520 / 176.0F * 248.0F;
                    mCanvasWidth = 250.0F * (2520 / 176.0F);
                    maxHeight = mCanvasHeight;
                } else {
                    mCanvasHeight = 2520 / 210.0F * 285.0F;
                    mCanvasWidth = 2520 / 210.0F * 294.0F;
                    maxHeight = mCanvasHeight;
                }
            } else {
                mCanvasHeight = 2520 / 210.0F * 285.0F;
                mCanvasWidth = 2520 / 210.0F * 294.0F;
                maxHeight = mCanvasHeight;
            }
        }

        //按2520的宽度等比换算
        maxWidth = 2520 / mCanvasWidth * maxHeight;
        // maxWidth is 2520 / mCanvasWidth * maxHeight. Outside type 4 this equals 2520 times the
        // height factor over the width factor. For example, type 1 gives 2520*271.25/279 = 2450,
        // and the default gives about 2442.86.
        activity.showLoading();

        // The canvas width handed to PrintTask is maxWidth, not mCanvasWidth, so each drawn sheet
        // is maxWidth wide and mCanvasHeight tall.
        ThreadUtils.execute(new PrintTask(this, maxWidth, maxHeight, maxWidth, mCanvasHeight));
    }
}
