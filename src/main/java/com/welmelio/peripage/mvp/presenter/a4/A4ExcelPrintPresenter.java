/*
 * Turns pages of a spreadsheet file into print-ready bitmaps sized to the selected paper, and also
 * fetches print previews and downloads files for the view. getFinalBitmap renders the requested
 * pages on an IO thread. Back on the main thread it uses stored preferences to pick one layout:
 * one page per sheet, two pages stacked, four pages in a grid, or one page split across two
 * sheets. Each layout first passes every page through getSingleA4Bitmap, which pads or fits it
 * using pixel sizes that getA4Size, getPaperSize and getPhysicalSize derive from preferences and
 * the device type. The finished sheets, or null on failure, reach the caller through an
 * ItemClickListener.
 */
package com.welmelio.peripage.mvp.presenter.a4;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import androidx.annotation.NonNull;

import com.welmelio.peripage.R;
import com.welmelio.peripage.http.RxUtils;
import com.welmelio.peripage.mvp.model.entity.PrintPreviewEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.model.entity.request.PrintPreviewBean;
import com.welmelio.peripage.util.BitmapSplitter;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.PermissionHelper;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ToastUtils;
import com.jess.arms.mvp.BasePresenter;

import contract.A4ExcelPrintView;
import contract.PrintPreviewModel;

import app.printer2.DeviceManager;

import log.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import com.jess.arms.integration.AppManager;

import org.greenrobot.eventbus.EventBus;

import callback.DownloadCallback;
import callback.ItemClickListener;

import app.task.DownloadTask;

/**
 * Presenter between the print-preview model and the spreadsheet print view; the layout helpers
 * keep no state between calls and read the paper settings from preferences each time they run.
 */
public class A4ExcelPrintPresenter extends BasePresenter<PrintPreviewModel, A4ExcelPrintView> {
    /**
     * The constructor does not set these collaborators, and onDestroy sets all four to null;
     * printPreview reads mErrorHandler and mApplication, and startDownloadTask reads mAppManager.
     */
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;

    public A4ExcelPrintPresenter(PrintPreviewModel model, A4ExcelPrintView rootView) {
        super(model, rootView);
        // Registers a base URL under the domain name cpapi with RetrofitUrlManager, so any
        // Retrofit request tagged with that domain name resolves to it.
        RetrofitUrlManager.getInstance().putDomain("cpapi", "https://cpapi.vendor.example/");
    }

    /**
     * One-page layout: returns a one-element list holding the page padded or fitted by
     * getSingleA4Bitmap, or null when the input is null or recycled, and getFinalBitmap passes
     * that null on to the listener unchanged.
     */
    private List<Bitmap> dealOneBitmap(Bitmap bitmap, int printLength) {
        if (null == bitmap || bitmap.isRecycled()) {
            Logger.debug("bitmap is null or recycled");
            return null;
        }
        Bitmap a4PrintBitmap = getSingleA4Bitmap(bitmap, printLength);

        List<Bitmap> bitmapsList = new ArrayList<>();
        bitmapsList.add(a4PrintBitmap);

        return bitmapsList;
    }


