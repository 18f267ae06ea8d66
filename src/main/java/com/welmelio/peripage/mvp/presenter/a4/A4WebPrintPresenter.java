/*
 * Turns a document's pages into print-ready bitmaps sized to the chosen paper, and downloads files
 * for the view. getFinalBitmap loads pages on an IO thread. On the main thread it picks a layout
 * from stored preferences: one page per sheet, an A3 page split over two sheets, or two or four
 * pages packed onto one sheet. It then hands the list, or null on failure, to the listener. Every
 * layout goes through getSingleA4Bitmap, which places a page on a white canvas sized by
 * getPaperSize, getA4Size or getPhysicalSize; all three read the same paper-type preference and
 * big-paper mode. The generated factory sets the four fields after construction, and onDestroy
 * clears them.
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

import callback.DownloadCallback;
import callback.ItemClickListener;
import contract.WebPrintView;
import contract.IA4WebPrintModel;
import com.jess.arms.http.imageloader.ImageLoader;
import log.Logger;
import com.jess.arms.integration.AppManager;
import app.printer2.DeviceManager;
import app.task.DownloadTask;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * Presenter between the A4 web-print view and its model; the page-layout helpers are private and
 * are reached through getFinalBitmap, except dealSplitBitmap, which is public.
 */
public class A4WebPrintPresenter extends BasePresenter<IA4WebPrintModel, WebPrintView> {
    /**
     * Set by the generated factory after the constructor returns and nulled in onDestroy;
     * startDownloadTask reads mAppManager, so it must run between those two points.
     */
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;

    public A4WebPrintPresenter(IA4WebPrintModel model, WebPrintView rootView) {
        super(model, rootView);
    }

