/*
 * Loads the OCR language list from the model, reorders it so entries with id 1 or 2 come last,
 * caches it in preferences, and then refills the injected list and sets the adapter's selected
 * row. The model's observable goes through RxUtils.applySchedulers with the root view, and results
 * arrive in an ErrorHandleSubscriber built on mErrorHandler. Because of this, mErrorHandler,
 * mAdapter and mList must be injected before getLanguageList is called. The selected row comes
 * from the caller's id, else from a saved LanguageEntity, else from the first entry whose remark
 * is English.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.welmelio.peripage.http.ApiAesDecodeException;
import com.welmelio.peripage.http.RxUtils;
import com.welmelio.peripage.mvp.model.entity.LanguageEntity;
import com.welmelio.peripage.mvp.model.entity.LanguageInfo;
import com.welmelio.peripage.mvp.ui.adapter.wrong.OcrLanguageAdapter;
import com.welmelio.peripage.util.PreferencesUtils;
import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import com.jess.arms.integration.AppManager;

import contract.OcrLanguageModel;
import contract.CommonPresenterView;

public class OcrLanguagePresenter extends BasePresenter<OcrLanguageModel, CommonPresenterView> {

    /**
     * Set by OcrLanguagePresenter_MembersInjector after construction, not by the constructor; the
     * subscriber in getLanguageList is built on it.
     */
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;
    /**
     * getLanguageList sets this adapter's selected position. It is null until injection.
     */
    OcrLanguageAdapter mAdapter;
    /**
     * getLanguageList clears and refills this injected list in place, so the reference itself
     * never changes.
     */
    List<LanguageEntity> mList;

    public OcrLanguagePresenter(OcrLanguageModel model, CommonPresenterView rootView) {
        super(model, rootView);
    }


    //获取语言列表
    public void getLanguageList(int languageType) {
        mModel.getOcrLanguageList()
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<LanguageEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(List<LanguageEntity> list) {
                        // A null list skips caching and selection and only hides the loading
                        // indicator.
                        if (list != null) {
                            List<LanguageEntity> newList = new ArrayList<>();
                            List<LanguageEntity> otherLanguages = new ArrayList<>();
                            List<LanguageEntity> enZnLanguages = new ArrayList<>();
                            if (list.size() > 0) {
                                for (LanguageEntity languagesBeen : list) {
                                    // the result of this check is not used
                                    "阿拉伯语".equals(languagesBeen.getName());
                                    // Ids 1 and 2 go to enZnLanguages and every other id goes to
                                    // otherLanguages, each keeping its original order.
                                    if (languagesBeen.getId() == 1 || languagesBeen.getId() == 2) {
                                        enZnLanguages.add(languagesBeen);
                                    } else {
                                        otherLanguages.add(languagesBeen);
                                    }
                                }
                            }
                            // Others are placed first, then ids 1 and 2. Example: ids [1, 5, 2, 7]
                            // give others [5, 7] and enZn [1, 2], so newList is [5, 7, 1, 2].
                            newList.addAll(otherLanguages);
                            newList.addAll(enZnLanguages);
                            LanguageInfo languageInfo = new LanguageInfo();
                            languageInfo.setData(newList);
                            // The list is stored under ocrLanguageCache before mList changes, so
                            // the cache holds the same order that the adapter shows.
                            PreferencesUtils.put("ocrLanguageCache", languageInfo);
                            mList.clear();
                            mList.addAll(newList);
                            // An explicit id selects the first entry with that id. If none
                            // matches, no position is set on the adapter.
                            if (languageType != -1) {
                                for (int i1 = 0; i1 < newList.size(); i1++) {
                                    LanguageEntity languagesBean = newList.get(i1);
                                    if (languageType == (languagesBean.getId())) {
                                        mAdapter.setSelectedPosition(i1);
                                        break;
                                    }

                                }
                            } else {
                                // Without an explicit id, a saved languageEntity decides the row.
                                // With nothing saved, the first entry whose remark equals English,
                                // ignoring case, is chosen.
                                for (int i = 0; i < newList.size(); i++) {
                                    LanguageEntity listedLanguage = newList.get(i);
                                    LanguageEntity languagesBean = PreferencesUtils.get("languageEntity",
                                            LanguageEntity.class);
                                    int id = listedLanguage.getId();
                                    if (languagesBean != null) {
                                        if (id == languagesBean.getId()) {
                                            mAdapter.setSelectedPosition(i);

                                            break;
                                        }
                                    } else {
                                        if ("English".equalsIgnoreCase(listedLanguage.getRemark())) {
                                            mAdapter.setSelectedPosition(i);
                                            break;
                                        }
                                    }
                                }
                            }

                            // The progress indicator is hidden only after the list and selection
                            // are in place.
                            mRootView.hideProgress();

                        } else {
                            mRootView.hideLoading();
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError passes the error to the injected RxErrorHandler before the
                        // loading indicator is hidden.
                        super.onError(t);
                        t.printStackTrace();
                        mRootView.hideLoading();
                        // An ApiAesDecodeException makes the view's presenter run aecDecode. Other
                        // errors stop after the loading indicator is hidden.
                        if (t instanceof ApiAesDecodeException) {
                            mRootView.getPresenter().aecDecode();
                        }

                    }
                });

    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first, then the four framework references are set to null.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }


}