    /**
     * 返回 合并后的 bitmap
     * 两张旋转后 上下合并到一张 a4
     *
     * @param bitmaps     bitmaps
     * @param printLength printLength
     */
    private List<Bitmap> dealTwoBitmap(List<Bitmap> bitmaps, int printLength) {
        if (null == bitmaps || bitmaps.size() == 0) {
            Logger.debug("bitmapsList size is zero");
            return null;
        }
        boolean rotate270 = false;
        List<Bitmap> bitmapsList = new ArrayList<>();
        List<Boolean> rotations = new ArrayList<>();

        for (Bitmap bitmap : bitmaps) {
            // rotate270 is recorded for each kept page, so the merge loop below rotates every
            // page by its own orientation.
            rotate270 = bitmap.getWidth() > bitmap.getHeight();
            // 是不是 横版
            if (rotate270) {
                // 横版  旋转到竖版
                bitmap = BitmapUtils.rotate(bitmap, 90);
            }
            // Each page is made into its own padded or fitted sheet before merging; a page that
            // comes back null or recycled is dropped together with its rotation flag, which keeps
            // both lists index-aligned.
            Bitmap a4PrintBitmap = getSingleA4Bitmap(bitmap, printLength);
            if (null != a4PrintBitmap && !a4PrintBitmap.isRecycled()) {
                bitmapsList.add(a4PrintBitmap);
                rotations.add(rotate270);
            }
        }
        Logger.debug("bitmapsList size is " + bitmapsList.size());
        // The merged canvas size comes from the first kept page only: element [0] is the width and
        // [2] is the paper height, while [1] is the drawable height used to place the lower half.
        float[] a4SizeArray = getA4Size(bitmapsList.get(0));
        float a4Width = a4SizeArray[0];
        float a4Height = a4SizeArray[1];
        float paperWidth = a4SizeArray[2];

        Bitmap mergeBitmap = Bitmap.createBitmap((int) a4Width, (int) paperWidth, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mergeBitmap);
        canvas.drawColor(Color.WHITE);

        for (int i = 0; i < bitmapsList.size(); i++) {
            Bitmap tBitmap = bitmapsList.get(i);
            // 横版 旋转270度 竖版 旋转90度 再拉伸到半张 a4 上下合并
            tBitmap = BitmapUtils.scaleToSize(rotations.get(i) ? BitmapUtils.rotateBitmap(tBitmap, 270, true) : BitmapUtils.rotateBitmap(tBitmap, 90, true), (int) a4Width, (int) (paperWidth / 2), true);

            float startX = Math.abs(mergeBitmap.getWidth() - tBitmap.getWidth()) / 2;
            // Page 0 is drawn at the top and every later page starts at half the drawable height
            // [1], e.g. y = 1455 when that height is 2910.
            float startY = i == 0 ? 0f : a4Height / 2;
            canvas.drawBitmap(tBitmap, startX, startY, null);
        }

        List<Bitmap> varBitmapList = new ArrayList<>();
        varBitmapList.add(mergeBitmap);
        return varBitmapList;
    }

    /**
     * 返回 合并后的 bitmap
     * 四张合并到一张 a4
     *
     * @param bitmaps     bitmaps
     * @param printLength printLength
     */
    private List<Bitmap> dealFourBitmap(List<Bitmap> bitmaps, int printLength) {
        if (null == bitmaps || bitmaps.size() == 0) {
            Logger.debug("bitmapsList size is zero");
            return null;
        }
        boolean rotate270 = false;

        List<Bitmap> bitmapsList = new ArrayList<>();
        for (Bitmap bitmap : bitmaps) {
            // rotate270 is overwritten on every pass, so after the loop it holds only the last
            // page's orientation, and that single value sets the grid order for all pages below.
            rotate270 = bitmap.getWidth() > bitmap.getHeight();
            // 是不是 横版
            if (rotate270) {
                // 横版、旋转到竖版
                bitmap = BitmapUtils.rotate(bitmap, 90);
            }
            Bitmap a4PrintBitmap = getSingleA4Bitmap(bitmap, printLength);
            if (null != a4PrintBitmap && !a4PrintBitmap.isRecycled()) {
                bitmapsList.add(a4PrintBitmap);
            }
        }
        Logger.debug("bitmapsList size is " + bitmapsList.size());
        float[] a4SizeArray = getA4Size(bitmapsList.get(0));
        float a4Width = a4SizeArray[0];
        float a4Height = a4SizeArray[1];
        float paperWidth = a4SizeArray[2];

        Bitmap mergeBitmap = Bitmap.createBitmap((int) a4Width, (int) paperWidth, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mergeBitmap);
        canvas.drawColor(Color.WHITE);

        for (int i = 0; i < bitmapsList.size(); i++) {
            Bitmap tBitmap = bitmapsList.get(i);
            float startX = 0f, startY = 0f;
            // 拉伸到四分之一 a4
            tBitmap = BitmapUtils.scaleToSize(tBitmap, (int) (a4Width / 2), (int) (paperWidth / 2), true);

            // Portrait order fills the grid left to right, top to bottom (0 top-left, 1 top-right,
            // 2 bottom-left, 3 bottom-right); landscape order swaps the columns (0 top-right, 1
            // top-left, 2 bottom-right, 3 bottom-left). The lower row starts at half the drawable
            // height [1].
            if (rotate270) {
                // 横版
                startX = i == 0 || i == 2 ? a4Width / 2 : 0f;
                startY = i == 0 || i == 1 ? 0f : a4Height / 2;
                canvas.drawBitmap(tBitmap, startX, startY, null);
            } else {
                // 竖版
                startX = i == 0 || i == 2 ? 0f : a4Width / 2;
                startY = i == 0 || i == 1 ? 0f : a4Height / 2;
                canvas.drawBitmap(tBitmap, startX, startY, null);
            }
        }

        List<Bitmap> varBitmapList = new ArrayList<>();
        varBitmapList.add(mergeBitmap);
        return varBitmapList;
    }

