/*
 * Presenter with no requests of its own: it receives a TextPrintModel and a LabelHelpView through
 * BasePresenter, plus four injected app-wide objects, and releases them when the screen goes away.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import contract.LabelHelpView;
import contract.TextPrintModel;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the label help screen. The help pages are fragments with their own presenter, so
 * this one only holds the app-wide objects for the screen's lifetime.
 */
public class LabelHelpPresenter extends BasePresenter<TextPrintModel, LabelHelpView> {

    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;

    public LabelHelpPresenter(TextPrintModel model, LabelHelpView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base class cleans up first; the four fields are then cleared, so the presenter must
        // not be used after this call.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
