/*
 * Presenter that adds no behaviour beyond BasePresenter: it passes the model and view up, and on
 * destroy it drops its four injected references.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.DeleteBluetoothModel;
import contract.DeleteConnectedBluetoothView;

public class DeleteConnectedBluetoothPresenter extends BasePresenter<DeleteBluetoothModel, DeleteConnectedBluetoothView> {
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;

    public DeleteConnectedBluetoothPresenter(DeleteBluetoothModel model, DeleteConnectedBluetoothView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs before the fields are cleared.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