    // 返回 切割后的 bitmap
    // 第一张切成两半 每半旋转270度后铺满一张 a4
    public List<Bitmap> dealSplitBitmap(List<Bitmap> bitmaps, int printLength) {
        if (null == bitmaps || bitmaps.size() == 0) {
            Logger.debug("bitmapsList size is zero");
            return null;
        }

        // Only the first page is used; any further entries in the list are ignored.
        Bitmap resultBitmap = bitmaps.get(0);

        Bitmap a4PrintBitmap = getSingleA4Bitmap(resultBitmap, printLength);
        // A4尺寸
        float[] a4SizeArray = getA4Size(a4PrintBitmap);
        float a4Width = a4SizeArray[0];
        float a4Height = a4SizeArray[1];
        float paperWidth = a4SizeArray[2];

        List<Bitmap> varBitmapList = new ArrayList<>();

        // 切割
        int splitLength = 2;
        // BitmapSplitter cuts the prepared page into splitLength pieces, and each piece becomes
        // its own sheet, so the returned list has one entry per piece.
        List<Bitmap> mBitmapList = BitmapSplitter.getInstance().splitBitmap(a4PrintBitmap, splitLength);

        for (int index = 0; index < mBitmapList.size(); index++) {
            // a4 底板
            Bitmap bitmap = Bitmap.createBitmap((int) a4Width, (int) paperWidth, Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);

            // Each piece is turned 270 degrees, scaled to the whole sheet and centred; when the
            // scaled size equals the sheet size, both offsets are 0.
            Bitmap tBitmap = BitmapUtils.rotateBitmap(mBitmapList.get(index), 270, true);

            // 铺满a4竖版
            tBitmap = BitmapUtils.scaleToSize(tBitmap, (int) (a4Width), (int) (paperWidth), true);

            // a4 底板 居中
            float startX = Math.abs(bitmap.getWidth() - tBitmap.getWidth()) / 2;
            float startY = Math.abs(bitmap.getHeight() - tBitmap.getHeight()) / 2;

            canvas.drawBitmap(tBitmap, startX, startY, null);

            varBitmapList.add(bitmap);
        }

        return varBitmapList;
    }

