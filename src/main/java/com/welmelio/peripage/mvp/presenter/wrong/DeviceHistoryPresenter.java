/*
 * Presenter over a DeviceHistoryModel and a DeviceHistoryView that adds no behaviour beyond
 * holding four injected collaborators and dropping them in onDestroy.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;

import contract.DeviceHistoryModel;
import contract.DeviceHistoryView;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

public class DeviceHistoryPresenter extends BasePresenter<DeviceHistoryModel, DeviceHistoryView> {

    /**
     * Package-visible rather than private so the injector in this package can assign them after
     * construction; they are null until then.
     */
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;

    public DeviceHistoryPresenter(DeviceHistoryModel model, DeviceHistoryView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, then the references are cleared.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
