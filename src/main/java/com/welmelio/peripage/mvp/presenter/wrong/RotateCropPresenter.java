/*
 * Runs the crop screen's OCR flow in two steps. ocr() asks the model for the user's quota and
 * reports it to the view. recGeneral() recognises the cropped file and chooses the recognizer from
 * the remaining count the caller passes in. The loading state is shown in ocr() and hidden on
 * every outcome there. In recGeneral it is hidden only on failure, because a success is handed to
 * the CommonPresenter instead.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.welmelio.peripage.http.ApiAesDecodeException;
import com.welmelio.peripage.http.RxUtils;
import com.welmelio.peripage.mvp.model.entity.EasyEntity;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.util.OcrHelper;
import com.welmelio.peripage.util.ToastUtils;

import contract.CommonPresenterSwapView;
import contract.IRotateCropModel;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Presenter of the crop screen: asks the OCR quota, then recognises the cropped image. A result
 * is recorded through the CommonPresenter, whose sticky event 10139 takes the text on to the
 * text editor.
 */
public class RotateCropPresenter extends BasePresenter<IRotateCropModel, CommonPresenterSwapView> {
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;

    public RotateCropPresenter(IRotateCropModel model, CommonPresenterSwapView rootView) {
        super(model, rootView);
    }

    /**
     * The OCR quota: the remaining count and the guest allowance go to onSizeChanged.
     */
    public void ocr() {
        // Shown before the request starts, so the view is busy while the quota loads; onNext and
        // onError both hide it again.
        mRootView.showLoading();
        mModel.fetchData()
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<EasyEntity>(mErrorHandler) {
                    @Override
                    public void onNext(EasyEntity data) {
                        mRootView.hideLoading();
                        // A null body still ends the loading state, but onSizeChanged is not
                        // called.
                        if (data != null) {
                            mRootView.onSizeChanged(data.getCount(), data.getOcr_login_free());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                        // Only this exception type triggers aecDecode() on the view's presenter.
                        // Every other error is left to mErrorHandler alone.
                        if (t instanceof ApiAesDecodeException) {
                            mRootView.getPresenter().aecDecode();
                        }
                    }
                });
    }

    /**
     * Recognises the image: the accurate recognizer while the user has quota left, the basic one
     * otherwise. Errors are shown and end the loading state.
     */
    public void recGeneral(final CommonPresenter commonPresenter, Context context, int languageId, int remainNum, String filePath) {
        // The CommonPresenter turns the numeric languageId into the language value that the
        // OcrHelper calls expect.
        String language = commonPresenter.getLanguage(languageId);
        OcrHelper.OcrResultListener listener = new OcrHelper.OcrResultListener() {
            @Override
            public void onResult(int recordId, String errMsg, String content) {
                // A non-empty errMsg counts as failure whatever content holds. On failure the
                // message is shown as a toast and loading ends.
                if (!TextUtils.isEmpty(errMsg)) {
                    ToastUtils.show(errMsg);
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                } else {
                    // A success is recorded with the fixed arguments 5 and 1 and the recognised
                    // text. This branch does not hide loading.
                    commonPresenter.ocrRecord(recordId, 5, 1, content);
                }
            }
        };
        // Example: remainNum 3 uses recognizeAccurate, while 0 or a negative count falls through
        // to recognizeBasic. Both calls get the same listener.
        if (remainNum > 0) {
            OcrHelper.recognizeAccurate(context, language, filePath, listener);
        } else {
            OcrHelper.recognizeBasic(context, language, filePath, listener);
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
