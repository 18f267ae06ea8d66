/*
 * Presenter linking an IWrongAnalysisPreviewModel to a WrongAnalysisPreviewView; beyond the base
 * class it only keeps four package-access framework references and clears them in onDestroy.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;

import contract.WrongAnalysisPreviewView;
import contract.IWrongAnalysisPreviewModel;

import com.jess.arms.integration.AppManager;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class WrongAnalysisPreviewPresenter extends BasePresenter<IWrongAnalysisPreviewModel, WrongAnalysisPreviewView> {

    RxErrorHandler mErrorHandler;

    AppManager mAppManager;

    ImageLoader mImageLoader;

    Application mApplication;

    public WrongAnalysisPreviewPresenter(IWrongAnalysisPreviewModel model, WrongAnalysisPreviewView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base class tears down first, then the four references are set to null.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

}
