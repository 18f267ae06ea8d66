/*
 * Turns a WebView into a PDF and opens the A4 print preview with it, taking one of two paths in
 * webViewToPdf chosen by isA4CurPage. When false, the page is printed to a temporary PDF, every
 * page is rendered through mMuPDFCore on an io thread, then on the main thread dealTwoBitmap lays
 * pages two to a sheet, the sheets are saved as JPEG files and PdfMaker joins them into a new PDF.
 * When true, the view's drawing cache is centred on one white A4 sheet, saved as PNG and made into
 * a PDF. The view learns of the end through onConvertFinished.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.print.PrintAttributes;
import android.text.TextUtils;
import android.webkit.WebView;

import com.welmelio.peripage.mvp.ui.activity.a4.A4DocumentPrintActivity;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.FileUtil;
import com.welmelio.peripage.util.MuPdfCore;
import com.welmelio.peripage.util.PdfMaker;
import com.welmelio.peripage.util.PdfPrinter;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ThreadUtils;
import com.jess.arms.mvp.BasePresenter;

import contract.IWpsPrintModel;
import contract.WpsPrintView;

import com.jess.arms.integration.AppManager;

import log.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class WpsPrintPresenter extends BasePresenter<IWpsPrintModel, WpsPrintView> {

    /**
     * These four fields have package access so WpsPrintPresenter_MembersInjector can assign them;
     * onDestroy sets them back to null.
     */
    RxErrorHandler mErrorHandler;

    AppManager mAppManager;

    ImageLoader mImageLoader;

    Application mApplication;

    /**
     * Opened on the PDF that PdfPrinter writes in webViewToPdf, then read by getPage and
     * onDealPrintContent; getPage returns null while it is unset.
     */
    private MuPdfCore mMuPDFCore;


    public WpsPrintPresenter(IWpsPrintModel model, WpsPrintView rootView) {
        super(model, rootView);
    }


    // Sizes derived from A4 (210 x 297 mm) scaled to the bitmap width
    private float[] getA4Size(Bitmap bitmap) {
        PreferencesUtils.getInt("a4BigPaperTypePopup", 1);
        float[] a4Size = new float[3];
        float width = bitmap.getWidth();
        // Example: a 1050-pixel-wide bitmap gives scale 5, paper height 1485 and content height
        // 1455; the returned width works out to width * 297 / 291, about 1071.6, so the result is
        // {1071.6, 1455, 1485}.
        float bitmapScale = width / 210f;
        float paperHeight = 297 * bitmapScale;
        float bitmapHeight = bitmapScale * 291;
        float bitmapWithA4Devide2 = width / bitmapHeight;
        float bitmapWidth = bitmapWithA4Devide2 * paperHeight;
        a4Size[0] = bitmapWidth;
        a4Size[1] = bitmapHeight;
        a4Size[2] = paperHeight;
        return a4Size;
    }

    /**
     * Sizes the target as 285/210 of widthPx high and 285/294 of widthPx wide, and passes that
     * same size as both page size and patch size at offset 0,0. Example: widthPx 1050 gives scale
     * 5, height 1425 and width 1050 / 1470 * 1425 ≈ 1017.9, so the bitmap is 1017 x 1425.
     */
    private Bitmap getPage(int index, int widthPx) {
        if(mMuPDFCore == null) {
            return null;
        }
        float a4PixScale = widthPx / 210f;
        float a4HeightPix = 285 * a4PixScale;
        float a4WidthPix = widthPx / (294 * a4PixScale) * a4HeightPix;
        int destWidthInt = (int) a4WidthPix;
        int destHeightInt = (int) a4HeightPix;
        Bitmap destBitmap = Bitmap.createBitmap(destWidthInt, destHeightInt, Bitmap.Config.ARGB_8888);
        mMuPDFCore.renderPage(destBitmap, index, destWidthInt, destHeightInt, 0, 0, destWidthInt, destHeightInt, null);
        return destBitmap;
    }

    /**
     * The sheet is the A4 media size in mils divided by 10; the source is scaled to half the sheet
     * width, with the height computed from the same factor, and drawn centred at the top. Example:
     * an 827-pixel sheet width and a 1000 x 2000 source give scale 413.5 / 1000, height 827,
     * target width 413 and left offset (827 - 413) / 2 = 207. Content taller than the sheet after
     * scaling is cut off at the bottom edge. Null or recycled input is only logged and yields
     * null.
     */
    private Bitmap getSingleA4Bitmap4CurPage(Bitmap srcBitmap) {
        if (srcBitmap != null && !srcBitmap.isRecycled()) {
            PrintAttributes.MediaSize mediaSize = PrintAttributes.MediaSize.ISO_A4;
            int paperWidthPixels = mediaSize.getWidthMils() / 10;
            int paperHeightPixels = mediaSize.getHeightMils() / 10;
            float widthScale = (1f * paperWidthPixels / 2) / srcBitmap.getWidth();
            int destBitmapHeigh = (int) (srcBitmap.getHeight() * widthScale);
            Bitmap destBitmap = BitmapUtils.scaleBitmap(srcBitmap, paperWidthPixels / 2, destBitmapHeigh, true);
            Bitmap resultBitmap = Bitmap.createBitmap(paperWidthPixels, paperHeightPixels, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(resultBitmap);
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(destBitmap, Math.abs(resultBitmap.getWidth() - destBitmap.getWidth()) / 2, 0f, null);
            return resultBitmap.copy(resultBitmap.getConfig(), true);
        }
        String logString = null;
        if(srcBitmap == null) {
            logString = "bitmap is null";
        } else if (srcBitmap.isRecycled()) {
            logString = "bitmap is recycled";
        } else {
            logString = "bitmap is not recycled";
        }
        Logger.debug(logString);
        return null;
    }

    private List<Bitmap> dealTwoBitmap(boolean isA4CurPage, List<Bitmap> bitmapsList) {
        if(bitmapsList == null || bitmapsList.size() == 0) {
            Logger.debug("bitmapsList size is zero");
            return null;
        }
        // The first bitmap alone sets the sheet size for every page. Example: a first page 1017
        // wide gives a4Size ≈ {1038.0, 1409.3, 1438.3}, so each sheet is 1037 x 1438.
        List<Bitmap> destBitmapsList = new ArrayList<>(bitmapsList);
        Logger.debug("bitmapsList size is " + destBitmapsList.size());
        float[] a4Size = getA4Size(destBitmapsList.get(0));
        float paperWidth = a4Size[0];
        float bitmapWidth = a4Size[1];
        // The names are crossed: a4Size[1] is the content height and a4Size[2] is the paper
        // height, and only [0] and [2] set the sheet size.
        float bitmapHeight = a4Size[2];

        int paperWidthPixels = (int) paperWidth;
        int paperHeightPixels = (int) bitmapHeight;

        Bitmap resultBitmap = Bitmap.createBitmap(paperWidthPixels, paperHeightPixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultBitmap);
        canvas.drawColor(Color.WHITE);
        List<Bitmap> resultBitmapList = new ArrayList<>();
        for(int i = 0; i < destBitmapsList.size(); i++) {
            // Each page is fitted to a half-width, full-height slot (518 x 1438 in the example)
            // and drawn at y = |sheet height - scaled height|, which is 0 when it fills the
            // height; the right slot starts at the scaled width.
            Bitmap tempBitmap = BitmapUtils.scaleBitmap(destBitmapsList.get(i), paperWidthPixels / 2, paperHeightPixels, true);
            int index = i % 2;
            if (index == 0) {//偶数位左
                canvas.drawBitmap(tempBitmap, 0f, Math.abs(resultBitmap.getHeight() - tempBitmap.getHeight()), null);
            } else {//奇数位右
                canvas.drawBitmap(tempBitmap, tempBitmap.getWidth(), Math.abs(resultBitmap.getHeight() - tempBitmap.getHeight()), null);
            }

            //if curPage no need the two image in one A5
            if(isA4CurPage || index != 0 || i == destBitmapsList.size() - 1) {
                //new Paper
                resultBitmapList.add(resultBitmap);
                resultBitmap = Bitmap.createBitmap(paperWidthPixels, paperHeightPixels, Bitmap.Config.ARGB_8888);
                canvas = new Canvas(resultBitmap);
                canvas.drawColor(Color.WHITE);
            }
        }

        return resultBitmapList;
    }

    private void onDealPrintContent(final Context context, final boolean isA4CurPage, final int widthPx) {
        // Rendering runs on an io thread; pairing, file writes and PDF creation run on the main
        // thread. webViewToPdf calls this only from its isA4CurPage-false branch, so pages get
        // paired there.
        Observable.create((ObservableOnSubscribe<List<Bitmap>>) emitter -> {
            try {
                int countPages = mMuPDFCore.getPageCount();
                Logger.debug("countPages = " + countPages);
                List<Bitmap> bitmapsList = new ArrayList<>();
                for(int i = 0; i < countPages; i++) {
                    Bitmap resultBitmap = getPage(i, widthPx);
                    bitmapsList.add(resultBitmap);
                }
                emitter.onNext(bitmapsList);
            } catch (Exception e) {
                // A failed render is passed on as an error, so the error handler ends the conversion.
                emitter.onError(e);
                e.printStackTrace();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer<List<Bitmap>>) list -> {
            String logString = list == null ? "list is null" : "list size is " + list.size();
            Logger.debug(logString);
            if (list != null && list.size() > 0) {
                List<Bitmap> twoBitList = dealTwoBitmap(isA4CurPage, list);
                // Paths are joined with commas in sheet order, and PdfMaker.createPdf receives the
                // whole string once, after the last sheet is saved.
                String bitmapPath4Pdf = "";
                for(int i = 0; i < twoBitList.size(); i++) {
                    Bitmap itemBitmap = twoBitList.get(i);
                    File bitmapFile = FileUtil.createTemporaryPngFile();
                    if(TextUtils.isEmpty(bitmapPath4Pdf)) {
                        bitmapPath4Pdf = bitmapFile.getPath();
                    } else {
                        bitmapPath4Pdf = bitmapPath4Pdf + "," + bitmapFile.getPath();
                    }
                    BitmapUtils.saveBitmap(itemBitmap, bitmapFile, Bitmap.CompressFormat.JPEG);
                    if(i == twoBitList.size() - 1) {
                        File tempPdfFile = FileUtil.createTempPdfFile();
                        PdfMaker.getInstance().createPdf(tempPdfFile.getPath(), bitmapPath4Pdf);
                        //open A4 preview page with pdf
                        A4DocumentPrintActivity.start(context, 1, "网页打印", "pdf",
                                "", 1, tempPdfFile.getPath(), "A4_网页打印_打印_立即打印", true, true);
                        mRootView.onConvertFinished();
                    }
                }
            }
        }, (Consumer<Throwable>) throwable -> {
            throwable.printStackTrace();
            mRootView.onConvertFinished();
        });
    }

    public void webViewToPdf(Context context, WebView webView, boolean isA4CurPage, int widthPx) {
        if(!isA4CurPage) {
            Logger.info("convert to pdf.");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // On Android 10 and above the dexmaker.dexcache property is pointed at the app
                // cache directory before PdfPrinter runs.
                System.setProperty("dexmaker.dexcache", context.getCacheDir().getPath());
            }
            // Every conversion writes to the same _temp.pdf name: app-private storage on Android
            // 10 and above, a fixed external-storage folder below that.
            String publicFilePath = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? context.getFilesDir().getAbsolutePath() + "/.PeriPage/cache/" : "/mnt/sdcard/PeriPage/cache/";
            // Media of 4130 x 11690 mils (about 4.13 x 11.69 inches), printed at 160 dpi in colour
            // with no margins.
            PrintAttributes.MediaSize mediaSize = new PrintAttributes.MediaSize("ISO_A4", "android", 4130, 11690);
            final PrintAttributes attributes = new PrintAttributes.Builder().setMediaSize(mediaSize).setResolution(new PrintAttributes.Resolution("id", "print", 160, 160)).setColorMode(PrintAttributes.COLOR_MODE_COLOR).setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();
            PdfPrinter.getInstance().setOutputPath(publicFilePath + "_temp.pdf").setAttributes(attributes).print(webView.createPrintDocumentAdapter(), new PdfPrinter.PdfPrintCallback() {
                @Override
                public void onError(int error) {
                    Logger.info("onError: " + error);
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mRootView.onConvertFinished();
                        }
                    });
                }

                @Override
                public void onResult(String filePath) {
                    Logger.info("convert to pdf finish.");
                    // Replaces the shared core with one opened on the newly written PDF before its
                    // pages are rendered.
                    mMuPDFCore = new MuPdfCore(filePath);
                    onDealPrintContent(context, isA4CurPage, widthPx);
                }
            });
        } else {
            try {
                // The drawing cache holds only the view's current on-screen size, so only that
                // area reaches the sheet.
                webView.setDrawingCacheEnabled(true);//启用DrawingCache并创建位图
                webView.buildDrawingCache();
                Bitmap bitmap = webView.getDrawingCache();
                Bitmap resultBitmap = getSingleA4Bitmap4CurPage(bitmap);
                // When the capture fails no error is raised, so onConvertFinished is called in the
                // else branch.
                if(resultBitmap != null && !resultBitmap.isRecycled()) {
                    File bitmapFile4Pdf = FileUtil.createTemporaryPngFile();
                    BitmapUtils.saveBitmap(resultBitmap, bitmapFile4Pdf, Bitmap.CompressFormat.PNG);
                    Logger.debug("bitmapForPdf = " + bitmapFile4Pdf.getPath());
                    String bitmapPath4Pdf = bitmapFile4Pdf.getPath();
                    File fileForPdf = FileUtil.createTempPdfFile();
                    PdfMaker.getInstance().createPdf(fileForPdf.getPath(), bitmapPath4Pdf);
                    //open A4 preview page with pdf
                    A4DocumentPrintActivity.start(context, 1, "网页打印", "pdf",
                            "", 1, fileForPdf.getPath(), "A4_网页打印_打印_立即打印", true, true);
                    mRootView.onConvertFinished();
                } else {
                    mRootView.onConvertFinished();
                }
            } catch (Exception e) {
                mRootView.onConvertFinished();
                e.printStackTrace();
            } finally {
                try {
                    // Placed in finally so the cache is switched off after success, a failed
                    // capture or an exception.
                    webView.setDrawingCacheEnabled(false);// 清除DrawingCache
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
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
