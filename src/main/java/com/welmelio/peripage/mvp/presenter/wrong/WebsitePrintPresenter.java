/*
 * Presents the website-print screen. It sends website and tag requests through the model and
 * reports each result to the view. It also turns a WebView into a PDF and opens the A4 print
 * screen with it. webViewToPdf either captures the WebView's drawing cache as one page, or prints
 * the WebView to a PDF whose path arrives in a callback. That callback stores a MuPdfCore in
 * mMuPDFCore, after which onDealPrintContent renders each page with getPage, pairs pages onto
 * larger sheets with dealTwoBitmap and getA4Size, writes them as images and builds the final PDF.
 * The request methods share one error path that may call aecDecode on the view's presenter and
 * toast login messages.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.print.PrintAttributes;
import android.text.TextUtils;
import android.webkit.WebView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.app.MyApplication;
import com.welmelio.peripage.http.ApiAesDecodeException;
import com.welmelio.peripage.http.RxUtils;
import com.welmelio.peripage.mvp.model.entity.EasyEntity;
import com.welmelio.peripage.mvp.model.entity.WebAddEntity;
import com.welmelio.peripage.mvp.model.entity.WebTagEntity;
import com.welmelio.peripage.mvp.model.entity.request.WebAddRequestEntity;
import com.welmelio.peripage.mvp.model.entity.request.WebCommonRequestEntity;
import com.welmelio.peripage.mvp.ui.activity.a4.A4WebPrintActivity;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.FileUtil;
import com.welmelio.peripage.util.MuPdfCore;
import com.welmelio.peripage.util.PdfMaker;
import com.welmelio.peripage.util.PdfPrinter;
import com.welmelio.peripage.util.PreferencesUtils;
import com.welmelio.peripage.util.ThreadUtils;
import com.welmelio.peripage.util.ToastUtils;
import com.jess.arms.mvp.BasePresenter;

import log.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import com.jess.arms.integration.AppManager;

import contract.WebRequestModel;
import contract.WebsitePrintView;

/**
 * The constructor takes the model and view, which BasePresenter keeps as mModel and mRootView. The
 * four non-private fields below are assigned afterwards by WebsitePrintPresenter_MembersInjector,
 * so they are null until injection and again after onDestroy.
 */
public class WebsitePrintPresenter extends BasePresenter<WebRequestModel, WebsitePrintView> {

    /**
     * Handed to every ErrorHandleSubscriber, so a failed request goes through the shared handler
     * in super.onError before the overridden onError adds its own checks.
     */
    RxErrorHandler mErrorHandler;

    /**
     * Read only for string resources: the two login messages compared in each onError, and the
     * success toast in deleteWeb.
     */
    Application mApplication;

    ImageLoader mImageLoader;

    AppManager mAppManager;

    /**
     * Assigned only in the PDF print callback of webViewToPdf and read by onDealPrintContent on an
     * io thread; getPage returns null while it is unset.
     */
    private MuPdfCore mMuPDFCore;

    public WebsitePrintPresenter(WebRequestModel model, WebsitePrintView rootView) {
        super(model, rootView);
    }


