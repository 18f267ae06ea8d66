/*
 * Passes list requests from the scan records fragment straight to TextRecognitionScanModel,
 * filtered by the given type. A4 records and plain records each have their own call. The factory
 * sets the four framework fields after construction, and onDestroy clears them.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.welmelio.peripage.mvp.model.TextRecognitionScanModel;
import com.welmelio.peripage.mvp.model.entity.TextRecognitionA4Entity;
import com.welmelio.peripage.mvp.model.entity.TextRecognitionEntity;

import java.util.List;

import contract.TextRecognitionScanView;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the scan records tab (type 1) of TextRecognitionActivity: hands the saved records of one type to the
 * fragment.
 */
public class TextRecognitionScanPresenter extends BasePresenter<TextRecognitionScanModel, TextRecognitionScanView> {
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;

    public TextRecognitionScanPresenter(TextRecognitionScanModel model, TextRecognitionScanView rootView) {
        super(model, rootView);
    }

    /**
     * Returns the model's list as is; this presenter adds no filtering, copying or threading.
     */
    public List<TextRecognitionA4Entity> getA4TextRecognitionList(int type) {
        return mModel.getA4TextRecognitionList(type);
    }

    public List<TextRecognitionEntity> getTextRecognitionList(int type) {
        return mModel.getTextRecognitionList(type);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared only after super.onDestroy has run; from then on these fields read as null.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
