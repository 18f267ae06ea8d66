/*
 * Drives an AR screen through its ARModel and ARModule view: it downloads an AR video after a
 * permission check, loads the AR configuration, and loads a daily scan count. Each network call
 * runs through RxUtils.applySchedulers bound to the view and reports errors to the injected
 * RxErrorHandler. The presenter's own error handlers then print the trace, ask the view's
 * presenter to run aecDecode on an ApiAesDecodeException, and show a toast only when the message
 * matches the relogin or login_first string. The injected fields must be set before any request,
 * and onDestroy clears them.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;
import android.text.TextUtils;

import com.welmelio.peripage.R;
import com.welmelio.peripage.app.MyApplication;
import com.welmelio.peripage.app.config.ARConfig;
import com.welmelio.peripage.http.ApiAesDecodeException;
import com.welmelio.peripage.http.RxUtils;
import com.welmelio.peripage.mvp.model.entity.ARDailyScanCountEntity;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.PermissionHelper;
import com.welmelio.peripage.util.ToastUtils;
import com.jess.arms.mvp.BasePresenter;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import com.jess.arms.integration.AppManager;

import app.session.AppSession;

import callback.DownloadCallback;
import callback.ItemClickListener;

import log.Logger;

import app.task.DownloadTask;

import contract.ARModel;
import contract.ARModule;

public class ARPresenter extends BasePresenter<ARModel, ARModule> {
    /**
     * These fields are filled by ARPresenter_MembersInjector after construction, so they are still
     * null inside the constructor.
     */
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;
    CommonPresenter mCommonPresenter;

    public ARPresenter(ARModel model, ARModule rootView) {
        super(model, rootView);
    }


    public void downloadARVideo(String arVideoUri){

        // The permission request is tied to whichever activity AppManager reports on top; when
        // permission is refused, nothing is shown and no download starts.
        PermissionHelper.getInstance().notifyGranted( mAppManager.getTopActivity(), new ItemClickListener() {
            @Override
            public void onCustomItemClick(boolean hasPermission) {
                if (hasPermission) {
                    // Loading is shown before the task starts, and the callbacks below are what
                    // dismiss it.
                    mRootView.showLoading();
                        new DownloadTask(7, 0, new DownloadCallback() {
                            @Override
                            public void onSuccess(File f) {
                                // If the screen is gone by the time the file arrives, the file is
                                // not delivered and the hideLoading call is skipped.
                                if(mRootView != null && mRootView.getActivity()!=null){
                                    mRootView.onVideoDownloaded(f);
                                    mRootView.hideLoading();
                                }

                            }

                            @Override
                            public void onFailed() {
                                // The view and its activity are checked before dismissing,
                                // because the callback can arrive after the screen is
                                // gone; the toast still shows, since it uses the application
                                // context.
                                if(mRootView != null && mRootView.getActivity()!=null){
                                    mRootView.hideLoading();
                                }
                                ToastUtils.show(MyApplication.getInstance().getResources().getString(R.string.loadFailed));

                            }
                        }).execute(arVideoUri);


                }
            }
        });


    }

    public void getArConfig() {
        mModel.fetchVideos()
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<ARConfig>(mErrorHandler) {
                    @Override
                    public void onNext(ARConfig result) {
                        if (result != null ) {
                            // The config is stored in the session before the view sees it, so code
                            // that reads AppSession during applyConfig already finds the new
                            // value; a null result only logs and leaves both the session and the
                            // view untouched.
                            AppSession.getInstance().setConfig(result);
                            mRootView.applyConfig(result);
                        } else {
                            Logger.log("getArConfig failed" );
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        t.printStackTrace();
                        if (t instanceof ApiAesDecodeException) {
                            mRootView.getPresenter().aecDecode();
                        }

                        String msg = t.getMessage();
                        // Only these two messages are shown as a toast; any other error text is
                        // left to the RxErrorHandler called through super.onError.
                        if (mApplication.getResources().getString(R.string.relogin).equals(msg) ||
                                mApplication.getResources().getString(R.string.login_first).equals(msg)) {
                            ToastUtils.show(msg);
                        }

                    }
                });
    }

    public void getDailyScanCount(String date) {
        // Without a user id no request is made and the view receives null at once, so
        // onDailyScanCountLoaded must accept null.
        if (TextUtils.isEmpty(AppSession.getInstance().getUserId())) {
            mRootView.onDailyScanCountLoaded(null);
            return;
        }

        Map<String, Object> params = new HashMap<>();
        // An empty or null date leaves record_date out of the request instead of sending an empty
        // value.
        if (!TextUtils.isEmpty(date)) params.put("record_date", date);
        String token = CommonUtil.getInstance().getToken();
        mModel.getDailyScanCount(token, params)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<ARDailyScanCountEntity>(mErrorHandler) {
                    @Override
                    public void onNext(ARDailyScanCountEntity result) {
                        if (result != null) {
                            mRootView.onDailyScanCountLoaded(result);
                        } else {
                            Logger.log("tagAdd failed");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        t.printStackTrace();
                        if (t instanceof ApiAesDecodeException) {
                            mRootView.getPresenter().aecDecode();
                        }


                        String msg = t.getMessage();
                        if (mApplication.getResources().getString(R.string.relogin).equals(msg) ||
                                mApplication.getResources().getString(R.string.login_first).equals(msg)) {
                            ToastUtils.show(msg);
                        }

                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The base cleanup runs first, then the injected references are dropped, so the presenter
        // no longer holds the application or the app manager.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