    /**
     * printPages holds page numbers as strings, with "-1" marking an empty slot; in A3 mode only
     * entry 0 is read, otherwise as many entries as the stored pages-per-sheet count. The listener
     * is called on the main thread with the laid-out sheets, or with null if loading or layout
     * fails.
     */
    public void getFinalBitmap(Context context, boolean isA3PaperRatio, String path, int paperType, int printLength, List<String> printPages, ItemClickListener listener) {
        Observable.create(new ObservableOnSubscribe<List<Bitmap>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Bitmap>> emitter) throws Exception {
                List<Bitmap> bitmapList = new ArrayList<Bitmap>();
                try {
                    if (isA3PaperRatio) {
                        Bitmap bitmap = BitmapUtils.loadPageBitmap(context, path, paperType, Integer.valueOf(printPages.get(0)), 5.5f);
                        if (bitmap != null && !bitmap.isRecycled()) {
                            // A landscape page is turned upright here so the later split or fit
                            // works on a portrait page.
                            bitmapList.add(bitmap.getWidth() > bitmap.getHeight() ? BitmapUtils.rotateBitmap(bitmap, 90) : bitmap);
                        }
                    } else {
                        // Any stored value other than 2 or 4, for example 3, falls back to one
                        // page per sheet; accept reads the same preference again to pick the
                        // layout, so both reads see the same count.
                        int size = PreferencesUtils.getInt("KEY_NAME_SHOW_A4_MINIMO_TYPE", 1);
                        if (size == 2) {
                            size = 2;
                        } else if (size == 4) {
                            size = 4;
                        } else {
                            size = 1;
                        }
                        Bitmap bitmap;
                        for (int i = 0; i < size; i++) {
                            String valueOf = printPages.get(i);
                            // Skipped slots make the list shorter, and the layout helpers place
                            // pages by list index, so later pages move up. Example:
                            // ["3","-1","5","6"] in four-up mode gives three bitmaps, and page 5
                            // takes slot 1.
                            if ("-1".equals(valueOf)) {
                                continue;
                            }
                            bitmap = BitmapUtils.loadPageBitmap(context, path, paperType, Integer.valueOf(valueOf), 5.5f);
                            // Only single-page mode rotates here; the two- and four-up helpers
                            // turn landscape pages themselves.
                            if (size == 1 && bitmap.getWidth() > bitmap.getHeight()) {
                                bitmap = BitmapUtils.rotateBitmap(bitmap, 90);
                            }
                            bitmapList.add(bitmap);
                        }
                    }

                    // The list may be empty or shorter than the page count. A failure while
                    // loading pages still emits what was loaded so far. The error consumer sees an
                    // OutOfMemoryError while loading and non-fatal errors thrown downstream.
                    emitter.onNext(bitmapList);
                } catch (OutOfMemoryError oom) {
                    // An OutOfMemoryError goes straight to the error consumer, which shows the
                    // "too large to print" message instead of the generic failure.
                    emitter.onError(oom);
                } catch (Exception e) {
                    emitter.onNext(bitmapList);
                    e.printStackTrace();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<Bitmap>>() {
            @Override
            public void accept(List<Bitmap> bitmapList) throws Exception {
                List<Bitmap> finaList = null;
                if (isA3PaperRatio) {
                    // True splits the A3 page across two sheets; false fits it onto one sheet.
                    boolean isShowA3Minimo2FitA4 = PreferencesUtils.getBoolean("KEY_NAME_SHOW_A3_MINIMO_2_A4_HINT", false);
                    if (isShowA3Minimo2FitA4) {
                        finaList = dealSplitBitmap(bitmapList, printLength);//两页
                    } else {
                        finaList = dealOneBitmap(bitmapList.get(0), printLength);//一页
                    }
                } else {
                    int minimoType = PreferencesUtils.getInt("KEY_NAME_SHOW_A4_MINIMO_TYPE", 1);
                    if (minimoType == 2) {
                        finaList = dealTwoBitmap(bitmapList, printLength);
                    } else if (minimoType == 4) {
                        finaList = dealFourBitmap(bitmapList, printLength);
                    } else {
                        finaList = dealOneBitmap(bitmapList.get(0), printLength);//一页
                    }
                }
                listener.onCustomItemClick(finaList);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // The listener gets null on every error; only the toast text depends on whether
                // memory ran out.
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
     * Returns {target width, printable height, full page height} in printer dots for a printer
     * 2520 dots wide. mm2px is dots per millimetre. Example: 210 mm paper gives
     * 12 dots/mm, so the full height is 3564 and the printable height is 3492. The width is 2520 /
     * 3564 * 3492, about 2469.
     */
    private float[] getPhysicalSize() {
        // Width per type: 0 gives 210 mm, 4 gives 148, 5 gives 176, any other value 216; outside
        // big-paper mode 210 mm is used whatever the type.
        int A4_TYPE = PreferencesUtils.getInt("a4BigPaperTypePopup", 1);
        int device_dpi = 2520;
        float mm2px = 0.0f;
        float paperWidth = 210.0f;
        if (CommonUtil.getInstance().isBigPaperMode()) {
            if (A4_TYPE == 0) {
                paperWidth = 210.0f;
            } else if (A4_TYPE == 4) {
                paperWidth = 148.0f;
            } else if (A4_TYPE == 5) {
                paperWidth = 176.0f;
            } else {
                paperWidth = 216.0f;
            }
        } else {
            paperWidth = 210.0f;
        }

        mm2px = device_dpi / paperWidth;
        float fullHeight;
        float printHeight;

        // Types 1 and 2 print the full page height; types 4 and 5 keep 2 mm less, and the default
        // keeps 6 mm less.
        if (CommonUtil.getInstance().isBigPaperMode()) {
            if (A4_TYPE == 1) {
                fullHeight = mm2px * 282.6f;
                printHeight = fullHeight;
            } else if (A4_TYPE == 2) {
                fullHeight = mm2px * 360.9f;
                printHeight = fullHeight;
            } else if (A4_TYPE == 4) {
                fullHeight = 208.0f * mm2px;
                printHeight = mm2px * 206.0f;
            } else if (A4_TYPE == 5) {
                fullHeight = 248.0f * mm2px;
                printHeight = mm2px * 246.0f;
            } else {
                fullHeight = mm2px * 297.0f;
                printHeight = mm2px * 291.0f;
            }
        } else {
            fullHeight = mm2px * 297.0f;
            printHeight = mm2px * 291.0f;
        }

        float width = device_dpi / fullHeight * printHeight;
        return new float[]{width, printHeight, fullHeight};
    }

    /**
     * Returns {bitmap width, height of a page with the chosen paper's aspect at that width}.
     * Example: a 1000-pixel-wide bitmap on A4 gives 297 * 1000 / 210, about 1414.3;
     * getSingleA4Bitmap uses this height to decide whether content overflows one page.
     */
    private float[] getPaperSize(Bitmap bitmap) {
        int width = bitmap.getWidth();
        float paperHeight = 0.0f;
        int A4_TYPE = PreferencesUtils.getInt("a4BigPaperTypePopup", 1);

        if (CommonUtil.getInstance().isBigPaperMode()) {
            if (A4_TYPE == 0) {
                paperHeight = 297.0f * bitmap.getWidth() / 210.0f;
            } else if (A4_TYPE == 1) {
                paperHeight = 282.6f * bitmap.getWidth() / 216.0f;
            } else if (A4_TYPE == 2) {
                paperHeight = 360.9f * bitmap.getWidth() / 216.0f;
            } else if (A4_TYPE == 4) {
                paperHeight = 208.0f * bitmap.getWidth() / 148.0f;
            } else if (A4_TYPE == 5) {
                paperHeight = 250.0f * bitmap.getWidth() / 176.0f;
            } else {
                paperHeight = 297.0f * bitmap.getWidth() / 210.0f;
            }
        } else {
            paperHeight = 297.0f * bitmap.getWidth() / 210.0f;
        }

        return new float[]{width, paperHeight};
    }

    /**
     * Returns {result width, printable height, full height} in the bitmap's own pixels, with scale
     * being pixels per millimetre taken from the bitmap width. The three layout helpers size their
     * sheets from this.
     */
    private float[] getA4Size(Bitmap bitmap) {
        int A4_TYPE = PreferencesUtils.getInt("a4BigPaperTypePopup", 1);

        int width = bitmap.getWidth();
        float paperWidth = 210.0f;
        if (CommonUtil.getInstance().isBigPaperMode()) {
            if (A4_TYPE == 0) {
                paperWidth = 210.0f;
            } else if (A4_TYPE == 4) {
                paperWidth = 148.0f;
            } else if (A4_TYPE == 5) {
                paperWidth = 176.0f;
            } else {
                paperWidth = 216.0f;
            }
        } else {
            paperWidth = 210.0f;
        }

        float scale = 1.0f * width / paperWidth;
        int PAPER_TYPE = PreferencesUtils.getInt("a4PrintPaperType", 0);
        float docHeight;  //整页高度,单位为px像素
        float paperHeight;  //可打印高度,单位为px像素
        if (CommonUtil.getInstance().isBigPaperMode()) {
            if (A4_TYPE == 1) {
                docHeight = 282.6f * scale;
                paperHeight = docHeight;
            } else if (A4_TYPE == 2) {
                docHeight = 360.9f * scale;
                paperHeight = docHeight;
            } else if (A4_TYPE == 4) {
                docHeight = 208.0f * scale;
                paperHeight = 206.0f * scale;
            } else if (A4_TYPE == 5) {
                docHeight = 248.0f * scale;
                paperHeight = 246.0f * scale;
            } else {
                // On paged-paper devices, paper type 0 gives a 288 mm page and type 4 a 286 mm
                // page, with no margin in either case; other types keep 297 mm full and 291 mm
                // printable.
                float fullHeight = 297.0f;
                if (DeviceManager.getInstance().isPagedPaperDevice()) {
                    if (PAPER_TYPE == 0) {
                        fullHeight = 288.0f;
                    } else if (PAPER_TYPE == 4) {
                        fullHeight = 286.0f;
                    }
                }
                docHeight = fullHeight * scale;
                float printHeight = 291.0f;
                if (DeviceManager.getInstance().isPagedPaperDevice()) {
                    if (PAPER_TYPE == 0) {
                        printHeight = 288.0f;
                    } else if (PAPER_TYPE == 4) {
                        printHeight = 286.0f;
                    }
                }
                paperHeight = printHeight * scale;
            }
        } else {
            float fullHeight = 297.0f;
            if (DeviceManager.getInstance().isPagedPaperDevice()) {
                if (PAPER_TYPE == 0) {
                    fullHeight = 288.0f;
                } else if (PAPER_TYPE == 4) {
                    fullHeight = 286.0f;
                }
            }
            docHeight = fullHeight * scale;
            float printHeight = 291.0f;
            if (DeviceManager.getInstance().isPagedPaperDevice()) {
                if (PAPER_TYPE == 0) {
                    printHeight = 288.0f;
                } else if (PAPER_TYPE == 4) {
                    printHeight = 286.0f;
                }
            }
            paperHeight = printHeight * scale;
        }
        // This runs after every branch, big-paper types included, so on paged-paper devices paper
        // type 1 always ends with a 295.8 mm printable height.
        if(DeviceManager.getInstance().isPagedPaperDevice()){
            if(PAPER_TYPE == 1){
                paperHeight = 295.8f*scale;
            }
        }

        // Widens the image so the printable height stretches to the full height. Example: width
        // 2100 on plain A4 gives scale 10, full 2970, printable 2910, and a result width of 2100 /
        // 2910 * 2970, about 2143.3; when the two heights match, the width is unchanged.
        float resultWidth = width / paperHeight * docHeight;  //最终图像的宽度
        return new float[]{resultWidth, paperHeight, docHeight};
    }

    /**
     * Returns null for a null or recycled input. A printLength of 0 fits the content on one page;
     * any other value scales it to the printer's dot width and keeps the full length as one strip.
     */
    private Bitmap getSingleA4Bitmap(Bitmap bitmap, int printLength) {

        if (bitmap == null || bitmap.isRecycled()) {

            Logger.log((bitmap == null ? "bitmap is null" : bitmap.isRecycled() ? "bitmap is recycled" : "bitmap is not recycled"));
            return null;
        }

        float[] size = getPaperSize(bitmap);
        int paperWidth = (int) size[0];
        float paperHeight = size[1];
        //宽度打印
        if (printLength == 0) {
            // Content taller than one page, or any page on a paged-paper device, is scaled into
            // the printable area and centred on a full-height canvas.
            if (bitmap.getHeight() > paperHeight || DeviceManager.getInstance().isPagedPaperDevice()) {
                float[] a4Size = getA4Size(bitmap);
                float a4Width = a4Size[0];
                float a4Height = a4Size[1];

                Bitmap copyBitmap = Bitmap.createBitmap((int) a4Width, (int) a4Size[2], Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(copyBitmap);
                canvas.drawColor(Color.WHITE);

                float scaleWidth = a4Width / bitmap.getWidth();
                float scaleHeight = a4Height / bitmap.getHeight();
                // The smaller factor keeps the aspect ratio and fits both sides. Example:
                // 1000x2000 on A4 gives a target of about 1020x1386; the factors are 1.02 and
                // 0.693, so the page becomes about 693x1386, centred on a 1020x1414 canvas.
                float scale = scaleWidth > scaleHeight ? scaleHeight : scaleWidth;

                Bitmap bm = BitmapUtils.scaleByRatio(bitmap, scale, scale, true);
                // Offsets use integer division, so odd size differences leave the image one pixel
                // left of or above centre.
                canvas.drawBitmap(bm, Math.abs(copyBitmap.getWidth() - bm.getWidth()) / 2, Math.abs(copyBitmap.getHeight() - bm.getHeight()) / 2, null);

                // Hands back a mutable copy of the composed sheet.
                return copyBitmap.copy(copyBitmap.getConfig(), true);
            } else {
                // Short content is not scaled; the canvas has the bitmap's width, so only the
                // vertical offset is nonzero, and the page is padded to one page height.
                Bitmap copyBitmap = Bitmap.createBitmap(paperWidth, (int) paperHeight, Bitmap.Config.ARGB_8888);

                Canvas canvas = new Canvas(copyBitmap);
                canvas.drawColor(Color.WHITE);

                canvas.drawBitmap(bitmap, Math.abs(copyBitmap.getWidth() - bitmap.getWidth()) / 2, Math.abs(copyBitmap.getHeight() - bitmap.getHeight()) / 2, null);
                return copyBitmap.copy(copyBitmap.getConfig(), true);
            }
        } else {
            // Scales by printer dots over bitmap width. Example: plain A4 gives about 2469 dots,
            // so a 1000-pixel page is scaled by about 2.469, and its height follows the content.
            float width = getPhysicalSize()[0];
            float scale1 = width / paperWidth;
            Bitmap bm = BitmapUtils.scaleByRatio(bitmap, scale1, scale1, false);
            Bitmap copyBitmap = Bitmap.createBitmap((int) width, bm.getHeight(), Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(copyBitmap);
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(bm, 0, 0, null);
            return copyBitmap.copy(copyBitmap.getConfig(), true);
        }

    }

    /**
     * Returns null for a null or recycled page; otherwise returns a one-element list holding the
     * fitted page.
     */
    private List<Bitmap> dealOneBitmap(Bitmap bitmap, int printLength) {
        if (bitmap == null || bitmap.isRecycled()) {
            Logger.log("bitmap is null or recycled");
            return null;
        }

        Bitmap bitmapResult = getSingleA4Bitmap(bitmap, printLength);
        List<Bitmap> bitmaps = new ArrayList<>();
        bitmaps.add(bitmapResult);
        return bitmaps;
    }


    /**
     * Lays out only the first source page, then cuts it into two pieces, each turned 270 degrees
     * and scaled to fill a whole sheet; returns null for a null or empty list.
     */
    public List<Bitmap> dealSplitBitmap(List<Bitmap> sourceBitmapList, int printLength) {
        if (sourceBitmapList == null || sourceBitmapList.size() == 0) {
            Logger.log("bitmapsList size is zero");
            return null;
        }
        Bitmap bitmap = getSingleA4Bitmap(sourceBitmapList.get(0), printLength);
        // Sizes come from the already laid-out page, so its width sets the pixels-per-millimetre
        // scale of both output sheets.
        float[] sizes = getA4Size(bitmap);

        float width = sizes[0];
        float height = sizes[1];
        float singleHeight = sizes[2];

        List<Bitmap> bitmapList = new ArrayList<Bitmap>();

        List<Bitmap> splitList = BitmapSplitter.getInstance().splitBitmap(bitmap, 2);
        Bitmap finalBitmap, rotatedBitmap, scaleBitmap;
        Canvas canvas;
        for (int i = 0; i < splitList.size(); i++) {
            // Each piece gets a fresh white sheet at the result width and full page height.
            finalBitmap = Bitmap.createBitmap((int) width, (int) singleHeight, Bitmap.Config.ARGB_8888);
            canvas = new Canvas(finalBitmap);
            canvas.drawColor(Color.WHITE);

            rotatedBitmap = BitmapUtils.rotate(splitList.get(i), 270, true);
            scaleBitmap = BitmapUtils.scaleToSize(rotatedBitmap, (int) width, (int) singleHeight, true);
            canvas.drawBitmap(scaleBitmap, Math.abs(finalBitmap.getWidth() - scaleBitmap.getWidth()) / 2, Math.abs(finalBitmap.getHeight() - scaleBitmap.getHeight()) / 2, null);
            bitmapList.add(finalBitmap);
        }

        return bitmapList;

    }


    /**
     * Puts up to two pages on one sheet, one above the other, each half the page height. Each
     * page's own orientation decides its turn direction.
     */
    private List<Bitmap> dealTwoBitmap(List<Bitmap> sourceBitmapList, int printLength) {
        if (sourceBitmapList == null || sourceBitmapList.size() == 0) {
            Logger.log("bitmapsList size is zero");
            return null;
        }
        boolean fitWidth = true;

        List<Bitmap> bitmapList = new ArrayList<Bitmap>();
        List<Boolean> fitWidthList = new ArrayList<Boolean>();
        Bitmap tempBitmap;
        for (Bitmap bitmap : sourceBitmapList) {
            // A landscape page is turned 90 degrees before fitting; its flag later picks a
            // 270-degree turn, which brings it back to its first orientation, while a portrait
            // page gets a 90-degree turn and lies sideways in a half-height slot.
            fitWidth = bitmap.getWidth() > bitmap.getHeight();
            if (fitWidth) {
                tempBitmap = BitmapUtils.rotateBitmap(bitmap, 90);
            } else {
                tempBitmap = bitmap;
            }
            tempBitmap = getSingleA4Bitmap(tempBitmap, printLength);

            // Pages that fail to fit are dropped together with their flags, so both lists stay
            // aligned by index.
            if (tempBitmap != null && !tempBitmap.isRecycled()) {
                bitmapList.add(tempBitmap);
                fitWidthList.add(fitWidth);
            }
        }
        Logger.log("bitmapsList size is " + bitmapList.size());

        // The sheet size comes from the first fitted page; each slot is the full width and half
        // the full height.
        float[] sizes = getA4Size(bitmapList.get(0));

        float width = sizes[0];
        float height = sizes[1];
        float singleHeight = sizes[2];

        Bitmap finalBitmap = Bitmap.createBitmap((int) width, (int) singleHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(finalBitmap);
        canvas.drawColor(Color.WHITE);

        Bitmap scaleBitmap;
        for (int i = 0; i < bitmapList.size(); i++) {
            if (fitWidthList.get(i)) {
                scaleBitmap = BitmapUtils.scaleToSize(BitmapUtils.rotate(bitmapList.get(i), 270, true), (int) width, (int) (singleHeight / 2), true);
            } else {
                scaleBitmap = BitmapUtils.scaleToSize(BitmapUtils.rotate(bitmapList.get(i), 90, true), (int) width, (int) (singleHeight / 2), true);
            }

            // The second slot starts at half the printable height, not half the full height.
            canvas.drawBitmap(scaleBitmap, Math.abs(finalBitmap.getWidth() - scaleBitmap.getWidth()) / 2, 0 + (i == 0 ? 0 : height / 2), null);
        }

        sourceBitmapList = new ArrayList<Bitmap>();
        sourceBitmapList.add(finalBitmap);
        return sourceBitmapList;
    }

    /**
     * Packs up to four fitted pages into a 2x2 grid on one sheet; each cell is half the width and
     * half the full height. Returns null for a null or empty list.
     */
    private List<Bitmap> dealFourBitmap(List<Bitmap> sourceBitmapList, int printLength) {
        if (sourceBitmapList == null || sourceBitmapList.size() == 0) {
            Logger.log("bitmapsList size is zero");
            return null;
        }

        boolean fitWidth = true;

        List<Bitmap> bitmapList = new ArrayList<Bitmap>();
        Bitmap tempBitmap;
        for (Bitmap bitmap : sourceBitmapList) {
            // This is overwritten on each pass, so after the loop it holds only the last source
            // page's orientation, and that one value sets the grid order for every page.
            fitWidth = bitmap.getWidth() > bitmap.getHeight();
            if (fitWidth) {
                tempBitmap = BitmapUtils.rotateBitmap(bitmap, 90);
            } else {
                tempBitmap = bitmap;
            }
            tempBitmap = getSingleA4Bitmap(tempBitmap, printLength);
            if (tempBitmap != null && !tempBitmap.isRecycled()) {
                bitmapList.add(tempBitmap);
            }
        }


        Logger.log("bitmapsList size is " + bitmapList.size());

        float[] sizes = getA4Size(bitmapList.get(0));

        float width = sizes[0];
        float height = sizes[1];
        float singleHeight = sizes[2];

        Bitmap finalBitmap = Bitmap.createBitmap((int) width, (int) singleHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(finalBitmap);
        canvas.drawColor(Color.WHITE);

        Bitmap scaleBitmap;
        float x, y;
        for (int i = 0; i < bitmapList.size(); i++) {
            scaleBitmap = BitmapUtils.scaleToSize(bitmapList.get(i), (int) width / 2, (int) (singleHeight / 2), true);
            // Landscape order: 0 top-right, 1 top-left, 2 bottom-right, 3 bottom-left. Portrait
            // order: 0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right. The bottom row starts
            // at half the printable height.
            if (fitWidth) {
                x = 0;
                y = 0;

                if (i == 0 || i == 2) {
                    x += width / 2;
                }
                if (i == 0 || i == 1) {

                } else {
                    y += height / 2;
                }
                canvas.drawBitmap(scaleBitmap, x, y, null);
            } else {
                x = 0;
                y = 0;

                if (i == 0 || i == 2) {

                } else {
                    x += width / 2;
                }
                if (i == 0 || i == 1) {

                } else {
                    y += height / 2;
                }
                canvas.drawBitmap(scaleBitmap, x, y, null);
            }
        }
        sourceBitmapList = new ArrayList<Bitmap>();
        sourceBitmapList.add(finalBitmap);
        return sourceBitmapList;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void startDownloadTask(String name, String path) {

        // The download starts only when the permission callback reports success; a denial does
        // nothing, and the loading state is left to the caller.
        PermissionHelper.getInstance().notifyGranted(mAppManager.getTopActivity(), new ItemClickListener() {
            @Override
            public void onCustomItemClick(boolean isSuccess) {
                if (isSuccess) {
                    new DownloadTask(12, name, new DownloadCallback() {
                        @Override
                        public void onFailed() {
                            // Exceptions from the view while reporting the failure are caught and
                            // printed, so they do not escape the callback.
                            try {
                                mRootView.hideLoading();
                                ToastUtils.showText(mRootView.getWebPrintActivity().getResources().getString(R.string.loadFailed));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onProgress(int progress) {
                            Logger.log("progress = " + progress);
                            // A sticky post keeps the latest progress, so a subscriber that
                            // registers later still receives it.
                            EventBus.getDefault().postSticky(new MessageEvent(10137, progress));
                        }

                        @Override
                        public void onSuccess(File file) {
                            // The file is shown before the loading indicator is hidden; unlike
                            // onFailed, this path does not catch exceptions from the view.
                            mRootView.showPdfFile(file);
                            mRootView.hideLoading();
                        }
                    }).execute(path);
                }

            }
        });
    }
}
