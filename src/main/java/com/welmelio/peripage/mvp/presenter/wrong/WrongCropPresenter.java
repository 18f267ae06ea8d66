/*
 * Pairs the crop screen's WrongCropModel with a RegionView through BasePresenter. It keeps four
 * fields that WrongCropPresenter_Factory fills after construction, and none of this class's
 * methods reads them.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.welmelio.peripage.mvp.model.WrongCropModel;
import contract.RegionView;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the wrong-question crop screen. The crop, the search switch and the compression
 * run in the activity with the CommonPresenter.
 */
public class WrongCropPresenter extends BasePresenter<WrongCropModel, RegionView> {
    /**
     * Package-private so the factory in this package can assign it.
     */
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;

    public WrongCropPresenter(WrongCropModel model, RegionView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base teardown happens first, then the four references are released.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
