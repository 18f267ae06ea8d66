/*
 * Sends one picture to the server through CopyModel and reports the outcome to the view.
 * uploadPicture serializes the bean to JSON, places it in a form map beside the file, and
 * subscribes to the model's stream after composing it with RxUtils.applySchedulers2 for the view.
 * An ErrorHandleSubscriber bound to the injected RxErrorHandler receives the result: a non-null
 * entity goes to onUploadPictureSuccess, and a null entity or an error ends in a toast. The
 * loading dialog is hidden on both paths, and onDestroy clears the injected fields that these
 * callbacks read.
 */
package com.welmelio.peripage.mvp.presenter.a4;

import android.app.Application;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.welmelio.peripage.R;
import com.welmelio.peripage.http.ApiException;
import com.welmelio.peripage.http.RxUtils;
import com.welmelio.peripage.mvp.model.entity.UploadPictureEntity;
import com.welmelio.peripage.mvp.model.entity.request.UploadPictureBean;
import com.welmelio.peripage.util.ToastUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import contract.A4DocumentCopyView;
import contract.CopyModel;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Presenter of the A4 document copy screen: uploads the cropped page to the conversion server
 * (domain key cpapi, openapi/v1/picture/upload_file) and hands the stored picture to the view.
 */
public class A4DocumentCopyPresenter extends BasePresenter<CopyModel, A4DocumentCopyView> {
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;

    public A4DocumentCopyPresenter(CopyModel model, A4DocumentCopyView rootView) {
        super(model, rootView);
    }

    /**
     * The request body is one JSON string under the single form key "param", sent with the file,
     * as for the document uploads.
     */
    public void uploadPicture(@NonNull File file, @NonNull UploadPictureBean bean) {
        // HTML escaping is disabled so that characters such as <, >, & and = in string values stay
        // literal instead of becoming Gson's default unicode escapes.
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        Map<String, Object> map = new HashMap<>();
        // Example: userId 7 and type ".jpg" give {"data":{"userId":7,"type":".jpg"}}; with no data
        // set, Gson drops the null field and the param is {}.
        map.put("param", gson.toJson(bean));
        mModel.uploadPicture(file, map)
                .compose(RxUtils.applySchedulers2(mRootView))
                .subscribe(new ErrorHandleSubscriber<UploadPictureEntity>(mErrorHandler) {
                    @Override
                    public void onNext(UploadPictureEntity entity) {
                        // Hidden before the null check, so the dialog closes on the success path
                        // and the null-entity path alike.
                        mRootView.hideLoadingDialog();
                        if (entity != null) {
                            mRootView.onUploadPictureSuccess(entity);
                        } else {
                            ToastUtils.showText(mApplication.getResources().getString(R.string.loadFailed));
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The base call hands the error to the RxErrorHandler before the dialog is
                        // hidden and the toast is shown.
                        super.onError(e);
                        mRootView.hideLoadingDialog();
                        // An ApiException's own message is shown when it has one.
                        String message = e instanceof ApiException ? e.getMessage() : null;
                        // An ApiException with a non-empty message shows that message; an
                        // ApiException with an empty or null message, or any other exception type,
                        // falls back to loadFailed.
                        ToastUtils.showText(message == null || message.isEmpty()
                                ? mApplication.getResources().getString(R.string.loadFailed) : message);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The fields are cleared after the base cleanup, so nothing here may read them once
        // onDestroy has run.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mApplication = null;
        this.mImageLoader = null;
        this.mAppManager = null;
    }
}
