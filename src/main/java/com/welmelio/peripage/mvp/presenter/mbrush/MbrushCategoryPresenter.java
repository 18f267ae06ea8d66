/*
 * Builds a paged template request from the caller's page, category, tag and page size plus the
 * current language, and sends it through the model. The result list goes to the view. Requests run
 * on the schedulers that RxUtils picks for the view. Failures go to the shared error handler, and
 * a decode failure is also passed to the view's own presenter.
 */
package com.welmelio.peripage.mvp.presenter.mbrush;

import android.app.Application;

import com.welmelio.peripage.http.ApiAesDecodeException;
import com.welmelio.peripage.http.RxUtils;
import com.welmelio.peripage.mvp.model.entity.MburshModelBean;
import com.welmelio.peripage.mvp.model.entity.request.MbrushTempSkinBean;
import com.welmelio.peripage.util.LanguageManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.List;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import com.jess.arms.integration.AppManager;

import contract.CommonFragmentListView;
import contract.MbrushTempSkinModel;

/**
 * Loads the colour-printer templates of one tag (mbrush/template/skin) for a category page.
 */
public class MbrushCategoryPresenter extends BasePresenter<MbrushTempSkinModel, CommonFragmentListView> {
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;

    public MbrushCategoryPresenter(MbrushTempSkinModel model, CommonFragmentListView rootView) {
        super(model, rootView);
    }

    /**
     * Loads one page of templates; a tag id of -1 is the "all" tab.
     */
    public void getModel(int page, int category, int tagId, int pageSize) {
        // The language id is read when each request is built, so a language change affects the
        // next page requested without recreating the presenter.
        MbrushTempSkinBean bean = new MbrushTempSkinBean();
        bean.setLang_type(LanguageManager.getInstance().getCurrentLanguageId());
        bean.setPage(page);
        bean.setCategory(category);
        bean.setTag_id(tagId);
        bean.setPer_page(pageSize);
        mModel.requestSkin(bean)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<MburshModelBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<MburshModelBean> templates) {
                        // The presenter keeps no paging state, so the page number must come from
                        // the caller. The list is passed on unchanged, whether it is empty or not.
                        mRootView.showList(templates);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError hands the error to the RxErrorHandler first. An
                        // ApiAesDecodeException is then also routed to aecDecode on the view's
                        // presenter.
                        super.onError(t);
                        t.printStackTrace();
                        if (t instanceof ApiAesDecodeException) mRootView.getPresenter().aecDecode();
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
