/*
 * Loads the list of selectable languages from the model, reorders it so entries with id 1 or 2
 * come last, and marks the previously saved language as selected in the adapter. getLanguageList
 * subscribes to the model's request through RxUtils.applySchedulers. On a non-null result, onNext
 * refills the shared mList in place, calls setSelectedPosition on mAdapter and then calls
 * onLoadMore on the host view. A null result or an error ends with onRefresh instead. The fields
 * are filled by the member injector after construction, so getLanguageList must not run before
 * injection.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;
import android.text.TextUtils;

import com.welmelio.peripage.http.ApiAesDecodeException;
import com.welmelio.peripage.http.RxUtils;
import com.welmelio.peripage.mvp.model.entity.LanguageEntity;
import com.welmelio.peripage.mvp.ui.adapter.wrong.LanguageAdapter;
import com.welmelio.peripage.util.PreferencesUtils;
import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import com.jess.arms.integration.AppManager;

import contract.ILanguageModel;
import contract.CommonPresenterHost;

public class LanguagePresenter extends BasePresenter<ILanguageModel, CommonPresenterHost> {
    /**
     * Passed to the ErrorHandleSubscriber, so it has to be injected before getLanguageList
     * subscribes.
     */
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;
    LanguageAdapter mAdapter;
    /**
     * Refilled in place by onNext rather than replaced, so any other holder of this injected list
     * sees the new order; it must be non-null before the first result arrives.
     */
    List<LanguageEntity> mList;

    public LanguagePresenter(ILanguageModel model, CommonPresenterHost rootView) {
        super(model, rootView);
    }

    /**
     * Returns at once; results arrive through the subscriber below, and each call starts a new
     * request that, on success, clears and refills mList.
     */
    public void getLanguageList() {
        mModel.requestHistoryList()
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<LanguageEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(List<LanguageEntity> dataBeans) {
                        if (dataBeans != null) {
                            //把id为1和2的项置于最后
                            List<LanguageEntity> cmnLanguageList = new ArrayList<>();
                            List<LanguageEntity> amnLanguageList = new ArrayList<>();
                            if(dataBeans.size() > 0){
                                for(LanguageEntity languageEntity : dataBeans){
                                    if("阿拉伯语".equals(languageEntity.getName())){
                                    }
                                    // Example: ids 1, 3, 2, 4 arrive; 3 and 4 go to
                                    // amnLanguageList and 1 and 2 to cmnLanguageList, so mList
                                    // ends as 3, 4, 1, 2, with each group keeping its incoming
                                    // order.
                                    if(languageEntity.getId() == 1 || languageEntity.getId() == 2){
                                        cmnLanguageList.add(languageEntity);
                                    }else{
                                        amnLanguageList.add(languageEntity);
                                    }
                                }
                            }

                            // Clearing first means an empty dataBeans leaves mList empty, and then
                            // no position is selected below.
                            mList.clear();
                            mList.addAll(amnLanguageList);
                            mList.addAll(cmnLanguageList);

                            //选中默认选中
                            LanguageEntity languageEntitySerialized = PreferencesUtils.getObject(
                                    "languageEntity", LanguageEntity.class);
                            // When nothing is saved under languageEntity, or the saved entry has
                            // an empty name, the key is read again; a non-null entry still selects
                            // by its id, and only when none exists does the loop pick the first
                            // item whose remark equals English, ignoring case.
                            if (languageEntitySerialized == null || TextUtils.isEmpty(languageEntitySerialized.getName())) {
                                LanguageEntity languageEntity = PreferencesUtils.getObject(
                                        "languageEntity", LanguageEntity.class);
                                // -1 marks that no saved id is available; an entry stored with id
                                // -1 also falls to the English search.
                                int languageId = -1;
                                if (languageEntity != null) {
                                    languageId = languageEntity.getId();
                                }
                                // If no item matches, setSelectedPosition is never called, so the
                                // adapter keeps whatever position it had.
                                for (int i = 0; i < mList.size(); i++) {
                                    LanguageEntity entity = mList.get(i);
                                    if (languageId != -1) {
                                        if (languageId == entity.getId()) {
                                            mAdapter.setSelectedPosition(i);
                                            break;
                                        }
                                    } else if("English".equalsIgnoreCase(entity.getRemark())){
                                        mAdapter.setSelectedPosition(i);
                                        break;
                                    }
                                }
                            } else {
                                // Example: saved id 2 against mList 3, 4, 1, 2 selects position 3;
                                // the first match wins and the loop stops.
                                int languageId = languageEntitySerialized.getId();
                                for (int i = 0; i < mList.size(); i++) {
                                    LanguageEntity entity = mList.get(i);
                                    if (languageId == entity.getId()) {
                                        mAdapter.setSelectedPosition(i);
                                        break;
                                    }
                                }
                            }

                            // Called only after mList and the selection are updated, so the host
                            // sees the final order.
                            mRootView.onLoadMore();
                        } else {
                            // A null list leaves mList and the selection as they were.
                            mRootView.onRefresh();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Lets the injected RxErrorHandler handle the error before the view is
                        // reset.
                        super.onError(t);
                        t.printStackTrace();
                        mRootView.onRefresh();
                        // Only this exception type triggers aecDecode on the host's presenter;
                        // other errors stop after onRefresh.
                        if (t instanceof ApiAesDecodeException) {
                            mRootView.getPresenter().aecDecode();
                        }
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // mAdapter and mList stay set; only the four other injected references are released, after
        // the base class has cleaned up.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
