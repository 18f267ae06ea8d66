package com.welmelio.peripage.mvp.presenter.a4;

import android.app.Application;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import contract.PaperView;
import contract.UploadModel2;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the A4 print of wrong questions and practice sheets. The pages are laid out in
 * the activity and printed through DeviceManager; print records go through the CommonPresenter.
 */
public class A4WrongPrintPresenter extends BasePresenter<UploadModel2, PaperView> {
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;

    public A4WrongPrintPresenter(UploadModel2 model, PaperView rootView) {
        super(model, rootView);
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
