/*
 * Runs two independent requests through the model, each tagged with the current language id, and
 * routes the results to the ListClearView. The FAQ request rewrites the shared title list and
 * refreshes its adapter before handing the groups to appendList, so the tabs and the list come
 * from the same response. The manual request passes its list to showPage. Both report errors to
 * the injected RxErrorHandler first and then ask the view to reloadData.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.welmelio.peripage.http.ApiAesDecodeException;
import com.welmelio.peripage.http.RxUtils;
import com.welmelio.peripage.mvp.model.entity.FaqEntity;
import com.welmelio.peripage.mvp.model.entity.InstructionEntity;
import com.welmelio.peripage.mvp.model.entity.request.CommonEasyEntity;
import com.welmelio.peripage.mvp.ui.adapter.wrong.HelpTitleAdapter;
import com.welmelio.peripage.util.LanguageManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.List;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import com.jess.arms.integration.AppManager;

import contract.ListClearView;
import contract.IHelpModel;

/**
 * Presenter of the help screen: the FAQ groups (api/common/question), whose tags become the tabs,
 * and the product manuals (api/doc/).
 */
public class HelpPresenter extends BasePresenter<IHelpModel, ListClearView> {
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;
    /**
     * The tab adapter and the list it shows; both are the ones the activity holds.
     */
    HelpTitleAdapter mTitleAdapter;
    List<String> mTitleList;

    public HelpPresenter(IHelpModel model, ListClearView rootView) {
        super(model, rootView);
    }

    /**
     * 常见问题: loads the FAQ groups, puts one tab per group tag and hands the groups to the view.
     */
    public void getHelpList() {
        CommonEasyEntity entity = new CommonEasyEntity();
        // The language id is read from LanguageManager at call time, so a language switch takes
        // effect on the next request.
        entity.setLang_type(LanguageManager.getInstance().getCurrentLanguageId());
        mModel.requestUpload(entity)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<FaqEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(List<FaqEntity> groups) {
                        // A null or empty response clears the view's list and leaves the existing
                        // tabs untouched.
                        if (groups == null || groups.isEmpty()) {
                            mRootView.clearList();
                            return;
                        }
                        // mTitleList and mTitleAdapter are used without checks, so both must be
                        // assigned before a non-empty response arrives. Clearing first stops
                        // repeated calls from adding tabs twice: three groups loaded twice still
                        // give three tabs, not six.
                        mTitleList.clear();
                        for (FaqEntity group : groups) {
                            mTitleList.add(group.getTag());
                        }
                        // Tab i holds groups.get(i).getTag(), so the tab positions line up with
                        // the group order passed to appendList.
                        mTitleAdapter.notifyDataSetChanged();
                        mRootView.appendList(groups);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        t.printStackTrace();
                        mRootView.reloadData();
                        // aecDecode runs only for ApiAesDecodeException, after reloadData.
                        if (t instanceof ApiAesDecodeException) mRootView.getPresenter().aecDecode();
                    }
                });
    }

    /**
     * 说明书: loads the manuals of a document category and module.
     */
    public void doc(int category, String module) {
        CommonEasyEntity entity = new CommonEasyEntity();
        entity.setLang_type(LanguageManager.getInstance().getCurrentLanguageId());
        entity.setCategory(category);
        entity.setModule(module);
        mModel.requestUploadHistory(entity)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<InstructionEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(List<InstructionEntity> manuals) {
                        // The manual list is passed on as received, including null or empty, so
                        // showPage must handle both.
                        mRootView.showPage(manuals);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        t.printStackTrace();
                        mRootView.reloadData();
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
        // The adapter and title list are released with the other references, so getHelpList must
        // not run after this.
        this.mTitleAdapter = null;
        this.mTitleList = null;
    }
}
