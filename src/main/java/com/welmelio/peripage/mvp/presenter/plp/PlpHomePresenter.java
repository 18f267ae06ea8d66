/*
 * Loads the data for the home screen: category lists, a banner and tools block, and template
 * lists. Each is requested from PlpCatalogModel with the user's current language id and delivered
 * to a matching PlpHomeView callback. Every request uses an ErrorHandleSubscriber bound to the
 * injected RxErrorHandler. On failure the view's loading indicator is hidden and an AES decode
 * failure is forwarded to the view's fragment presenter. Some calls compose with
 * RxUtils.applySchedulers and others with applySchedulers2. It also shows a status popup for a
 * given connection state.
 */
package com.welmelio.peripage.mvp.presenter.plp;

import android.app.Application;
import android.content.Context;

import com.welmelio.peripage.http.ApiAesDecodeException;
import com.welmelio.peripage.http.RxUtils;
import com.welmelio.peripage.mvp.model.entity.plp.PlpCategoryEntity;
import com.welmelio.peripage.mvp.model.entity.plp.PlpTemplateListEntity;
import com.welmelio.peripage.mvp.model.entity.plp.PlpToolsBannerInfo;
import com.welmelio.peripage.mvp.model.entity.plp.TemplateCategoryBean;
import com.welmelio.peripage.mvp.model.entity.plp.TemplateListBean;
import com.welmelio.peripage.mvp.model.entity.request.RequestEmptyBodyEntity;
import com.welmelio.peripage.mvp.ui.weight.popup.CustomP10CodeStatusPopup;
import com.welmelio.peripage.util.LanguageManager;
import com.jess.arms.mvp.BasePresenter;

import com.lxj.xpopup.XPopup;

import log.Logger;

import java.util.List;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import com.jess.arms.integration.AppManager;

import contract.PlpCatalogModel;
import contract.PlpHomeView;

public class PlpHomePresenter extends BasePresenter<PlpCatalogModel, PlpHomeView> {
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;
    private int bannerSize;

    public PlpHomePresenter(PlpCatalogModel model, PlpHomeView rootView) {
        super(model, rootView);
    }

    /**
     * Sends the position id as a category request and passes the result as the second argument of
     * showTools, with null as the first. Loading is hidden only after the view has the data.
     */
    public void getHomeZip(int id) {
        int lang_type = LanguageManager.getInstance().getCurrentLanguageId();
        PlpCategoryEntity entity = new PlpCategoryEntity();
        entity.setPosition(id);
        entity.setLang_type(lang_type);
        mModel.loadCategory(entity).compose(RxUtils.applySchedulers2(mRootView)).subscribe(new ErrorHandleSubscriber<List<TemplateCategoryBean>>(mErrorHandler) {
            @Override
            public void onNext(List<TemplateCategoryBean> templateCategoryBeans) {
                mRootView.showTools(null, templateCategoryBeans);
                mRootView.hideLoading();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mRootView.hideLoading();
                t.printStackTrace();
                if (t instanceof ApiAesDecodeException) {
                    mRootView.getFragmentPresenter().aecDecode();
                } else {
                    mRootView.showTools(null, null);
                }
            }
        });
    }

    /**
     * The request body carries only the language id. isSwitchBanner is never sent; the subscriber
     * captures it and passes it back to showBanner along with the result.
     */
    public void getLabelUrl(boolean isSwitchBanner) {
        int lang_type = LanguageManager.getInstance().getCurrentLanguageId();
        RequestEmptyBodyEntity entity = new RequestEmptyBodyEntity();
        entity.setLang_type(lang_type);
        mModel.loadAll(entity).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<PlpToolsBannerInfo>(mErrorHandler) {
            @Override
            public void onNext(PlpToolsBannerInfo plpToolsBannerInfo) {
                mRootView.showBanner(plpToolsBannerInfo, isSwitchBanner);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mRootView.hideLoading();
                t.printStackTrace();
                if (t instanceof ApiAesDecodeException) {
                    mRootView.getFragmentPresenter().aecDecode();
                }
            }
        });
    }

    /**
     * Same request shape as PlpHomePopupPresenter.getPlpTemplateList, with page fixed at 20, but
     * loaded through loadTemplates and delivered to showCategories.
     */
    public void getPlpTemplateList(int cate_id, int per_page, int paper_type) {
        int lang_type = LanguageManager.getInstance().getCurrentLanguageId();
        PlpTemplateListEntity entity = new PlpTemplateListEntity();
        entity.setCate_id(cate_id);
        entity.setPer_page(per_page);
        entity.setPage(20);
        entity.setLang_type(lang_type);
        entity.setPaper_type(paper_type);
        mModel.loadTemplates(entity).compose(RxUtils.applySchedulers2(mRootView)).subscribe(new ErrorHandleSubscriber<List<TemplateListBean>>(mErrorHandler) {
            @Override
            public void onNext(List<TemplateListBean> pageData) {
                Logger.log("data = " + pageData);
                mRootView.showCategories(pageData);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mRootView.hideLoading();
                t.printStackTrace();
                if (t instanceof ApiAesDecodeException) {
                    mRootView.getFragmentPresenter().aecDecode();
                }
            }
        });
    }

    /**
     * Builds the same request as getHomeZip but composes with applySchedulers and sends the list
     * to showTemplateList. viewId is never sent to the model; it is handed back unchanged with the
     * list.
     */
    public void getTemplateCategory(int id, int viewId) {
        int lang_type = LanguageManager.getInstance().getCurrentLanguageId();
        PlpCategoryEntity entity = new PlpCategoryEntity();
        entity.setPosition(id);
        entity.setLang_type(lang_type);
        mModel.loadCategory(entity).compose(RxUtils.applySchedulers(mRootView)).subscribe(new ErrorHandleSubscriber<List<TemplateCategoryBean>>(mErrorHandler) {
            @Override
            public void onNext(List<TemplateCategoryBean> pageData) {
                Logger.log("data = " + pageData);
                mRootView.showTemplateList(pageData, viewId);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mRootView.hideLoading();
                t.printStackTrace();
                if (t instanceof ApiAesDecodeException) {
                    mRootView.getFragmentPresenter().aecDecode();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // After the base teardown these references are null, so no request should be started once
        // onDestroy has run, because each new subscriber would receive a null error handler.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Shows a CustomP10CodeStatusPopup built from the given connection status. Touches outside the
     * popup do not dismiss it, and no shadow background is drawn.
     */
    public void onShowP10CodeStatusPopup(Context context, int connectStatus) {
        CustomP10CodeStatusPopup popup = new CustomP10CodeStatusPopup(context, connectStatus);
        new XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .hasShadowBg(false).asCustom(popup).show();
    }
}