    /**
     * Lays rendered pages side by side on larger sheets; all sizes come from the first bitmap
     * through getA4Size. Each source is scaled to half the sheet width and the full sheet height.
     * Even indices go to the left edge and odd ones start at the scaled width. With isCurPage
     * every source gets its own sheet; otherwise a sheet closes after each odd index and after the
     * last, so 3 sources give 2 sheets, the second filled only on the left. A null or empty list
     * returns null.
     */
    private List<Bitmap> dealTwoBitmap(boolean isCurPage, List<Bitmap> bmpList) {
        List<Bitmap> resultList = null;
        if (bmpList != null && bmpList.size() != 0) {
            List<Bitmap> sourceBitmaps = new ArrayList<>(bmpList);
            Logger.debug("bitmapsList size is " + sourceBitmaps.size());

            float[] a4Size = getA4Size(sourceBitmaps.get(0));
            float a4Ration = a4Size[0];
            float needHeight = a4Size[1];
            float singleWidth = a4Size[2];
            // Index 0 of getA4Size is width*297/291 and index 2 is width*297/210. For a 1000 px
            // first page the sheet is therefore 1020 by 1414 px, and each half is scaled toward
            // 510 by 1414.
            int outPutWidth = (int) a4Ration;
            int outPutHeight = (int) singleWidth;
            Bitmap output = Bitmap.createBitmap(outPutWidth, outPutHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);
            canvas.drawColor(Color.WHITE);
            resultList = new ArrayList<>();
            for (int i = 0; i < sourceBitmaps.size(); i++) {
                Bitmap bitmap = sourceBitmaps.get(i);
                Bitmap cuttingBitmap = BitmapUtils.scaleBitmap(bitmap, outPutWidth / 2, outPutHeight, true);
                // The y offset is the absolute height difference, so a half that comes out shorter
                // than the sheet ends flush with the bottom edge.
                canvas.drawBitmap(cuttingBitmap, i % 2 == 0 ? 0 : cuttingBitmap.getWidth(),
                        Math.abs(output.getHeight() - cuttingBitmap.getHeight()), null);
                // 两张拼成一页，最后一张单独成页
                if (isCurPage || i % 2 != 0 || i == sourceBitmaps.size() - 1) {
                    // A fresh white bitmap and canvas replace the stored sheet at once, so later
                    // halves never draw onto a sheet already in the result list.
                    resultList.add(output);
                    output = Bitmap.createBitmap(outPutWidth, outPutHeight, Bitmap.Config.ARGB_8888);
                    canvas = new Canvas(output);
                    canvas.drawColor(Color.WHITE);

                }
            }
        } else {
            Logger.debug("bitmapsList size is zero");
        }
        return resultList;
    }

    /**
     * Computes three sizes from the bitmap width alone: unit = width/210, index 1 = unit*291,
     * index 2 = unit*297, and index 0 = width/index1*index2, which reduces to width*297/291. For
     * width 1000 it returns about {1020.6, 1385.7, 1414.3}.
     */
    private float[] getA4Size(Bitmap bitmap) {
        PreferencesUtils.getInt("a4BigPaperTypePopup", 1);
        float aheadWidth = bitmap.getWidth();
        float singleWidth = aheadWidth / 210f;
        float singleHeight = singleWidth * 297f;
        float needHeight = singleWidth * 291f;
        float ration = (aheadWidth / needHeight) * singleHeight;
        float[] result = {ration, needHeight, singleHeight};
        return result;
    }

    /**
     * Renders a whole PDF page through MuPdfCore.renderPage into a new ARGB bitmap. The height is
     * width*285/210 and the width works out to width*285/294. For width 1050 that gives 1017 by
     * 1425 px after truncation.
     */
    private Bitmap getPage(int pageNum, int width) {
        if (mMuPDFCore == null) {
            return null;
        }
        float unit = width / 210f;
        float needHeightForWebPrint = unit * 285f;
        // This ratio reduces to 210/294 for any width, so the width parameter affects only the
        // scale of the output and not its shape.
        float singleWidth = width / (294f * unit);
        int outPutWidth = (int) (singleWidth * needHeightForWebPrint);
        int outPutHeight = (int) needHeightForWebPrint;
        Bitmap bitmap = Bitmap.createBitmap(outPutWidth, outPutHeight, Bitmap.Config.ARGB_8888);
        mMuPDFCore.renderPage(bitmap, pageNum, outPutWidth, outPutHeight, 0, 0, outPutWidth, outPutHeight, null);
        return bitmap;
    }


