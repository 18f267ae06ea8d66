/*
 * Deletes an AR record through ArDeleteModel and reports back to a CommonPresenterHomeView.
 * deletePhotoFile wraps the id in an ArDeleteEntity, composes the model call with
 * RxUtils.applySchedulers, and calls hideKeyboard on the view when the response is non-null.
 * Errors go to the base ErrorHandleSubscriber first, and an ApiAesDecodeException also triggers
 * aecDecode on the view's presenter. The four injected fields are cleared in onDestroy.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.welmelio.peripage.http.ApiAesDecodeException;
import com.welmelio.peripage.http.RxUtils;
import com.welmelio.peripage.mvp.model.entity.request.ArDeleteEntity;
import com.jess.arms.mvp.BasePresenter;

import log.Logger;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import com.jess.arms.integration.AppManager;

import contract.ArDeleteModel;
import contract.CommonPresenterHomeView;

public class ARGalleryPresenter extends BasePresenter<ArDeleteModel, CommonPresenterHomeView> {

    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    Application mApplication;
    ImageLoader mImageLoader;

    public ARGalleryPresenter(ArDeleteModel model, CommonPresenterHomeView rootView) {
        super(model, rootView);
    }

    /**
     * 删除 ar 记录
     */
    public void deletePhotoFile(int id) {

        // No token is read here; only the entity is passed to deleteAr.
        ArDeleteEntity entity = new ArDeleteEntity();
        entity.setAr_id(id);
        mModel.deleteAr(entity)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onNext(String str) {
                        // Any non-null string counts as success; a null response is only logged
                        // and the view is not called.
                        if (str != null) {
                                mRootView.hideKeyboard();
                        } else {
                            Logger.error("getCloudAlbum failed");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                        // Other error types end after the handler and the stack trace, with no
                        // view callback.
                        if (e instanceof ApiAesDecodeException){
                            mRootView.getPresenter().aecDecode();
                        }
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown; a later deletePhotoFile would create its subscriber
        // with a null handler.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
