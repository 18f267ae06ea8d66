/*
 * Turns document pages into print-ready sheet bitmaps whose proportions come from paper sizes in
 * millimetres, and downloads a file for the view. getFinalBitmap renders the requested pages on an
 * io thread. It then picks a layout on the main thread from stored preferences: one page, two or
 * four pages per sheet, or one A3 page split in two. It hands the resulting list to the listener.
 * Every layout fits its pages through getSingleA4Bitmap, whose sheet sizes come from getPaperSize,
 * getA4Size or getPhysicalSize; all three read the same paper-type preferences and device flags,
 * so one preference change alters every layout. startDownloadTask asks for permission first and
 * reports progress over the event bus.
 */
package com.welmelio.peripage.mvp.presenter.a4;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.util.BitmapSplitter;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.PermissionHelper;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ToastUtils;
import com.jess.arms.mvp.BasePresenter;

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

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import org.greenrobot.eventbus.EventBus;

import callback.DownloadCallback;
import callback.ItemClickListener;

import contract.PrintModel;
import contract.A4DocumentPrintView;

import app.task.DownloadTask;

import app.printer2.DeviceManager;

public class A4DocumentPrintPresenter extends BasePresenter<PrintModel, A4DocumentPrintView> {
    /**
     * Injected after construction by the factory through A4DocumentPrintPresenter_MembersInjector;
     * null before that and again after onDestroy.
     */
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;

    public A4DocumentPrintPresenter(PrintModel model, A4DocumentPrintView rootView) {
        super(model, rootView);
    }

