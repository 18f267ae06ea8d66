/*
 * Holds the four injected dependencies of the QR code panel's presenter and drops them when the
 * presenter is destroyed.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import contract.EditorAddQRCodeView;
import contract2.IEditorAddQRCodeModel;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the label editor's QR code panel. The code is drawn and posted locally, so this presenter only holds the four injected fields, set after the constructor.
 */
public class EditorAddQRCodePresenter extends BasePresenter<IEditorAddQRCodeModel, EditorAddQRCodeView> {
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;

    /**
     * The model and view arrive here. The remaining fields are filled afterwards by
     * EditorAddQRCodePresenter_Factory, so they are null inside this constructor.
     */
    public EditorAddQRCodePresenter(IEditorAddQRCodeModel model, EditorAddQRCodeView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs before the fields are cleared. After this, any use of the four
        // fields finds null.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mApplication = null;
        this.mImageLoader = null;
        this.mAppManager = null;
    }
}
