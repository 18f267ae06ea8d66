/*
 * Loads data for the colour-printer template screen through the model: getMbrushTempTag fetches
 * the tag list in the current language for showScanned, and getModel fetches one page of templates
 * for showFailed. Both calls build a fresh request object and run through RxUtils.applySchedulers
 * with the view. Errors go first to the injected RxErrorHandler and, for ApiAesDecodeException, to
 * the injected CommonPresenter's aecDecode. onDestroy clears all five injected fields, the
 * CommonPresenter included.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.welmelio.peripage.http.ApiAesDecodeException;
import com.welmelio.peripage.http.RxUtils;
import com.welmelio.peripage.mvp.model.entity.MburshModelBean;
import com.welmelio.peripage.mvp.model.entity.mbrush.C1ModelCategoryBean;
import com.welmelio.peripage.mvp.model.entity.request.CommonEasyEntity;
import com.welmelio.peripage.mvp.model.entity.request.MbrushTempSkinBean;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.util.LanguageManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.List;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import com.jess.arms.integration.AppManager;

import contract.MbrushSkinModel;
import contract.MbrushTempleView;

/**
 * Loads the colour-printer template tags (mbrush/template/tag) for the tabs and the templates of
 * the chosen tag (mbrush/template/skin) for the list.
 */
public class MbrushTemplePresenter extends BasePresenter<MbrushSkinModel, MbrushTempleView> {
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;
    /**
     * Used only in the error paths, to call aecDecode when decoding a reply fails.
     */
    CommonPresenter mCommonPresenter;

    public MbrushTemplePresenter(MbrushSkinModel model, MbrushTempleView rootView) {
        super(model, rootView);
    }

    /**
     * The tags go to showScanned, which builds one tab each.
     */
    public void getMbrushTempTag() {
        CommonEasyEntity entity = new CommonEasyEntity();
        entity.setLang_type(LanguageManager.getInstance().getCurrentLanguageId());
        mModel.requestSkins(entity)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<C1ModelCategoryBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<C1ModelCategoryBean> tags) {
                        mRootView.showScanned(tags);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The error handler sees the error first; the view then leaves its loading
                        // state, since no tag list will arrive.
                        super.onError(t);
                        t.printStackTrace();
                        mRootView.hideLoading();
                        if (t instanceof ApiAesDecodeException) mCommonPresenter.aecDecode();
                    }
                });
    }

    /**
     * Loads one page of templates; a tag id of -1 is the "all" tab.
     */
    public void getModel(int page, int category, int tagId, int pageSize) {
        // All four arguments are copied into the bean unchanged and unchecked. For example,
        // getModel(2, 5, -1, 20) asks for page 2 of category 5, across all tags, with 20 per page.
        MbrushTempSkinBean bean = new MbrushTempSkinBean();
        bean.setLang_type(LanguageManager.getInstance().getCurrentLanguageId());
        bean.setPage(page);
        bean.setCategory(category);
        bean.setTag_id(tagId);
        bean.setPer_page(pageSize);
        mModel.saveSkin(bean)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<MburshModelBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<MburshModelBean> templates) {
                        // Success and failure both go to showFailed; only the failure path passes
                        // null.
                        mRootView.showFailed(templates);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        t.printStackTrace();
                        // On failure showFailed receives null instead of a list, so the view's
                        // showFailed must treat null as the failure case.
                        mRootView.showFailed(null);
                        if (t instanceof ApiAesDecodeException) mCommonPresenter.aecDecode();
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
        this.mCommonPresenter = null;
    }
}