    /**
     * 获取当前页面的A4size图
     */
    private Bitmap getSingleA4Bitmap4CurPage(Bitmap bitmap) {
        // A null or recycled capture yields null, and webViewToPdf then treats it as nothing to
        // print and only hides the loading.
        if (bitmap == null || bitmap.isRecycled()) {
            Logger.debug(bitmap == null ? "bitmap is null" : bitmap.isRecycled() ? "bitmap is recycled" : "bitmap is not recycled");
            return null;
        }
        // MediaSize.ISO_A4 is 8270 by 11690 mils, so dividing by 10 gives an 827 by 1169 px page.
        // The capture is scaled to 413 px wide with its aspect ratio kept; for example, a 1080 by
        // 2000 capture becomes 413 by 765.
        PrintAttributes.MediaSize mediaSize = PrintAttributes.MediaSize.ISO_A4;
        int widthOutPut = mediaSize.getWidthMils() / 10;
        int heightOutPut = mediaSize.getHeightMils() / 10;
        float scale = widthOutPut / 2f / bitmap.getWidth();
        int heightBit = (int) (bitmap.getHeight() * scale);
        Bitmap newBitmap = BitmapUtils.scaleBitmap(bitmap, widthOutPut / 2, heightBit, true);
        Bitmap output = Bitmap.createBitmap(widthOutPut, heightOutPut, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        canvas.drawColor(Color.WHITE);
        // The image is centred horizontally at x = (827-413)/2 = 207 and pinned to the top, so
        // anything scaled taller than 1169 px lies outside the canvas and is not drawn.
        canvas.drawBitmap(newBitmap, (int) Math.abs(output.getWidth() - newBitmap.getWidth()) / 2, 0, null);
        return output.copy(output.getConfig(), true);
    }


    /**
     * 异步处理打印内容
     */
    @SuppressLint("CheckResult")
    private void onDealPrintContent(Context context, boolean isCurPage, int width) {

        // Page rendering runs on an io thread, and the rest runs in the subscriber on the main
        // thread: pairing, file writes, PDF creation and the launch. The returned Disposable is
        // not kept, which is why CheckResult is suppressed.
        Observable.create((ObservableOnSubscribe<List<Bitmap>>) emitter -> {
            try {
                // mMuPDFCore must already hold the converted document; webViewToPdf assigns it
                // immediately before calling this method.
                int countPages = mMuPDFCore.getPageCount();
                Logger.debug("countPages = " + countPages);
                List<Bitmap> bitmapList = new ArrayList<>();
                for (int i = 0; i < countPages; i++) {
                    Bitmap bitmap = getPage(i, width);
                    bitmapList.add(bitmap);
                }
                emitter.onNext(bitmapList);
            } catch (Exception e) {
                // RxJava 2 does not deliver null items, so the create emitter turns this null into
                // a NullPointerException error, and the error consumer below hides the loading.
                emitter.onNext(null);
                e.printStackTrace();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmaps -> {
                    Logger.debug(bitmaps == null ? "list is null" : "list size is " + bitmaps.size());
                    // Paths are joined with commas in page order, the list format passed to
                    // imagesToPdf.
                    String tempPaths = "";
                    if (bitmaps != null && bitmaps.size() > 0) {
                        // Always called with a non-empty list here, so the result is non-null.
                        // isCurPage is false on the only call path shown, which pairs pages two
                        // per sheet.
                        List<Bitmap> bitmapForPdf = dealTwoBitmap(isCurPage, bitmaps);
                        for (int i = 0; i < bitmapForPdf.size(); i++) {//每一页都转图片
                            Bitmap bitmap = bitmapForPdf.get(i);
                            File bitmapTemporaryFile = FileUtil.createTemporaryPngFile();
                            if (TextUtils.isEmpty(tempPaths)) {
                                tempPaths = bitmapTemporaryFile.getPath();
                            } else {
                                tempPaths += "," + bitmapTemporaryFile.getPath();
                            }
                            // Each sheet is compressed as JPEG into a file obtained from
                            // createTemporaryPngFile.
                            BitmapUtils.saveBitmap(bitmap, bitmapTemporaryFile, Bitmap.CompressFormat.JPEG);
                            // The PDF is built and the print screen launched only after the last
                            // sheet's image is written. This branch, the empty branch and the
                            // error consumer each end with hideLoading.
                            if (i == bitmapForPdf.size() - 1) {//转pdf
                                File pdfFile = FileUtil.createTempPdfFile();
                                PdfMaker.getInstance().imagesToPdf(pdfFile.getPath(),
                                        tempPaths);
                                A4WebPrintActivity.launch(context, 1,
                                        "\u7f51\u9875\u6253\u5370", "pdf", "", 1, pdfFile.getPath(),
                                        "A4_\u6587\u6863\u6253\u5370-A4_\u6253\u5370", true, true);
                                mRootView.hideLoading();
                            }
                        }
                    } else {
                        mRootView.hideLoading();
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    mRootView.hideLoading();
                });
    }

    /**
     * Sends the website address, its name and tag id, and the current language id through
     * requestWebAdd. A non-null reply calls onCancel2 on the view; a null one is only logged.
     */
    public void addWeb(int tagId, String webTags, String url) {
        int currentLanId = MyApplication.getInstance().getLanguageId();
        WebAddRequestEntity webAddRequestEntity = new WebAddRequestEntity();
        webAddRequestEntity.setLang_type(currentLanId);
        webAddRequestEntity.setTag_id(tagId);
        webAddRequestEntity.setWeb_name(webTags);
        webAddRequestEntity.setWebsite(url);
        mModel.requestWebAdd(webAddRequestEntity)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<WebAddEntity>(mErrorHandler) {
                    @Override
                    public void onNext(WebAddEntity webAddEntity) {
                        if (webAddEntity != null) {
                            mRootView.onCancel2();
                        } else {
                            Logger.debug("tagDelete failed");
                        }
                    }

                    // Runs the shared RxErrorHandler handling first through super.onError. An
                    // ApiAesDecodeException then makes the view's presenter run aecDecode. A
                    // message equal to the relogin or login_first string is also shown as a toast.
                    // The four request methods below repeat this same handler.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        t.printStackTrace();
                        if (t instanceof ApiAesDecodeException) {
                            mRootView.getPresenter().aecDecode();
                        }
                        String message = t.getMessage();
                        if (mApplication.getResources().getString(R.string.relogin).equals(message) ||
                                mApplication.getResources().getString(R.string.login_first).equals(message)) {
                            ToastUtils.showText(message);
                        }
                    }
                });
    }


    /**
     * 添加网站标签
     */
    public void addWebTag(String webTagName) {
        // Sends the tag name with the current language id through requestWebList. A non-null list
        // calls showLoading5 on the view; a null one is only logged.
        int langId = MyApplication.getInstance().getLanguageId();
        WebCommonRequestEntity webCommonRequestEntity = new WebCommonRequestEntity();
        webCommonRequestEntity.setLang_type(langId);
        webCommonRequestEntity.setTag_name(webTagName);
        mModel.requestWebList(webCommonRequestEntity)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<EasyEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(List<EasyEntity> list) {
                        if (list != null) {
                            mRootView.showLoading5();
                        } else {
                            Logger.debug("tagAdd failed");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        t.printStackTrace();
                        if (t instanceof ApiAesDecodeException) {
                            mRootView.getPresenter().aecDecode();
                        }
                        String message = t.getMessage();
                        if (mApplication.getResources().getString(R.string.relogin).equals(message) ||
                                mApplication.getResources().getString(R.string.login_first).equals(message)) {
                            ToastUtils.showText(message);
                        }
                    }
                });
    }

    /**
     * Sends the website id and language id through requestWebDetail. On a non-null list it toasts
     * the cancel-collection success string and then calls onCancel2.
     */
    public void deleteWeb(int webId) {
        int currentLanId = MyApplication.getInstance().getLanguageId();
        WebCommonRequestEntity webCommonRequestEntity = new WebCommonRequestEntity();
        webCommonRequestEntity.setWeb_id(webId);
        webCommonRequestEntity.setLang_type(currentLanId);
        mModel.requestWebDetail(webCommonRequestEntity)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<EasyEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(List<EasyEntity> list) {
                        if (list != null) {
                            ToastUtils.showText(mApplication.getResources().getString(R.string.str_cancel_collection_success));
                            mRootView.onCancel2();
                        } else {
                            Logger.debug("deleteWed failed");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        t.printStackTrace();
                        if (t instanceof ApiAesDecodeException) {
                            mRootView.getPresenter().aecDecode();
                        }
                        String message = t.getMessage();
                        if (mApplication.getResources().getString(R.string.relogin).equals(message) ||
                                mApplication.getResources().getString(R.string.login_first).equals(message)) {
                            ToastUtils.showText(message);
                        }


                    }
                });

    }

