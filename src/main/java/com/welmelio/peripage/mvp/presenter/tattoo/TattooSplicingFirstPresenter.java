/*
 * Keeps the splice layout tables as static data and static methods, so TattooSplicingEditPresenter
 * can use them without an instance; a presenter instance only carries the framework fields.
 * getSplicedSize builds on getSplicedNumberOfCopies and on the page size constants, and it returns
 * either millimetres or inches. onDestroy runs the base teardown and then clears the framework
 * fields.
 */
package com.welmelio.peripage.mvp.presenter.tattoo;

import android.app.Application;

import android.graphics.PointF;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import tattoo.ITattooSplicingFirstModel;
import view.TattooSplicingFirstView;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the splice layout chooser: the page grid and finished size of each layout.
 */
public class TattooSplicingFirstPresenter extends BasePresenter<ITattooSplicingFirstModel, TattooSplicingFirstView> {
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;

    public TattooSplicingFirstPresenter(ITattooSplicingFirstModel model, TattooSplicingFirstView rootView) {
        super(model, rootView);
    }

    /**
     * One tattoo page in millimetres: the printable area of the tattoo paper.
     */
    public static final float PAGE_WIDTH_MM = 210f;
    /**
     * Public, and both page constants feed getSplicedSize directly, so changing either one changes
     * every layout's size, the label height and the size text derived from it.
     */
    public static final float PAGE_HEIGHT_MM = 272f;

    /**
     * Pages across and down for the eight splice layouts, in the order the chooser shows them:
     * chest 2x1, back vertical 1x2, back 2x2, arms 1x2, legs 1x3, large area 3x2 and 2x3,
     * super large 3x3.
     */
    private static final int[][] GRID = {{2, 1}, {1, 2}, {2, 2}, {1, 2}, {1, 3}, {3, 2}, {2, 3}, {3, 3}};

    /**
     * Pages across (x) and down (y) of a splice layout; an unknown type counts as the first.
     */
    public static PointF getSplicedNumberOfCopies(int splicedType) {
        // An index outside 0..7 falls back to type 0: both -1 and 8 give 2 across and 1 down.
        int[] grid = GRID[splicedType >= 0 && splicedType < GRID.length ? splicedType : 0];
        return new PointF(grid[0], grid[1]);
    }

    /**
     * The finished size of a splice layout: its pages side by side, as TattooPrintPresenter splits
     * them. The vertical back layout lays its pages sideways, so its strip is a page height wide.
     * Millimetres are whole numbers; inches are rounded to one decimal.
     */
    public static PointF getSplicedSize(int splicedType, boolean isInch) {
        PointF copies = getSplicedNumberOfCopies(splicedType);
        // Only type 1 swaps the page sides. Its 1x2 grid then gives 1*272 = 272 mm wide and 2*210
        // = 420 mm tall, where an unswapped grid would give 210x544.
        boolean sideways = splicedType == 1;
        float pageWidth = sideways ? PAGE_HEIGHT_MM : PAGE_WIDTH_MM;
        float pageHeight = sideways ? PAGE_WIDTH_MM : PAGE_HEIGHT_MM;
        float width = copies.x * pageWidth;
        float height = copies.y * pageHeight;
        if (isInch) {
            // Millimetres divided by 25.4, times ten, rounded, then divided by ten: 420 mm becomes
            // 16.535, then 165, then 16.5 in.
            return new PointF(Math.round(width / 25.4f * 10f) / 10f, Math.round(height / 25.4f * 10f) / 10f);
        }
        // Math.round of a float returns an int, which is stored back as a whole-number float.
        return new PointF(Math.round(width), Math.round(height));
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
