/*
 * Asks the model for a page of print templates in the user's current language and hands the list
 * to a result-list view. Errors first go to the injected RxErrorHandler through the subscriber.
 * The loading indicator is then hidden, and an AES decode failure is passed to the shared
 * CommonFragmentPresenter. The injected fields are set after construction, so they are still null
 * inside the constructor.
 */
package com.welmelio.peripage.mvp.presenter.plp;

import android.app.Application;

import com.welmelio.peripage.http.ApiAesDecodeException;
import com.welmelio.peripage.http.RxUtils;
import com.welmelio.peripage.mvp.model.entity.plp.PlpTemplateListEntity;
import com.welmelio.peripage.mvp.model.entity.plp.TemplateListBean;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import com.welmelio.peripage.util.LanguageManager;
import com.jess.arms.mvp.BasePresenter;

import log.Logger;

import java.util.List;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import com.jess.arms.integration.AppManager;

import contract.PlpTemplateRequestModel;
import contract.ResultListView;

public class PlpHomePopupPresenter extends BasePresenter<PlpTemplateRequestModel, ResultListView> {
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;
    /**
     * Set only by field injection. getPlpTemplateList dereferences it on a decode error, so a
     * presenter built without injection throws NullPointerException at that point.
     */
    CommonFragmentPresenter mCommonPresenter;

    public PlpHomePopupPresenter(PlpTemplateRequestModel model, ResultListView rootView) {
        super(model, rootView);
    }

    /**
     * For example, cate_id 5, per_page 10 and paper_type 1 send a request with those three values,
     * page fixed at 20, and the language id read at the moment of the call.
     */
    public void getPlpTemplateList(int cate_id, int per_page, int paper_type) {
        int lang_type = LanguageManager.getInstance().getCurrentLanguageId();
        PlpTemplateListEntity entity = new PlpTemplateListEntity();
        entity.setCate_id(cate_id);
        entity.setPer_page(per_page);
        entity.setPage(20);
        entity.setLang_type(lang_type);
        entity.setPaper_type(paper_type);
        mModel.requestPlpTemplates(entity).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<List<TemplateListBean>>(mErrorHandler) {
            @Override
            public void onNext(List<TemplateListBean> pageData) {
                Logger.log("data = " + pageData);
                mRootView.showResults(pageData);
            }

            @Override
            public void onError(Throwable t) {
                // The parent call hands the error to the injected RxErrorHandler; the lines after
                // it only reset the view and route decode failures.
                super.onError(t);
                mRootView.hideLoading();
                t.printStackTrace();
                if (t instanceof ApiAesDecodeException) {
                    mCommonPresenter.aecDecode();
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