    /**
     * Sends the tag id and language id through requestWebStatus and calls onRetry on the view when
     * a non-null list comes back.
     */
    public void deleteWebTag(int tagId) {
        int currentLanId = MyApplication.getInstance().getLanguageId();
        WebCommonRequestEntity webCommonRequestEntity = new WebCommonRequestEntity();
        webCommonRequestEntity.setTag_id(tagId);
        webCommonRequestEntity.setLang_type(currentLanId);
        mModel.requestWebStatus(webCommonRequestEntity)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<EasyEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(List<EasyEntity> list) {
                        if (list != null) {
                            mRootView.onRetry();
                        } else {
                            Logger.debug("tagDelete failed");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        t.printStackTrace();
                        if (t instanceof ApiAesDecodeException) {
                            mRootView.getPresenter().aecDecode();
                        }
                        String message = t.getMessage();
                        if (mApplication.getResources().getString(R.string.relogin).equals(message) ||
                                mApplication.getResources().getString(R.string.login_first).equals(message)) {
                            ToastUtils.showText(message);
                        }
                    }
                });
    }

    /**
     * Loads the tags for the current language through requestWebInfo. A null reply is replaced by
     * an empty list, so showRecords never receives null.
     */
    public void getWebTags() {
        int currentLanId = MyApplication.getInstance().getLanguageId();
        WebCommonRequestEntity webCommonRequestEntity = new WebCommonRequestEntity();
        webCommonRequestEntity.setLang_type(currentLanId);
        mModel.requestWebInfo(webCommonRequestEntity)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<WebTagEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(List<WebTagEntity> webTagEntityList) {
                        if (webTagEntityList != null) {
                            mRootView.showRecords(webTagEntityList);
                        } else {
                            mRootView.showRecords(new ArrayList<>());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        t.printStackTrace();
                        if (t instanceof ApiAesDecodeException) {
                            mRootView.getPresenter().aecDecode();
                        }
                        String message = t.getMessage();
                        if (mApplication.getResources().getString(R.string.relogin).equals(message) ||
                                mApplication.getResources().getString(R.string.login_first).equals(message)) {
                            ToastUtils.showText(message);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The base presenter's teardown runs first, then the four injected references are dropped.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }


    /**
     * Android honours this only when it is called before any WebView is created in the process,
     * and the setting then applies process-wide.
     */
    public void checkSdkVersion() {
        // 允许绘制整个网页内容
        WebView.enableSlowWholeDocumentDraw();
    }

    /**
     * On the phone-system path the visible drawing cache is captured as one half-width page.
     * Otherwise the WebView is printed to a PDF, which is rendered back to bitmaps and re-imposed
     * two per page. Progress is dismissed in each branch.
     */
    public void webViewToPdf(Context context, WebView webView, boolean isPhoneSystem, int width) {
        if (isPhoneSystem) {
            try {
                // The drawing cache must be enabled and built before getDrawingCache returns the
                // current rendering. The finally block turns caching off again on every exit from
                // the try.
                webView.setDrawingCacheEnabled(true);
                webView.buildDrawingCache();
                Bitmap singleA4Bitmap = getSingleA4Bitmap4CurPage(webView.getDrawingCache());
                if (singleA4Bitmap != null && !singleA4Bitmap.isRecycled()) {
                    // This path saves the single page as PNG, unlike the JPEG sheets of the PDF
                    // path. It then wraps the image as a one-image PDF for A4WebPrintActivity.
                    File bitmapTemporaryFile = FileUtil.createTemporaryPngFile();
                    BitmapUtils.saveBitmap(singleA4Bitmap, bitmapTemporaryFile,
                            Bitmap.CompressFormat.PNG);
                    Logger.debug("bitmapForPdf = " + bitmapTemporaryFile.getPath());
                    File pdfFile = FileUtil.createTempPdfFile();

                    PdfMaker.getInstance().imagesToPdf(pdfFile.getPath(),
                            bitmapTemporaryFile.getPath());
                    A4WebPrintActivity.launch(context, 1,
                            "\u7f51\u9875\u6253\u5370", "pdf", "", 1, pdfFile.getPath(),
                            "A4_\u7f51\u9875\u6253\u5370_\u6253\u5370_\u7acb\u5373\u6253\u5370", true, true);
                    mRootView.hideLoading();
                } else {
                    mRootView.hideLoading();
                }
            } catch (Exception e) {
                mRootView.hideLoading();
                e.printStackTrace();
            } finally {
                try {
                    webView.setDrawingCacheEnabled(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            Logger.info("convert to pdf.");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                System.setProperty("dexmaker.dexcache", context.getCacheDir().getPath());

            // From Android 10 the PDF is written under a hidden folder in app-private storage;
            // older versions use a fixed external-storage path. The file name is the same on every
            // call, so each conversion overwrites the previous one.
            String internalDir = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ?
                    context.getFilesDir().getAbsolutePath() + "/.PeriPage/cache/" : "/mnt/sdcard/PeriPage/cache/";
            /*设置生成pdf的纸张大小*/
            PrintAttributes.MediaSize paperSize = new PrintAttributes.MediaSize("ISO_A4", "android", 4130, 11690);
            /*设置PrintAttributes参数对象*/
            PrintAttributes attributes = new PrintAttributes.Builder().
                    setMediaSize(paperSize).
                    setResolution(new PrintAttributes.Resolution("id", "print", 160, 160)).
                    setColorMode(PrintAttributes.COLOR_MODE_COLOR).
                    setMinMargins(PrintAttributes.Margins.NO_MARGINS).
                    build();

            // Prints through the WebView's own print adapter with the attributes built above.
            // MediaSize takes thousandths of an inch, so pages are 4130 by 11690 mils at 160 dpi,
            // in colour, with no margins. getPage later renders these pages back to bitmaps.
            PdfPrinter.getInstance()
                    .setOutputPath(internalDir + "_temp.pdf")
                    .setAttributes(attributes)
                    .print(webView.createPrintDocumentAdapter(), new PdfPrinter.PdfPrintCallback() {

                        @Override
                        public void onResult(final String path) {
                            Logger.info("convert to pdf finish.");
                            // The core must be stored before onDealPrintContent runs, because that
                            // method reads mMuPDFCore. Passing false makes dealTwoBitmap pair the
                            // pages two per sheet.
                            mMuPDFCore = new MuPdfCore(path);
                            onDealPrintContent(context, false, width);
                        }

                        @Override
                        public void onError(final int code) {
                            Logger.info("onError: " + code);
                            // Posted to the UI thread so the view is updated there, whichever
                            // thread reports the error.
                            ThreadUtils.runOnUiThread(() -> mRootView.hideLoading());
                        }
                    });
        }
    }

}
