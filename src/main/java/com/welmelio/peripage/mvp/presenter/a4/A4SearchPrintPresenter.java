/*
 * Holds only lifecycle state: the constructor hands the model and view to BasePresenter, and
 * onDestroy runs the base cleanup before dropping the four injected references.
 */
package com.welmelio.peripage.mvp.presenter.a4;

import android.app.Application;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import contract.A4SearchPrintView;
import contract.IA4SearchPrintModel;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the A4 print of a searched question. The page is rendered from the question's
 * HTML in the activity and printed through DeviceManager; print records go through the
 * CommonPresenter.
 */
public class A4SearchPrintPresenter extends BasePresenter<IA4SearchPrintModel, A4SearchPrintView> {
    /**
     * Package-visible so the factory can assign them after construction; each is null until then,
     * and null again after onDestroy.
     */
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;

    public A4SearchPrintPresenter(IA4SearchPrintModel model, A4SearchPrintView rootView) {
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
