/*
 * Couples the wrong-question camera's model and view through BasePresenter. It carries four fields
 * that WrongCameraPresenter_Factory assigns after construction, and the class's own methods never
 * read them.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.welmelio.peripage.mvp.model.WrongCameraModel;
import contract.WrongCameraView;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the wrong-question camera. The camera, the album pick and the hand-over to the
 * crop screen run in the activity with the CommonPresenter.
 */
public class WrongCameraPresenter extends BasePresenter<WrongCameraModel, WrongCameraView> {
    /**
     * Package-private so the factory in this package can assign it.
     */
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;

    public WrongCameraPresenter(WrongCameraModel model, WrongCameraView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first; clearing the four fields afterwards drops the presenter's
        // references to them.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
