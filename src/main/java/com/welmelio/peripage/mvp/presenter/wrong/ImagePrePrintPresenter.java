/*
 * Turns the photo the user prepared into something the next step can print. The photo comes either
 * from a bitmap passed in or from the area cut out of a GPUImageCutView. toFlutterPrint saves the
 * photo as a JPEG and opens a Flutter preview page with that file. toPrint converts the photo to
 * an OpenCV Mat and stores it as the FilterManager source, then launches ImagePrintActivity.
 * ImagePrintPresenter.dealImage later reads that Mat back. Both methods show the view's loading
 * state first and hide it again once their work ends.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;
import android.graphics.Bitmap;

import com.idlefish.flutterboost.FlutterBoost;
import com.welmelio.peripage.flutter.MyFlutterBoostDelegate;
import com.welmelio.peripage.mvp.ui.activity.wrong.ImagePrintActivity;
import com.welmelio.peripage.mvp.ui.weight.filter.GPUImageCutView;
import com.welmelio.peripage.util.BitmapUtils;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.EventReporter;
import com.welmelio.peripage.util.FileUtil;
import com.welmelio.peripage.util.ThreadUtils;
import com.jess.arms.mvp.BasePresenter;

import filter.FilterManager;

import log.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import com.jess.arms.integration.AppManager;

import app.printer2.BitmapProcessor;

import contract.ImagePrePrintView;
import contract.IImagePrePrintModel;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.opencv.core.Mat;

public class ImagePrePrintPresenter extends BasePresenter<IImagePrePrintModel, ImagePrePrintView> {
    /**
     * The four collaborators are set after construction by the injector's static methods and set
     * to null again in onDestroy. Neither print method reads them.
     */
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;

    public ImagePrePrintPresenter(IImagePrePrintModel model, ImagePrePrintView rootView) {
        // BasePresenter keeps the view, and the methods below use it as mRootView to show and hide
        // loading and to reach the activity.
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, and only then are the injected references dropped.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Does all of its work on a ThreadUtils worker, so the caller returns right after the loading
     * state is shown.
     */
    public void toFlutterPrint(final GPUImageCutView gpuImageView, final Bitmap threadBitmap, final boolean isThread) {
        mRootView.showLoading();
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                try {

                    // The target file is created before a bitmap is chosen, so it exists even when
                    // there is no bitmap to save.
                    File outputFile = FileUtil.createFlutterPrintImgFile();
                    Bitmap bitmap = null;
                    // The passed bitmap is used only when isThread is set and the bitmap is
                    // non-null and not recycled. For example, isThread true with a recycled
                    // threadBitmap falls back to cutting from the view.
                    if (isThread && threadBitmap != null && !threadBitmap.isRecycled()) {
                        bitmap = threadBitmap;
                    } else {
                        bitmap = gpuImageView.getCutBitmap();
                    }

                    if (bitmap != null && !bitmap.isRecycled()) {
                        // The preview opens only when saveBitmap reports success; a failed save
                        // ends silently apart from hiding the loading state.
                        boolean result = BitmapUtils.saveBitmap(bitmap, outputFile, Bitmap.CompressFormat.JPEG, true);
                        if(result){
                            // Opens the preview over the activity that FlutterBoost currently
                            // reports, passing the saved file's path.
                            MyFlutterBoostDelegate.openPreviewPage(FlutterBoost.instance().currentActivity(),1,"",outputFile.getPath());
                        }
                    } else {
                        Logger.log("bitmap is null");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Runs on every path, including the null-bitmap branch and caught exceptions,
                    // so the loading state does not stay on screen.
                    mRootView.hideLoading();
                }
            }
        });


    }

    /**
     * Stores the chosen bitmap as an OpenCV Mat on an io thread. It then opens the print screen on
     * the main thread.
     */
    public void toPrint(final GPUImageCutView gpuImageView, final Bitmap threadBitmap, final boolean isThread) {

        //报告埋点
        int printMode = CommonUtil.getInstance().getPrintMode();
        // A print mode of 0 reports the first event label; any other mode reports the second.
        EventReporter.getInstance().reportLanguageEvent(printMode == 0 ? "PF_图片打印_打印" : "A4_图片打印-迷你打印机_打印");

        mRootView.showLoading();

        // The same choice between threadBitmap and the view's cut area is made as in
        // toFlutterPrint. The Mat conversion runs off the main thread because of
        // subscribeOn(Schedulers.io()).
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                try {

                    Bitmap bitmap = null;
                    if (isThread && threadBitmap != null && !threadBitmap.isRecycled()) {
                        bitmap = threadBitmap;
                    } else {
                        bitmap = gpuImageView.getCutBitmap();
                    }

                    if (bitmap != null && !bitmap.isRecycled()) {
                        // The Mat must be stored before the activity is launched, because
                        // ImagePrintPresenter.dealImage builds its output from FilterManager's
                        // source Mat.
                        Mat mat = BitmapProcessor.bitmapToMat(bitmap);
                        FilterManager.getInstance().setSourceMat(mat);
                    }

                    // Emits a single value and never calls onComplete, so the consumer below runs
                    // once at most.
                    emitter.onNext(bitmap);
                } catch (Exception e) {
                    emitter.onNext(null);
                    e.printStackTrace();
                }

            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {

                        if (bitmap != null && !bitmap.isRecycled()) {
                            // The view's divider is forwarded to the print screen, and the
                            // inverted isThread flag is passed as the last argument.
                            ImagePrintActivity.launch(mRootView.getImagePrePrintActivity(), gpuImageView.getDivider(), !isThread);
                        } else {
                            Logger.log("bitmap is null");
                        }
                        // The loading state is hidden on both branches, after the launch has been
                        // requested.
                        mRootView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // Hides loading on stream errors as well, so no path leaves the indicator
                        // running.
                        mRootView.hideLoading();
                    }
                });

    }

}
