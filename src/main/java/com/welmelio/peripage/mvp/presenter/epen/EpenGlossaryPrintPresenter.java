/*
 * Presenter that ties an EpenGlossaryPrintView to a TutorialModel. Beyond the base class it only
 * holds four collaborators, which EpenGlossaryPrintPresenter_MembersInjector fills after
 * construction and onDestroy releases.
 */
package com.welmelio.peripage.mvp.presenter.epen;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;

import com.jess.arms.integration.AppManager;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import contract.EpenGlossaryPrintView;
import contract.TutorialModel;

/**
 * Presenter for an EpenGlossaryPrintView over a TutorialModel; unlike the other two, it has no
 * CommonFragmentPresenter field.
 */
public class EpenGlossaryPrintPresenter extends BasePresenter<TutorialModel,EpenGlossaryPrintView> {
    /**
     * Package access lets the injector in this package assign it directly. The field is null
     * between construction and injection.
     */
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;

    public EpenGlossaryPrintPresenter(TutorialModel model, EpenGlossaryPrintView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Base-class cleanup runs first. The four references are then dropped so the finished
        // presenter no longer keeps its collaborators reachable.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
