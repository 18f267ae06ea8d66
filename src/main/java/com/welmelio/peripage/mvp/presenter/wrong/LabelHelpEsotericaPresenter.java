/*
 * Fetches one help document per tab: the three public getters differ only in the position they
 * pass to requestDoc. requestDoc sends the current language id and that position through the model
 * and shows the result on the view. Errors go first to the injected RxErrorHandler and, when the
 * reply could not be decoded, on to the fragment presenter's aecDecode. onDestroy clears the
 * injected fields, so requests belong before it.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.welmelio.peripage.http.ApiAesDecodeException;
import com.welmelio.peripage.http.RxUtils;
import com.welmelio.peripage.mvp.model.entity.request.CommonEasyEntity;
import com.welmelio.peripage.mvp.model.entity.LabelHelpDocEntity;
import com.welmelio.peripage.util.LanguageManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import contract.CommonEasyModel;
import contract.LabelHelpDocView;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Presenter of the label help tabs; each tab asks for its help document by position (0 label
 * recognition, 1 device adjustment, 2 gap learning) in the current language.
 */
public class LabelHelpEsotericaPresenter extends BasePresenter<CommonEasyModel, LabelHelpDocView> {

    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;

    public LabelHelpEsotericaPresenter(CommonEasyModel model, LabelHelpDocView rootView) {
        super(model, rootView);
    }

    public void getLabelRecognitionDoc() {
        requestDoc(0);
    }

    public void getLabelDevAdjustDoc() {
        requestDoc(1);
    }

    public void getLabelLearnDoc() {
        requestDoc(2);
    }

    private void requestDoc(int position) {
        // Each call builds a fresh request entity, so concurrent tab requests share no state. The
        // language is read at call time, so a language switch applies to the next request.
        CommonEasyEntity entity = new CommonEasyEntity();
        entity.setLang_type(LanguageManager.getInstance().getCurrentLanguageId());
        entity.setPosition(position);
        mModel.requestEasy(entity)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<LabelHelpDocEntity>(mErrorHandler) {
                    @Override
                    public void onNext(LabelHelpDocEntity doc) {
                        mRootView.showHelpDoc(doc);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError runs first so the error handler sees every failure,
                        // including the decode case handled below.
                        super.onError(t);
                        if (t instanceof ApiAesDecodeException) {
                            mRootView.getFragmentPresenter().aecDecode();
                        }
                    }
                });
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