    /**
     * Renders the pages and lays them out, then calls the listener once with the list of sheets or
     * with null. With isA3PaperRatio set, only printPages[0] is read. Otherwise the count stored
     * under KEY_NAME_SHOW_A4_MINIMO_TYPE sets how many entries are read (2 or 4; any other value
     * counts as 1). An entry of "-1" marks an empty slot that is skipped, and the other entries
     * are parsed with Integer.valueOf.
     */
    public void getFinalBitmap(final Context context, final boolean isA3PaperRatio, final String path, final int paperType, final int printLength, final List<String> printPages, final ItemClickListener listener) {
        Observable.create(new ObservableOnSubscribe<List<Bitmap>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Bitmap>> emitter) throws Exception {
                List<Bitmap> bitmapList = new ArrayList<>();
                try {
                    if (isA3PaperRatio) {
                        Bitmap mBitmap = BitmapUtils.renderExcelPage(context, path, paperType, Integer.valueOf(printPages.get(0)), 5.5f);
                        // The landscape check runs only when rendering returned a usable bitmap; a
                        // null result leaves the list empty.
                        if (null != mBitmap && !mBitmap.isRecycled()) {
                            // 横版 转换成竖版 旋转
                            if (mBitmap.getWidth() > mBitmap.getHeight()) {
                                mBitmap = BitmapUtils.rotate(mBitmap, 90);
                            }
                            bitmapList.add(mBitmap);
                        }
                    } else {
                        // 按合并张数 取对应页数
                        int showSplitSize = PreferencesUtils.getInt("KEY_NAME_SHOW_A4_MINIMO_TYPE", 1);
                        switch (showSplitSize) {
                            case 2:
                                for (int index = 0; index < 2; index++) {
                                    String string = printPages.get(index);
                                    if (!"-1".equals(string)) {
                                        Bitmap mBitmap = BitmapUtils.renderExcelPage(context, path, paperType, Integer.valueOf(string), 5.5f);
                                        bitmapList.add(mBitmap);
                                    }
                                }
                                break;
                            case 4:
                                for (int index = 0; index < 4; index++) {
                                    String string = printPages.get(index);
                                    if (!"-1".equals(string)) {
                                        Bitmap mBitmap = BitmapUtils.renderExcelPage(context, path, paperType, Integer.valueOf(string), 5.5f);
                                        bitmapList.add(mBitmap);
                                    }
                                }
                                break;
                            default:
                            case 1:
                                for (int index = 0; index < 1; index++) {
                                    String string = printPages.get(index);
                                    if (!"-1".equals(string)) {
                                        Bitmap mBitmap = BitmapUtils.renderExcelPage(context, path, paperType, Integer.valueOf(string), 5.5f);
                                        // 单页横版 转换成竖版 旋转
                                        if (mBitmap.getWidth() > mBitmap.getHeight()) {
                                            mBitmap = BitmapUtils.rotate(mBitmap, 90);
                                        }
                                        bitmapList.add(mBitmap);
                                    }
                                }
                                break;
                        }
                    }
                    emitter.onNext(bitmapList);
                } catch (OutOfMemoryError e) {
                    emitter.onError(e);
                } catch (Exception e) {
                    emitter.onNext(bitmapList);
                    e.printStackTrace();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<Bitmap>>() {
            @Override
            public void accept(List<Bitmap> a4BitmapList) throws Exception {
                List<Bitmap> bitmapList = null;
                if (isA3PaperRatio) {
                    // In A3 mode, KEY_NAME_SHOW_A3_MINIMO_2_A4_HINT chooses between splitting the
                    // page over two sheets and putting the whole page on one sheet.
                    boolean isCutA3CutA4 = PreferencesUtils.getBoolean("KEY_NAME_SHOW_A3_MINIMO_2_A4_HINT", false);
                    if (isCutA3CutA4) {
                        // a3 一页切成 两张a4 split
                        bitmapList = dealSplitBitmap(a4BitmapList, printLength);
                    } else {
                        bitmapList = dealOneBitmap(a4BitmapList.get(0), printLength);
                    }
                } else {
                    int showSplitSize = PreferencesUtils.getInt("KEY_NAME_SHOW_A4_MINIMO_TYPE", 1);
                    switch (showSplitSize) {
                        case 2:
                            bitmapList = dealTwoBitmap(a4BitmapList, printLength);
                            break;
                        case 4:
                            bitmapList = dealFourBitmap(a4BitmapList, printLength);
                            break;
                        default:
                        case 1:
                            bitmapList = dealOneBitmap(a4BitmapList.get(0), printLength);
                            break;
                    }

                }
                listener.onCustomItemClick(bitmapList);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // On any error the listener gets null, and the toast then tells an
                // OutOfMemoryError apart from every other failure.
                listener.onCustomItemClick(null);
                if (throwable instanceof OutOfMemoryError) {
                    ToastUtils.showText(context.getResources().getString(R.string.str_2_large_2_print));
                } else {
                    ToastUtils.showText(context.getResources().getString(R.string.str_fail_2_print));
                }
                throwable.printStackTrace();
            }
        });
    }

    /**
     * Measures a sheet for a bitmap of this width. It returns {sheet width, drawable height, paper
     * height} in pixels, which callers use as canvas width [0], canvas height [2] and fit or
     * offset height [1].
     */
    private float[] getA4Size(Bitmap bitmap) {
        int bitmapWidth = bitmap.getWidth();
        final int splitWidth = PreferencesUtils.getInt("a4BigPaperTypePopup", 1);
        float rulerWidth = 0;
        if (CommonUtil.getInstance().isBigPaperDevice()) {
            switch (splitWidth) {
                case 0:
                    rulerWidth = 210;
                    break;
                case 1:
                    rulerWidth = 216;
                    break;
                case 2:
                    rulerWidth = 216;
                    break;
                case 3:
                    rulerWidth = 216;
                    break;
                case 4:
                    rulerWidth = 148;
                    break;
                case 5:
                    rulerWidth = 176;
                    break;
                default:
                    rulerWidth = 216;
                    break;
            }
        } else {
            rulerWidth = 210;
        }

        // ruler is pixels per millimetre: the bitmap width over the paper width picked above (210
        // mm unless a big-paper device and its a4BigPaperTypePopup setting choose another width).
        float ruler = (float) bitmapWidth / rulerWidth;
        // 单位 mm
        final int splitHeight = PreferencesUtils.getInt("a4PrintPaperType", 0);
        float paperHeight = 297;
        float rulerHeight = 291;
        boolean standardSize = true;
        // On big-paper devices, settings 1, 2, 4 and 5 replace both heights and turn off the
        // compact adjustments; settings 0, 3 and unknown values keep 297 and 291.
        if (CommonUtil.getInstance().isBigPaperDevice()) {
            switch (splitWidth) {
                case 1:
                    paperHeight = 282.6f;
                    rulerHeight = 282.6f;
                    standardSize = false;
                    break;
                case 2:
                    paperHeight = 360.9f;
                    rulerHeight = 360.9f;
                    standardSize = false;
                    break;
                case 4:
                    paperHeight = 210;
                    rulerHeight = 208;
                    standardSize = false;
                    break;
                case 5:
                    paperHeight = 248;
                    rulerHeight = 246;
                    standardSize = false;
                    break;
            }
        }
        // On compact models with standard sizes, a4PrintPaperType 0 sets both heights to 288 and 4
        // sets both to 286; other values keep 297 and 291.
        if (standardSize) {
            if (DeviceManager.getInstance().isCompactModel()) {
                switch (splitHeight) {
                    case 0:
                        paperHeight = 288;
                        break;
                    case 4:
                        paperHeight = 286;
                        break;
                }
            }
            if (DeviceManager.getInstance().isCompactModel()) {
                switch (splitHeight) {
                    case 0:
                        rulerHeight = 288;
                        break;
                    case 4:
                        rulerHeight = 286;
                        break;
                }
            }
        }
        paperHeight = paperHeight * ruler;
        rulerHeight = rulerHeight * ruler;

        // This override comes after the pixel conversion and applies even when a big-paper setting
        // turned off standardSize.
        if (DeviceManager.getInstance().isCompactModel() && splitHeight == 1) {
            rulerHeight = 295.8f * ruler;
        }

        // Example on a standard device that is not compact, with a bitmap 2100 px wide: ruler 10,
        // paper 2970, drawable 2910, width 2100 / 2910 * 2970 ≈ 2143.3.
        float varA4Width = bitmapWidth / rulerHeight * paperHeight;

        return new float[]{varA4Width, rulerHeight, paperHeight};
    }

    /**
     * Returns the bitmap's own width and the height it needs for the selected paper's
     * height-to-width ratio; e.g. 2100 px on a standard device gives 2100 * 297 / 210 = 2970.
     * Setting 3 and unknown values use the 297/210 ratio. getSingleA4Bitmap uses this height to
     * choose between padding and fitting.
     */
    private float[] getPaperSize(Bitmap bitmap) {
        int minWidth = bitmap.getWidth();

        final int splitWidth = PreferencesUtils.getInt("a4BigPaperTypePopup", 1);
        float paperWidth;
        if (CommonUtil.getInstance().isBigPaperDevice()) {
            switch (splitWidth) {
                case 0:
                    paperWidth = minWidth * 297 / (float) 210;
                    break;
                case 1:
                    paperWidth = minWidth * 282.6f / (float) 216;
                    break;
                case 2:
                    paperWidth = minWidth * 360.9f / (float) 216;
                    break;
                case 4:
                    paperWidth = minWidth * 210 / (float) 148;
                    break;
                case 5:
                    paperWidth = minWidth * 250 / (float) 176;
                    break;
                default:
                    paperWidth = minWidth * 297 / (float) 210;
                    break;
            }
        } else {
            paperWidth = minWidth * 297 / (float) 210;
        }

        return new float[]{minWidth, paperWidth};

    }

    /**
     * Uses the same preference keys and device checks as getA4Size but for a fixed 2520 px width,
     * with the final ratio inverted to width = 2520 / paper * drawable. On a standard device that
     * is not compact: ruler 12, paper 3564, drawable 3492, width ≈ 2469.1. getSingleA4Bitmap takes
     * element [0] as the target width when printLength is not 0.
     */
    private float[] getPhysicalSize() {
        // 以固定的 2520 像素宽计算打印尺寸
        int minWidth = 2520;
        final int splitWidth = PreferencesUtils.getInt("a4BigPaperTypePopup", 1);
        float rulerWidth = 0;
        if (CommonUtil.getInstance().isBigPaperDevice()) {
            switch (splitWidth) {
                case 0:
                    rulerWidth = 210;
                    break;
                case 1:
                    rulerWidth = 216;
                    break;
                case 2:
                    rulerWidth = 216;
                    break;
                case 3:
                    rulerWidth = 216;
                    break;
                case 4:
                    rulerWidth = 148;
                    break;
                case 5:
                    rulerWidth = 176;
                    break;
                default:
                    rulerWidth = 216;
                    break;
            }
        } else {
            rulerWidth = 210;
        }
        float ruler = (float) minWidth / rulerWidth;
        // 单位 mm
        final int splitHeight = PreferencesUtils.getInt("a4PrintPaperType", 0);
        float paperHeight = 297;
        float rulerHeight = 291;
        boolean standardSize = true;
        if (CommonUtil.getInstance().isBigPaperDevice()) {
            switch (splitWidth) {
                case 1:
                    paperHeight = 282.6f;
                    rulerHeight = 282.6f;
                    standardSize = false;
                    break;
                case 2:
                    paperHeight = 360.9f;
                    rulerHeight = 360.9f;
                    standardSize = false;
                    break;
                case 4:
                    paperHeight = 210;
                    rulerHeight = 208;
                    standardSize = false;
                    break;
                case 5:
                    paperHeight = 250;
                    rulerHeight = 248;
                    standardSize = false;
                    break;
            }
        }
        if (standardSize) {
            if (DeviceManager.getInstance().isCompactModel()) {
                switch (splitHeight) {
                    case 0:
                        paperHeight = 288;
                        break;
                    case 4:
                        paperHeight = 286;
                        break;
                }
            }
            if (DeviceManager.getInstance().isCompactModel()) {
                switch (splitHeight) {
                    case 0:
                        rulerHeight = 288;
                        break;
                    case 4:
                        rulerHeight = 286;
                        break;
                }
            }
        }
        paperHeight = paperHeight * ruler;
        rulerHeight = rulerHeight * ruler;

        if (DeviceManager.getInstance().isCompactModel() && splitHeight == 1) {
            rulerHeight = 295.8f * ruler;
        }

        float varA4Width = minWidth / paperHeight * rulerHeight;
        return new float[]{varA4Width, rulerHeight, paperHeight};
    }

    /**
     * 单张图片的 bitmap
     * 返回 A4 尺寸 bitmap
     * printLength 为 0 时 A4铺满
     *
     * @param bitmap      bitmap
     * @param printLength printLength
     */

    private Bitmap getSingleA4Bitmap(Bitmap bitmap, int printLength) {
        // Null or recycled input returns null; dealOneBitmap checks this itself first, and
        // dealTwoBitmap and dealFourBitmap drop the null result.
        if (null == bitmap || bitmap.isRecycled()) {
            Logger.debug(null == bitmap ? "bitmap is null" : bitmap.isRecycled() ? "bitmap is recycled" : "bitmap is not recycled");
            return null;
        }
        // a4Width is the bitmap's own width cut to int, and a4Height is the paper-ratio height for
        // that width.
        float[] a4Size = getPaperSize(bitmap);
        int a4Width = (int) a4Size[0];
        float a4Height = a4Size[1];


        // 为 0 时 a4铺满
        if (printLength == 0) {

            Bitmap tBitmap;
            // On compact models, and on other devices when the page is taller than the paper-ratio
            // height, the page is fitted into a getA4Size sheet; a shorter page on other devices
            // is padded without scaling.
            if (bitmap.getHeight() > a4Height || DeviceManager.getInstance().isCompactModel()) {
                // 用打印尺寸计算

                float[] a4SizeArray = getA4Size(bitmap);
                float a4CutWidth = a4SizeArray[0];
                float a4CutHeight = a4SizeArray[1];
                float paperWidth = a4SizeArray[2];
                // a4 底板
                Bitmap bitmapCut = Bitmap.createBitmap((int) a4CutWidth, (int) paperWidth, Bitmap.Config.ARGB_8888);
                Canvas canvasCut = new Canvas(bitmapCut);
                canvasCut.drawColor(Color.WHITE);

                // 算出宽度 scroleX
                float scroleX = a4CutWidth / bitmap.getWidth();
                float scroleY = a4CutHeight / bitmap.getHeight();
                // Taking the smaller ratio keeps the whole page inside width [0] by drawable
                // height [1]. Example: a 2100 x 3500 page on a standard device gets a 2143 x 2970
                // sheet and ratios 1.02 and 2910 / 3500 ≈ 0.83, so it scales to about 1746 x 2910
                // and is centred at about (198, 30).
                float scroleValue = scroleX > scroleY ? scroleY : scroleX;

                Bitmap bCutBitmap = BitmapUtils.scale(bitmap, scroleValue, scroleValue, true);
                // The offsets are integer halves, so an odd gap leaves the extra pixel on the
                // right or bottom.
                float startX = Math.abs(bitmapCut.getWidth() - bCutBitmap.getWidth()) / 2;
                float startY = Math.abs(bitmapCut.getHeight() - bCutBitmap.getHeight()) / 2;

                // a4 大小 图片居中
                canvasCut.drawBitmap(bCutBitmap, startX, startY, null);

                // copy with mutable set to true returns a new bitmap with the same config, and
                // that copy is what the caller gets.
                tBitmap = bitmapCut.copy(bitmapCut.getConfig(), true);

            } else {
                // 高度未超过 不需要缩放 补白
                int maxWidth = a4Width;

                // a4 底板
                Bitmap bitmapPadding = Bitmap.createBitmap(maxWidth, (int) a4Height, Bitmap.Config.ARGB_8888);
                Canvas canvasPadding = new Canvas(bitmapPadding);
                canvasPadding.drawColor(Color.WHITE);

                // a4 底板 居中
                float startX = Math.abs(bitmapPadding.getWidth() - bitmap.getWidth()) / 2;
                float startY = Math.abs(bitmapPadding.getHeight() - bitmap.getHeight()) / 2;
                canvasPadding.drawBitmap(bitmap, startX, startY, null);
                tBitmap = bitmapPadding.copy(bitmapPadding.getConfig(), true);
            }

            return tBitmap;
        }
        // 按物理打印宽度缩放
        float[] a4SizeArray = getPhysicalSize();
        float a4Width2 = a4SizeArray[0];

        float scaleValue = a4Width2 / a4Width;
        Bitmap tBitmap = BitmapUtils.scale(bitmap, scaleValue, scaleValue, false);

        // a4 底板
        Bitmap bitmapPrint = Bitmap.createBitmap((int) a4Width2, tBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvasPrint = new Canvas(bitmapPrint);
        canvasPrint.drawColor(Color.WHITE);

        canvasPrint.drawBitmap(tBitmap, 0f, 0f, null);

        Bitmap a4PrintBitmap = bitmapPrint.copy(bitmapPrint.getConfig(), true);
        return a4PrintBitmap;
    }

    @Override
    public void onDestroy() {
        // The base class runs first, then the collaborator references are dropped; printPreview
        // and startDownloadTask read them, so neither should be called after this.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Requests a preview through the model, with threading from RxUtils.applySchedulers, and shows
     * it on the view. A null entity or any error hides the loader and shows the generic failure
     * message, and errors also reach the RxErrorHandler through super.onError.
     */
    public void printPreview(@NonNull PrintPreviewBean bean) {
        mModel.requestPreview(bean).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<PrintPreviewEntity>(mErrorHandler) {

            @Override
            public void onNext(PrintPreviewEntity bean) {
                if (bean != null) {
                    mRootView.showPreview(bean);
                } else {
                    mRootView.hideLoading();
                    ToastUtils.showText(mApplication.getApplicationContext().getResources().getString(R.string.failed));
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                e.printStackTrace();
                mRootView.hideLoading();
                ToastUtils.showText(mApplication.getApplicationContext().getResources().getString(R.string.failed));
            }
        });
    }

    public void startDownloadTask(final String name, final String path) {
        // The download starts only when PermissionHelper reports the permission as granted for the
        // top activity; if it is refused, nothing further happens and the view gets no callback.
        PermissionHelper.getInstance().notifyGranted(mAppManager.getTopActivity(), new ItemClickListener() {
            @Override
            public void onCustomItemClick(boolean obj) {
                if (obj) {
                    // DownloadTask gets the name and runs with path, and its three callbacks
                    // report failure, progress and the finished file to the view.
                    new DownloadTask(12, name, new DownloadCallback() {
                        @Override
                        public void onFailed() {
                            // An exception from hiding the loader or reading the string is caught
                            // and printed, so it does not escape the failure callback.
                            try {
                                mRootView.hideLoading();
                                ToastUtils.showText(mRootView.getHostActivity().getResources().getString(R.string.loadFailed));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onProgress(final int progress) {
                            Logger.debug("progress = " + progress);
                            // Progress is posted as a sticky MessageEvent with code 10137, so a
                            // subscriber that registers later still receives the latest value.
                            EventBus.getDefault().postSticky(new MessageEvent(10137, progress));
                        }

                        @Override
                        public void onSuccess(File obj) {
                            // The downloaded file is shown before the loader is hidden.
                            mRootView.showFile(obj);
                            mRootView.hideLoading();
                        }
                    }).execute(path);
                }
            }
        });
    }
}