    /**
     * Renders pages from path in the background and passes the laid-out sheets to
     * listener.onCustomItemClick; on failure the listener gets null. printPages holds page numbers
     * as strings and is read by index, so it needs as many entries as the chosen layout uses: one
     * for A3, otherwise 1, 2 or 4. printLength is passed on as the printDPI argument of the layout
     * methods, where zero and nonzero choose different scaling.
     */
    public void getFinalBitmap(Context context, boolean isA3PaperRatio, String path, int paperType, int printLength, List<String> printPages, ItemClickListener listener) {
        Observable.create(new ObservableOnSubscribe<List<Bitmap>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Bitmap>> e) throws Exception {
                List<Bitmap> list = new ArrayList<>();
                try {
                    if (isA3PaperRatio) {
                        // Only the first listed page is rendered in the A3 case.
                        Bitmap bitmap = BitmapUtils.getPageBitmap(context, path, paperType, Integer.valueOf(printPages.get(0)), 5.5F);
                        if (bitmap != null && !bitmap.isRecycled()) {
                            // Landscape pages are turned upright so the later layout starts from a
                            // portrait page.
                            if (bitmap.getWidth() > bitmap.getHeight()) {
                                bitmap = BitmapUtils.rotate(bitmap, 90);
                            }
                            list.add(bitmap);
                        }
                    } else {
                        // The same preference is read again on the main thread to pick the layout.
                        // Any value other than 2 or 4 keeps l at 1.
                        int MinimoType = PreferencesUtils.getInt("KEY_NAME_SHOW_A4_MINIMO_TYPE", 1);
                        int l = 1;
                        switch (MinimoType) {
                            case 1:
                                l = 1;
                                break;
                            case 2:
                                l = 2;
                                break;
                            case 4:
                                l = 4;
                                break;
                        }
                        for (int index = 0; index < l; index++) {
                            String strIndex=printPages.get(index);
                            // "-1" marks an empty slot and is skipped, so the list can hold fewer
                            // than l bitmaps and later pages shift to earlier indexes.
                            if ("-1".equals(strIndex))
                                continue;
                            Bitmap bitmap = BitmapUtils.getPageBitmap(context, path, paperType, Integer.valueOf(strIndex), 5.5F);
                            // Only the single-page layout rotates here; the two- and four-page
                            // layouts rotate each page themselves. A null render makes this size
                            // check throw, and the generic catch below then emits the pages
                            // gathered so far.
                            if (l == 1 && bitmap.getWidth() > bitmap.getHeight()) {
                                bitmap = BitmapUtils.rotate(bitmap, 90);
                            }
                            list.add(bitmap);
                        }
                    }
                    e.onNext(list);
                } catch (OutOfMemoryError oom) {
                    e.onError(oom);
                } catch (Exception ex) {
                    // Any other exception still emits what was rendered so far, which may be an
                    // empty list.
                    e.onNext(list);
                    ex.printStackTrace();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<Bitmap>>() {
                    @Override
                    public void accept(List<Bitmap> bitmaps) throws Exception {
                        List<Bitmap> list = null;
                        if (isA3PaperRatio) {
                            // With the A3 hint flag set, the A3 page is cut into two sheets;
                            // otherwise it is printed as one sheet.
                            if (PreferencesUtils.getBoolean("KEY_NAME_SHOW_A3_MINIMO_2_A4_HINT",false)) {
                                list = dealSplitBitmap(bitmaps, printLength);
                            } else {
                                list = dealOneBitmap(bitmaps.get(0), printLength);
                            }
                        } else {
                            int minimoType = PreferencesUtils.getInt("KEY_NAME_SHOW_A4_MINIMO_TYPE", 1);
                            // case 1 and default share a branch, so an unexpected stored value
                            // falls back to one page per sheet, matching the render loop above.
                            switch (minimoType) {
                                case 1:
                                default:
                                    list = dealOneBitmap(bitmaps.get(0), printLength);
                                    break;
                                case 2:
                                    list = dealTwoBitmap(bitmaps, printLength);
                                    break;
                                case 4:
                                    list = dealFourBitmap(bitmaps, printLength);
                                    break;
                            }
                        }
                        listener.onCustomItemClick(list);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        listener.onCustomItemClick(null);
                        // An OutOfMemoryError from rendering the pages reaches here and gets its
                        // own message.
                        if (throwable instanceof OutOfMemoryError)
                            ToastUtils.showText(context.getResources().getString(R.string.str_2_large_2_print));
                        else
                            ToastUtils.showText(context.getResources().getString(R.string.str_fail_2_print));
                        throwable.printStackTrace();
                    }
                });
    }


    /**
     * Wraps one fitted page in a list; a null or recycled page gives null instead, which the
     * listener receives unchanged.
     */
    private List<Bitmap> dealOneBitmap(Bitmap bitmap, int printDPI) {
        if (bitmap == null || bitmap.isRecycled()) {
            Logger.debug("bitmap is null or recycled");
            return null;
        }
        Bitmap scaleBitmap = getSingleA4Bitmap(bitmap, printDPI);
        List<Bitmap> list = new ArrayList<>();
        list.add(scaleBitmap);
        return list;
    }

    /**
     * Stacks up to two pages on one sheet, top and bottom. Each page is turned portrait and fitted
     * by getSingleA4Bitmap, then turned a quarter back (270 degrees if it was landscape, 90 if
     * not) so it lies across a half-height band. The sheet size comes from getA4Size of the first
     * fitted page, so if every page is dropped during fitting, get(0) throws.
     */
    private List<Bitmap> dealTwoBitmap(List<Bitmap> bitmapsList, int printDPI) {
        if (bitmapsList == null || bitmapsList.size() == 0) {
            Logger.debug("bitmapsList size is zero");
            return null;
        }
        List<Bitmap> tmplist = new ArrayList<>();
        boolean rotate90 = false;
        List<Boolean> rotateList = new ArrayList<>();
        for (Bitmap item : bitmapsList) {
            // rotate90 is recorded per page, so the counter-rotation below follows each page's
            // own orientation.
            rotate90 = item.getWidth() > item.getHeight();
            if (rotate90) {
                item = BitmapUtils.rotate(item, 90);
            }
            Bitmap tmpBitmap = getSingleA4Bitmap(item, printDPI);
            if (tmpBitmap != null && !tmpBitmap.isRecycled()) {
                tmplist.add(tmpBitmap);
                // rotateList grows only together with tmplist, so the two stay index-aligned even
                // when a page is dropped.
                rotateList.add(rotate90);
            }
        }
        Logger.debug("bitmapsList size is " + tmplist.size());
        float fixA4Size[] = getA4Size(tmplist.get(0));
        float newbitmapWidth = fixA4Size[0];
        float space = fixA4Size[1];
        float newbitmapHeight = fixA4Size[2];
        Bitmap finalBitmap = Bitmap.createBitmap((int) newbitmapWidth, (int) newbitmapHeight, Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(finalBitmap);
        cv.drawColor(Color.WHITE);
        for (int index = 0; index < tmplist.size(); index++) {
            Bitmap editBitmap = tmplist.get(index);
            if (rotateList.get(index)) {
                editBitmap = BitmapUtils.rotateBitmap(editBitmap, 270, true);
            } else {
                editBitmap = BitmapUtils.rotateBitmap(editBitmap, 90, true);
            }
            // Each page is sized to the full sheet width and half its height, and the second goes
            // at y = space / 2. Example: a 2100-wide fitted page on a non-paged device with paper
            // type 0 gives a sheet of about 2143 by 2970 with space 2910, so the bands start at 0
            // and 1455.
            Bitmap resize = BitmapUtils.resizeBitmap(editBitmap, (int) newbitmapWidth, (int) (newbitmapHeight / 2), true);
            cv.drawBitmap(resize, Math.abs((finalBitmap.getWidth() - resize.getWidth())) / 2, index == 0 ? 0 : space / 2, null);
        }
        List<Bitmap> list = new ArrayList<>();
        list.add(finalBitmap);
        return list;
    }

    /**
     * Arranges up to four fitted pages in a two-by-two grid, each cell half the sheet width and
     * half its height. Indexes 0 and 1 form the top row at y = 0, and indexes 2 and 3 form the
     * bottom row at y = space / 2. Pages are turned portrait before fitting but are not turned
     * back.
     */
    private List<Bitmap> dealFourBitmap(List<Bitmap> bitmapsList, int printDPI) {
        if (bitmapsList == null || bitmapsList.size() == 0) {
            Logger.debug("bitmapsList size is zero");
            return null;
        }
        List<Bitmap> tmplist = new ArrayList<>();
        boolean rotate90 = false;
        for (Bitmap item : bitmapsList) {
            // rotate90 is overwritten for each page, so after the loop it holds the last page's
            // orientation only, and that one value sets the column order for the whole grid.
            rotate90 = item.getWidth() > item.getHeight();
            if (rotate90) {
                item = BitmapUtils.rotate(item, 90);
            }
            Bitmap tmpBitmap = getSingleA4Bitmap(item, printDPI);
            if (tmpBitmap != null && !tmpBitmap.isRecycled()) {
                tmplist.add(tmpBitmap);
            }
        }
        Logger.debug("bitmapsList size is " + tmplist.size());
        float fixA4Size[] = getA4Size(tmplist.get(0));
        float newbitmapWidth = fixA4Size[0];
        float space = fixA4Size[1];
        float newbitmapHeight = fixA4Size[2];
        Bitmap finalBitmap = Bitmap.createBitmap((int) newbitmapWidth, (int) newbitmapHeight, Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(finalBitmap);
        cv.drawColor(Color.WHITE);
        for (int index = 0; index < tmplist.size(); index++) {
            Bitmap editBitmap = tmplist.get(index);

            Bitmap resize = BitmapUtils.resizeBitmap(editBitmap, (int) (newbitmapWidth / 2), (int) (newbitmapHeight / 2), true);
            // rotated pages swap the left and right columns
            float left = rotate90 ? (index == 0 || index == 2 ? newbitmapWidth / 2 : 0)
                    : (index == 0 || index == 2 ? 0 : newbitmapWidth / 2);
            cv.drawBitmap(resize, left, index == 0 || index == 1 ? 0 : space / 2, null);

        }
        List<Bitmap> list = new ArrayList<>();
        list.add(finalBitmap);
        return list;
    }


    /**
     * Cuts the fitted A3 page into two pieces with BitmapSplitter and returns each piece as its
     * own sheet. Each piece is turned 270 degrees, resized to the full sheet size from getA4Size
     * of the fitted page, and centred. Only the first entry of bitmapsList is used, and a new
     * sheet is created per piece, so the list holds one sheet for each piece the splitter returns.
     */
    public List<Bitmap> dealSplitBitmap(List<Bitmap> bitmapsList, int printDPI) {
        if (bitmapsList == null || bitmapsList.size() == 0) {
            Logger.debug("bitmapsList size is zero");
            return null;
        }

        Bitmap scaleBitmap = getSingleA4Bitmap(bitmapsList.get(0), printDPI);
        float newbitmapWidth, newbitmapHeight, space;
        float fixA4Size[] = getA4Size(scaleBitmap);
        newbitmapWidth = fixA4Size[0];
        space = fixA4Size[1];
        newbitmapHeight = fixA4Size[2];
        Bitmap finalBitmap = null;
        List<Bitmap> mList = new ArrayList<>();

        List<Bitmap> splitList = BitmapSplitter.getInstance().splitBitmap(scaleBitmap, 2);
        for (int index = 0; index < splitList.size(); index++) {
            finalBitmap = Bitmap.createBitmap((int) newbitmapWidth, (int) newbitmapHeight, Bitmap.Config.ARGB_8888);
            Canvas cv = new Canvas(finalBitmap);
            cv.drawColor(Color.WHITE);
            Bitmap editBitmap = splitList.get(index);
            editBitmap = BitmapUtils.rotateBitmap(editBitmap, 270, true);
            Bitmap resize = BitmapUtils.resizeBitmap(editBitmap, (int) newbitmapWidth, (int) (newbitmapHeight), true);
            cv.drawBitmap(resize, Math.abs((finalBitmap.getWidth() - resize.getWidth())) / 2, Math.abs((finalBitmap.getHeight() - resize.getHeight())) / 2, null);
            mList.add(finalBitmap);
        }
        return mList;
    }

    /**
     * Fits one page onto a sheet and returns a mutable copy of that sheet, or null for a null or
     * recycled page. A printDPI of zero keeps the page at its own pixel size where it fits; any
     * other value scales it to the fixed width from getPhysicalSize.
     */
    private Bitmap getSingleA4Bitmap(Bitmap bitmap, int printDPI) {
        if (bitmap == null || bitmap.isRecycled()) {
            Logger.debug(bitmap == null ? "bitmap is null" : bitmap.isRecycled() ? "bitmap is recycled" : "bitmap is not recycled");
            return null;
        }
        float PaperSize[] = getPaperSize(bitmap);
        float paperWidth, paperHeight;
        paperWidth = PaperSize[0];
        paperHeight = PaperSize[1];
        Bitmap mResizeBitmap;
        if (printDPI == 0) {
            // A page taller than its paper height, or any page on a paged-paper device, is scaled
            // to fit. Example: a 2100 by 3500 page with paper type 0 on a non-paged device has
            // paper height 2970, so it is fitted. scaleX is about 2143.3 / 2100 = 1.02 and scaleY
            // is 2910 / 3500 = 0.83. The smaller factor keeps the aspect ratio, giving about 1746
            // by 2910, centred on a 2143 by 2970 sheet.
            if (bitmap.getHeight() > paperHeight || DeviceManager.getInstance().isPagedPaperDevice()) {
                float fixA4Size[] = getA4Size(bitmap);
                float newbitmapWidth, newbitmapHeight, space;
                newbitmapWidth = fixA4Size[0];
                space = fixA4Size[1];
                newbitmapHeight = fixA4Size[2];
                Bitmap finalBitmap = Bitmap.createBitmap((int) newbitmapWidth, (int) newbitmapHeight, Bitmap.Config.ARGB_8888);
                Canvas cv = new Canvas(finalBitmap);
                cv.drawColor(Color.WHITE);
                float scaleX = (float) newbitmapWidth / bitmap.getWidth();
                // The height limit is space rather than the full sheet height, so the fitted page
                // is shorter than the sheet.
                float scaleY = (float) space / bitmap.getHeight();
                float scale = scaleX > scaleY ? scaleY : scaleX;

                Bitmap monkey_resize = BitmapUtils.scaleBitmap(bitmap, scale, scale, true);
                cv.drawBitmap(monkey_resize, Math.abs((finalBitmap.getWidth() - monkey_resize.getWidth())) / 2, Math.abs((finalBitmap.getHeight() - monkey_resize.getHeight())) / 2, null);
                mResizeBitmap = finalBitmap.copy(finalBitmap.getConfig(), true);
            } else {

                // Otherwise the page is centred unscaled on a sheet of exactly the paper size;
                // paperWidth equals the page width, so only the vertical offset is nonzero.
                Bitmap tmpBitmap = bitmap.copy(bitmap.getConfig(), true);
                Bitmap finalBitmap = Bitmap.createBitmap((int) paperWidth, (int) paperHeight, Bitmap.Config.ARGB_8888);
                //这里是画布，用来画位图Bitmap
                Canvas cv = new Canvas(finalBitmap);
                cv.drawColor(Color.WHITE);
                cv.drawBitmap(tmpBitmap, Math.abs((finalBitmap.getWidth() - tmpBitmap.getWidth())) / 2.0f, Math.abs((finalBitmap.getHeight() - tmpBitmap.getHeight())) / 2.0f, null);
                mResizeBitmap = finalBitmap.copy(finalBitmap.getConfig(), true);
            }
        } else {

            // Index 0 of getPhysicalSize is used as a target width despite the local name. The
            // page is scaled so its width becomes that value, its height follows by the same
            // factor, and it is drawn at the top-left of a sheet just as tall.
            float height = getPhysicalSize()[0];
            // paperWidth equals the page's own width, so scale is the target width over the page
            // width. Example: a 1000-wide page with the non-paged, type 0 sizes gets a target of
            // about 2469, so scale is about 2.47.
            float scale = height / paperWidth;
            Bitmap monkey_resize = BitmapUtils.scaleBitmap(bitmap, (float) scale, (float) scale, false);

            Bitmap finalBitmap = Bitmap.createBitmap((int) height, (int) (monkey_resize.getHeight()), Bitmap.Config.ARGB_8888);
            Canvas cv = new Canvas(finalBitmap);
            cv.drawColor(Color.WHITE);
            cv.drawBitmap(monkey_resize, 0, 0, null);
            mResizeBitmap = finalBitmap.copy(finalBitmap.getConfig(), true);
        }
        return mResizeBitmap;
    }


    /**
     * Returns {width, height} in pixels for paper as wide as the page. The height is the width
     * times a millimetre height-to-width ratio chosen by the stored paper type. Only a big-paper
     * device uses that type; other devices, and unknown types, use 297 / 210, so a 2100-wide page
     * gets height 2970.
     */
    private float[] getPaperSize(Bitmap bitmap) {
        int paperType = PreferencesUtils.getInt("a4BigPaperTypePopup", 1);
        float paperWidth = bitmap.getWidth();
        float paperHeight;
        boolean DPI=CommonUtil.getInstance().isBigPaperDevice();
        if (DPI) {
            switch (paperType) {
                case 0:
                    paperHeight = bitmap.getWidth() * 297f / 210;
                    break;
                case 1:
                    paperHeight = bitmap.getWidth() * 279.6f / 216;
                    break;
                case 2:
                    paperHeight = bitmap.getWidth() * 356.9f / 216;
                    break;
                case 4:
                    paperHeight = bitmap.getWidth() * 208f / 148;
                    break;
                case 5:
                    paperHeight = bitmap.getWidth() * 250f / 176;
                    break;
                default:
                    paperHeight = bitmap.getWidth() * 297f / 210;
                    break;
            }
        } else {
            paperHeight = bitmap.getWidth() * 297f / 210;
        }
        return new float[]{paperWidth, paperHeight};
    }

    // Same layout as getA4Size, for a 2520 px wide page; index 0 is the derived width
    private float[] getPhysicalSize() {
        // Unlike getA4Size, the base width is fixed at 2520 px instead of taken from a page, and
        // the result is width / height * space, the inverse of getA4Size's ratio. Example on a
        // non-paged, non-big-paper device: five_DPI is 12, height 3564 and space 3492, so index 0
        // is about 2469. Big-paper types 1 and 2 set space equal to height, giving exactly 2520.
        int paperType = PreferencesUtils.getInt("a4BigPaperTypePopup", 1);
        float width = 2520;
        // five_DPI is pixels per millimetre of paper width: 2520 / 210 = 12, unless a big-paper
        // type picks another width.
        float five_DPI = width / 210;
        boolean DPI = CommonUtil.getInstance().isBigPaperDevice();
        if (DPI) {
            switch (paperType) {
                case 0:
                    five_DPI = width / 210;
                    break;
                case 4:
                    five_DPI = width / 148;
                    break;
                case 5:
                    five_DPI = width / 176;
                    break;
                default:
                    five_DPI = width / 216;
                    break;
            }
        }
        int type = PreferencesUtils.getInt("a4PrintPaperType", 0);
        float newbitmapHeight = (DeviceManager.getInstance().isPagedPaperDevice() ? (type == 0 ? 288 :
                type == 4 ? 286 : 297) : 297) * five_DPI;
        float space = DeviceManager.getInstance().isPagedPaperDevice() ? (type == 0 ? 288 :
                type == 4 ? 286 : 291
        ) * five_DPI : 291 * five_DPI;
        // On big-paper devices the paper type overrides both heights; type 0 and unlisted types
        // keep the values above.
        if (DPI)
            switch (paperType) {
                case 1:
                    newbitmapHeight = 282.6f * five_DPI;
                    space = newbitmapHeight;
                    break;
                case 2:
                    newbitmapHeight = 360.9f * five_DPI;
                    space = newbitmapHeight;
                    break;
                case 4:
                    newbitmapHeight = 208f * five_DPI;
                    space = 206f * five_DPI;
                    break;
                case 5:
                    newbitmapHeight = 248f * five_DPI;
                    space = 246f * five_DPI;
                    break;
            }

        // Print paper type 1 on a paged device sets space to 295.8 mm, replacing any big-paper
        // value set just above.
        if (DeviceManager.getInstance().isPagedPaperDevice()) {
            switch (type) {
                case 1:
                    space = 295.8f * five_DPI;
                    break;
            }
        }

        float physicalWidth = width / newbitmapHeight * space;

        return new float[]{physicalWidth, space, newbitmapHeight};
    }

    // Pixel sizes scaled from millimetres: {width, space, page height}
    private float[] getA4Size(Bitmap bitmap) {
        // five_DPI is pixels per millimetre of the page width, taken as 210 mm unless a big-paper
        // device's paper type names 216, 148 or 176 mm.
        int paperType = PreferencesUtils.getInt("a4BigPaperTypePopup", 1);
        float newBitmapWidth;
        newBitmapWidth = bitmap.getWidth();
        float five_DPI = (float) newBitmapWidth / 210;
        boolean DPI = CommonUtil.getInstance().isBigPaperDevice();
        if (DPI) {
            switch (paperType) {
                case 0:
                    five_DPI = (float) newBitmapWidth / 210;
                    break;
                case 1:
                    five_DPI = (float) newBitmapWidth / 216;
                    break;
                case 2:
                    five_DPI = (float) newBitmapWidth / 216;
                    break;
                case 4:
                    five_DPI = (float) newBitmapWidth / 148;
                    break;
                case 5:
                    five_DPI = (float) newBitmapWidth / 176;
                    break;
                default:
                    five_DPI = (float) newBitmapWidth / 216;
                    break;
            }
        }
        int type = PreferencesUtils.getInt("a4PrintPaperType", 0);
        // On a paged-paper device the print paper type picks the sheet height and space in
        // millimetres: 288 and 288 for type 0, 286 and 286 for type 4, otherwise 297 and 291.
        // Other devices always start from 297 and 291.
        float newbitmapHeight = (DeviceManager.getInstance().isPagedPaperDevice() ? (type == 0 ? 288 :
                type == 4 ? 286 : 297) : 297) * five_DPI;
        float space = DeviceManager.getInstance().isPagedPaperDevice() ? (type == 0 ? 288 :
                type == 4 ? 286 : 291
        ) * five_DPI : 291 * five_DPI;
        // Big-paper types 1 and 2 make space equal to the height, and types 4 and 5 leave 2 mm
        // between them.
        if (DPI)
            switch (paperType) {
                case 1:
                    newbitmapHeight = 282.6f * five_DPI;
                    space = newbitmapHeight;
                    break;
                case 2:
                    newbitmapHeight = 360.9f * five_DPI;
                    space = newbitmapHeight;
                    break;
                case 4:
                    newbitmapHeight = 208f * five_DPI;
                    space = 206f * five_DPI;
                    break;
                case 5:
                    newbitmapHeight = 248f * five_DPI;
                    space = 246f * five_DPI;
                    break;
            }

        if (DeviceManager.getInstance().isPagedPaperDevice()) {
            switch (type) {
                case 1:
                    space = 295.8f * five_DPI;
                    break;
            }
        }

        // The returned width is the page width scaled by height / space. Example: a 2100-wide page
        // on a non-paged device has five_DPI 10, height 2970 and space 2910, so the width is about
        // 2143.3. When space equals height the width stays the page width.
        float newbitmap = newBitmapWidth / space * newbitmapHeight;

        return new float[]{newbitmap, space, newbitmapHeight};
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The base teardown runs first, and then the injected references are dropped;
        // startDownloadTask reads mAppManager, so it only works before this point.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Asks PermissionHelper for permission on the top activity. Only if the listener receives true
     * does it download path into a file named name on a DownloadTask. The callback object is cast
     * to boolean, so it has to be a non-null Boolean.
     */
    public void startDownloadTask(String name, String path) {
        PermissionHelper.getInstance().notifyGranted(mAppManager.getTopActivity(), new ItemClickListener() {
            @Override
            public void onCustomItemClick(Object object) {
                boolean isHasPermission = (boolean) object;
                if (isHasPermission) {
                    new DownloadTask(12, name, new DownloadCallback() {
                        @Override
                        public void onSuccess(File file) {
                            // On success the view shows the file, and then its loading indicator
                            // is hidden.
                            mRootView.showFile(file);
                            mRootView.hideLoading();
                        }

                        @Override
                        public void onFailed() {
                            // Exceptions from the view calls are printed and not rethrown out of
                            // the failure callback.
                            try {
                                mRootView.hideLoading();
                                ToastUtils.showText(mRootView.getActivity2().getResources().getString(R.string.loadFailed));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onProgress(int progress) {
                            Logger.debug("progress = " + progress);
                            // Progress goes out as a sticky event, so a subscriber that registers
                            // later still receives the latest value.
                            EventBus.getDefault().postSticky(new MessageEvent(10137, progress));
                        }
                    }).execute(new String[]{path});
                }
            }
        });

    }
}
