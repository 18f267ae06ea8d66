/*
 * Loads label template data for LabelTempView. The no-argument getLabelCategory fetches the
 * category list for the current language and sends it to showShipments. The two-argument overload
 * pages through the templates of one category and sends each page to showDevices. getLeftEntity
 * turns the category list into expandable parent and child nodes for a tree list. Both requests
 * tell the view about failure by passing null, and an ApiAesDecodeException also calls
 * mCommonPresenter.aecDecode. Paging state is kept between calls in mPageNum and mTemplateRequest.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.welmelio.peripage.http.ApiAesDecodeException;
import com.welmelio.peripage.http.CustomErrorHandleSubscriber;
import com.welmelio.peripage.http.RxUtils;
import com.welmelio.peripage.mvp.model.entity.LabelTempCategoryEntity;
import com.welmelio.peripage.mvp.model.entity.LabelTempParentNodeEntity;
import com.welmelio.peripage.mvp.model.entity.LabelTempRightEntity;
import com.welmelio.peripage.mvp.model.entity.LabelTempSubNodeEntity;
import com.welmelio.peripage.mvp.model.entity.request.LabelTempBean;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.util.LanguageManager;
import com.jess.arms.mvp.BasePresenter;

import log.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.jess.arms.http.imageloader.ImageLoader;

import io.reactivex.disposables.Disposable;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.LabelModel;
import contract.LabelTempView;

public class LabelTempPresenter extends BasePresenter<LabelModel, LabelTempView> {
    /**
     * These framework fields are filled by LabelTempPresenter_MembersInjector after construction.
     * The first four are null again after onDestroy.
     */
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;
    /**
     * Used only when a response fails with ApiAesDecodeException, in both request callbacks.
     */
    CommonPresenter mCommonPresenter;

    /**
     * 当前页码
     */
    private int mPageNum;

    /**
     * The templates request still on its way; a newer one replaces it.
     */
    private Disposable mTemplateRequest;

    public LabelTempPresenter(LabelModel model, LabelTempView rootView) {
        super(model, rootView);
    }

    /**
     * 获取模板分类
     */
    public void getLabelCategory() {
        // The current language id from LanguageManager is the only request parameter, sent under
        // the key lang_type.
        int lang_type = LanguageManager.getInstance().getCurrentLanguageId();
        Map<String, Object> map = new HashMap<>();
        map.put("lang_type", lang_type);
        mModel.requestLabels(map)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new CustomErrorHandleSubscriber<List<LabelTempCategoryEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(List<LabelTempCategoryEntity> data) {
                        // A null list gives the view the same null that the error path gives, so
                        // showShipments sees one signal for both cases.
                        if (data != null) {
                            mRootView.showShipments(data);
                        } else {
                            Logger.log("getLabelCategory failed");
                            mRootView.showShipments(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // The decode recovery runs first, and the view is still sent null
                        // afterwards.
                        if (e instanceof ApiAesDecodeException) {
                            //aes解密失败
                            mCommonPresenter.aecDecode();
                        }
                        mRootView.showShipments(null);
                    }
                });
    }

    /**
     * Loads one page of templates for cateId, dropping the answer of the request before it. When
     * isRefresh is true, paging starts again at 0; otherwise the stored mPageNum is sent through
     * setPer_page.
     */
    public void getLabelCategory(boolean isRefresh, int cateId) {
        int lang_type = LanguageManager.getInstance().getCurrentLanguageId();
        LabelTempBean bean = new LabelTempBean();
        bean.setLang_type(lang_type);
        bean.setCate_id(cateId);
        // Example: after two full pages mPageNum is 2, so a non-refresh call sends 2 and a refresh
        // call sends 0. The value sent through setPer_page is this page counter, not a page size.
        mPageNum = isRefresh ? 0 : mPageNum;
        bean.setPer_page(mPageNum);
        // Disposing the earlier subscription stops a slow previous page from reaching showDevices
        // after a newer request has started. If it already finished, dispose has no effect.
        if (mTemplateRequest != null) {
            mTemplateRequest.dispose();
        }
        mModel.saveLabel(bean)
                .compose(RxUtils.applySchedulers2(mRootView))
                .subscribe(new CustomErrorHandleSubscriber<List<LabelTempRightEntity>>(mErrorHandler) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The handle is stored here so that the next call can cancel this request.
                        mTemplateRequest = d;
                    }

                    @Override
                    public void onNext(List<LabelTempRightEntity> data) {
                        if (data != null) {
                            // Only a page of exactly 20 items moves the counter forward. A shorter
                            // page leaves mPageNum unchanged, so the next non-refresh call asks
                            // for the same page again.
                            if (data.size() == 20) {
                                mPageNum++;
                            }
                            mRootView.showDevices(data);
                        } else {
                            Logger.log("getLabelCategory failed");
                            mRootView.showDevices(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (e instanceof ApiAesDecodeException) {
                            //aes解密失败
                            mCommonPresenter.aecDecode();
                        }
                        // mPageNum is left as it was, so a non-refresh retry after an error asks
                        // for the same page.
                        mRootView.showDevices(null);
                    }
                });
    }

    /**
     * Builds one LabelTempParentNodeEntity per category, each holding one LabelTempSubNodeEntity
     * per sub-item. A category whose items are null or empty gets an empty child list. Example:
     * categories A with items a1 and a2, and B with item b1, give two parents. A is expanded and B
     * is not, and only the child for a1 gets true as its last argument. A null source throws
     * NullPointerException.
     */
    public List<BaseNode> getLeftEntity(List<LabelTempCategoryEntity> source) {
        List<BaseNode> result = new ArrayList<>();
        for (int i = 0; i < source.size(); i++) {
            LabelTempCategoryEntity label = source.get(i);
            List<BaseNode> second = new ArrayList<>();
            List<LabelTempCategoryEntity.LabelTempCategorySubEntity> secondList = label.getItems();
            if (secondList != null && secondList.size() > 0) {
                for (int j = 0, size = secondList.size(); j < size; j++) {
                    LabelTempCategoryEntity.LabelTempCategorySubEntity subEntity = secondList.get(j);
                    // Each child gets its parent's category id along with its own id, and the flag
                    // is true only at position (0,0).
                    second.add(new LabelTempSubNodeEntity(label.getId(), subEntity.getId(), subEntity.getAlias_name(), j == 0 && i == 0));
                }
            }
            BaseExpandNode bean = new LabelTempParentNodeEntity(second, label.getId(), label.getAlias_name());
            // Only the first category starts expanded.
            bean.setExpanded(i == 0);
            result.add(bean);
        }
        return result;
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the injected references are dropped. mCommonPresenter
        // is not cleared here.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
