/*
 * Joins the draft screen's model and view through BasePresenter. It holds four fields that
 * WrongDraftPresenter_MembersInjector sets after construction, and nothing in this class reads
 * them.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import contract.WrongDraftView;
import contract.WrongDraftModel;

/**
 * Presenter of the draft box screen. Each tab loads its drafts through its own presenter, so this
 * one only holds the injected members for the screen's lifetime.
 */
public class WrongDraftPresenter extends BasePresenter<WrongDraftModel, WrongDraftView> {

    /**
     * Package-private so the injector in this package can write it directly.
     */
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;

    public WrongDraftPresenter(WrongDraftModel model, WrongDraftView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Base teardown runs before the four references are released.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
