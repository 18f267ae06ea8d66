package com.welmelio.peripage.mvp.presenter.epen;

import android.app.Application;

import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import com.jess.arms.mvp.BasePresenter;

import com.jess.arms.integration.AppManager;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import contract.EpenDefaultView;
import contract.IEpenDefaultModel;

/**
 * Presenter for a view of type EpenDefaultView over an IEpenDefaultModel; it declares injected collaborators but
 * holds no behaviour beyond releasing them in onDestroy.
 */
public class EpenDefaultPresenter extends BasePresenter<IEpenDefaultModel,EpenDefaultView> {
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;
    CommonFragmentPresenter mCommonPresenter;

    public EpenDefaultPresenter(IEpenDefaultModel model, EpenDefaultView rootView) {
        super(model, rootView);
    }

    /**
     * mCommonPresenter is not cleared here, so it stays referenced after destroy while the other
     * four fields are dropped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
