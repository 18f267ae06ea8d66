/*
 * Fills the help screen from two independent requests that are fired one after the other without
 * waiting. One request fetches the slide sets for the two banners, and the other fetches the FAQ
 * groups for the machine category. The requests are not chained, so either can finish first or
 * fail alone, and a failed banner request leaves the list untouched and the other way round. Both
 * share the same error path: the RxErrorHandler reports the error, and an ApiAesDecodeException is
 * also passed to aecDecode on the view's presenter.
 */
package com.welmelio.peripage.mvp.presenter.mbrush;

import android.app.Application;
import android.content.Context;

import com.welmelio.peripage.http.ApiAesDecodeException;
import com.welmelio.peripage.http.RxUtils;
import com.welmelio.peripage.mvp.model.entity.FaqEntity;
import com.welmelio.peripage.mvp.model.entity.MbrushHelpInfoBean;
import com.welmelio.peripage.mvp.model.entity.request.CommonEasyEntity;
import com.welmelio.peripage.mvp.ui.weight.plp.DeviceBanner;
import com.welmelio.peripage.util.LanguageManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import com.jess.arms.integration.AppManager;

import contract.CommonEasyPrintModel;
import contract.CommonListPresenterView;

/**
 * Loads the colour-printer help page: the introduction and usage slides for the two banners, and
 * the frequently asked questions for the list below them.
 */
public class MbrushHelpPresenter extends BasePresenter<CommonEasyPrintModel, CommonListPresenterView> {
    /**
     * These fields are assigned by MbrushHelpPresenter_Factory after the constructor.
     * mErrorHandler must be set before getBannerAndHelpList, because both subscribers are built
     * with it.
     */
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;

    /**
     * The FAQ category of the colour printer, its machine type.
     */
    private static final int CATEGORY_MBRUSH = 4;

    public MbrushHelpPresenter(CommonEasyPrintModel model, CommonListPresenterView rootView) {
        super(model, rootView);
    }

    /**
     * The top banner shows the first introduction slide set and the bottom one the first usage
     * slide set; the questions of every tag are listed together in the order received.
     */
    public void getBannerAndHelpList(Context context, DeviceBanner bannerTop, DeviceBanner bannerBottom) {
        // The banner request carries only the language; the category is set only on the FAQ
        // request.
        CommonEasyEntity bannerEntity = new CommonEasyEntity();
        bannerEntity.setLang_type(LanguageManager.getInstance().getCurrentLanguageId());
        mModel.requestEasy(bannerEntity)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<MbrushHelpInfoBean>(mErrorHandler) {
                    @Override
                    public void onNext(MbrushHelpInfoBean info) {
                        // A null body or an empty slide list leaves that banner as it was. Only
                        // the first slide set of each list is used, so later sets are ignored.
                        if (info == null) {
                            return;
                        }
                        if (info.getIntroc_content() != null && !info.getIntroc_content().isEmpty()) {
                            bannerTop.setBannerMbrushImages(info.getIntroc_content().get(0));
                        }
                        if (info.getPrinte_content() != null && !info.getPrinte_content().isEmpty()) {
                            bannerBottom.setBannerMbrushPrintImages(info.getPrinte_content().get(0));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        t.printStackTrace();
                        if (t instanceof ApiAesDecodeException) mRootView.getPresenter().aecDecode();
                    }
                });

        // A second entity is built instead of reusing bannerEntity, so setting the category cannot
        // alter the banner request, which may not have been sent yet.
        CommonEasyEntity faqEntity = new CommonEasyEntity();
        faqEntity.setLang_type(LanguageManager.getInstance().getCurrentLanguageId());
        faqEntity.setCategory(CATEGORY_MBRUSH);
        mModel.requestEasyAlt(faqEntity)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<FaqEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(List<FaqEntity> faqs) {
                        // Flattens the groups into one list. For example, groups of 3 and 2
                        // questions give 5 rows, and a group whose list is null adds nothing. A
                        // null response still calls showList with an empty list.
                        List<FaqEntity.FaqData> questions = new ArrayList<>();
                        if (faqs != null) {
                            for (FaqEntity faq : faqs) {
                                if (faq.getList() != null) {
                                    questions.addAll(faq.getList());
                                }
                            }
                        }
                        mRootView.showList(questions);
                    }

                    @Override
                    public void onError(Throwable t) {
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
