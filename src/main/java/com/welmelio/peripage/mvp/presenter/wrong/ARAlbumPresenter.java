/*
 * Drives the AR album screen: each public method builds a request, calls the AlbumModel, and
 * reports the result to the ARAlbumView through an ErrorHandleSubscriber. deletePhotoFile and
 * getCloudAlbum read the user token from CommonUtil before calling the model. getArConfig also
 * stores the received config in AppSession before notifying the view. All three methods treat a
 * null payload as failure and only log it, and on an ApiAesDecodeException they ask the view's
 * presenter to run aecDecode. The four injected fields are set after construction and cleared in
 * onDestroy.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.welmelio.peripage.app.config.ARConfig;
import com.welmelio.peripage.http.ApiAesDecodeException;
import com.welmelio.peripage.http.RxUtils;
import com.welmelio.peripage.mvp.model.entity.ARAlbumInfoEntity;
import com.welmelio.peripage.mvp.model.entity.request.ArDeleteEntity;
import com.welmelio.peripage.util.CommonUtil;
import com.jess.arms.mvp.BasePresenter;

import com.jess.arms.integration.AppManager;

import log.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import app.session.AppSession;

import contract.AlbumModel;
import contract.ARAlbumView;

/**
 * @Description: ar 相册展示
 */
public class ARAlbumPresenter extends BasePresenter<AlbumModel, ARAlbumView> {
    /**
     * Package-private so the injector class in the same package can assign it after construction;
     * every subscriber in this class is built with it.
     */
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    Application mApplication;
    ImageLoader mImageLoader;

    public ARAlbumPresenter(AlbumModel model, ARAlbumView rootView) {
        super(model, rootView);
    }

     /**
     * 删除 ar 相册中的一项
     */
    public void deletePhotoFile(int id, int position) {
        // The request body carries only the id; position is not sent and is only passed back to
        // the view, together with id, on success.
        ArDeleteEntity entity = new ArDeleteEntity();
        entity.setAr_id(id);
        String token = CommonUtil.getInstance().getToken();
        mModel.deleteArImage(token, entity)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onNext(String str) {
                        // Any non-null response string counts as success, whatever its content;
                        // null is only logged, and the view then gets no callback.
                        if (str != null) {
                            mRootView.onItemRemoved(id, position);
                        } else {
                            Logger.error("getCloudAlbum failed");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first, so the error reaches the base subscriber built
                        // with mErrorHandler before the decode check below.
                        super.onError(e);
                        e.printStackTrace();

                        // Only this exception type triggers aecDecode on the view's presenter;
                        // other errors end after the handler and the stack trace.
                        if (e instanceof ApiAesDecodeException){
                            mRootView.getPresenter().aecDecode();
                        }
                    }
                });
    }
    /**
     * 得到 ar 配置
     */
    public void getArConfig() {

        mModel.getArConfig()
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<ARConfig>(mErrorHandler) {
                    @Override
                    public void onNext(ARConfig config) {
                        if (config != null) {
                            // The config is stored in AppSession before the view is notified, so
                            // code reached from onArConfigLoaded can already read it from the
                            // session.
                            AppSession.getInstance().setConfig(config);
                            mRootView.onArConfigLoaded(config);
                        } else {
                            Logger.error("getArConfig failed");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                        if (e instanceof ApiAesDecodeException){
                            mRootView.getPresenter().aecDecode();
                        }
                    }
                });
    }
    /**
     * 得到 ar 相册
     */
    public void getCloudAlbum(int page) {

        // The argument goes under "per_page" and the constant 10 under "page"; for example,
        // getCloudAlbum(2) sends per_page=2 and page=10.
        Map<String, Object> params = new HashMap<>();
        params.put("per_page", page);
        params.put("page", 10);

        String token = CommonUtil.getInstance().getToken();
        mModel.listArCloudAlbums(token, params)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<ARAlbumInfoEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(List<ARAlbumInfoEntity> infos) {
                        // A null list is logged and the view is not called; an empty but non-null
                        // list still reaches onAlbumsLoaded.
                        if (infos != null) {
                            mRootView.onAlbumsLoaded(infos);
                        } else {
                            Logger.error("getCloudAlbum failed");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                        if (e instanceof ApiAesDecodeException){
                            mRootView.getPresenter().aecDecode();
                        }
                        // Unlike the other two error paths, this one also calls hideLoading on
                        // every error, after the decode check.
                        mRootView.hideLoading();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After the base teardown these references are null; a request method called afterwards
        // would build its subscriber with a null handler.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
