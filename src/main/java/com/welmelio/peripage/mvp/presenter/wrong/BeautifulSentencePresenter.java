/*
 * Loads pages of sentence entries for the current language through the model and passes each
 * result, or null when a request fails, to the view. Each request is signed with the localized
 * language id and the current time in seconds. mPageNum carries the page number from one call to
 * the next: a refresh resets it to 1, a load-more advances it, and an error during a load-more
 * moves it back. When the error is an ApiAesDecodeException, the injected
 * CommonFragmentPresenter's aecDecode is called.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.welmelio.peripage.http.ApiAesDecodeException;
import com.welmelio.peripage.http.RxUtils;
import com.welmelio.peripage.mvp.model.entity.LearnChineseSentenceEntity;
import com.welmelio.peripage.mvp.model.entity.request.LearnChineseWordsBean;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import com.welmelio.peripage.util.LanguageManager;
import com.welmelio.peripage.util.NumberLocalizer;
import com.welmelio.peripage.util.SignUtils;
import com.jess.arms.mvp.BasePresenter;

import log.Logger;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import com.jess.arms.integration.AppManager;

import contract.BeautifulSentenceView;
import contract.IBeautifulSentenceModel;

public class BeautifulSentencePresenter extends BasePresenter<IBeautifulSentenceModel, BeautifulSentenceView> {
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;
    /**
     * Holds the page number most recently requested; it starts at 1.
     */
    private int mPageNum = 1;
    /**
     * Injected by field; getBeautifulSentence calls it only on the decode-error path.
     */
    CommonFragmentPresenter mCommonPresenter;

    public BeautifulSentencePresenter(IBeautifulSentenceModel model, BeautifulSentenceView rootView) {
        super(model, rootView);
    }

    public void getBeautifulSentence(boolean isRefresh) {
        if (isRefresh) {
            mPageNum = 1;
        } else {
            // The page number advances before the request and is rolled back on error, so a
            // failed load-more requests that page again next time.
            mPageNum += 1;
        }

        // The language id and the timestamp go through localizeDigits only for the signed string;
        // the bean itself carries the raw numbers. With language 2 and time 100, and digits left
        // as they are, the signed input is "2_100".
        int languagePos = LanguageManager.getInstance().getCurrentLanguageId();
        String languageAFStr = NumberLocalizer.getInstance().localizeDigits(String.valueOf(languagePos));
        Logger.log("languagePos = " + languagePos + "，languageAFStr = " + languageAFStr);

        LearnChineseWordsBean bean = new LearnChineseWordsBean();
        bean.setLang_type(languagePos);
        // The same value in seconds is sent as the timestamp and signed.
        long timeSeconds =  (System.currentTimeMillis() / 1000);
        bean.setTimestamp(timeSeconds);
        String intAFStr = NumberLocalizer.getInstance().localizeDigits(String.valueOf(timeSeconds));
        Logger.log("timeSeconds = " + timeSeconds + "，intAFStr = " + intAFStr);
        bean.setSign(SignUtils.signString(String.format("%s_%s", languageAFStr, intAFStr)));
        // type and limit are fixed at 3 and 20 for every request, so only the page number changes
        // between calls.
        bean.setType(3);
        bean.setPage(mPageNum);
        bean.setLimit(20);
        // The stream is composed with the view before subscribing, and errors are handed to
        // mErrorHandler through super.onError.
        mModel.loadWords(bean)
                .compose(RxUtils.applySchedulers2(mRootView))
                .subscribe(new ErrorHandleSubscriber<LearnChineseSentenceEntity>(mErrorHandler) {
                    @Override
                    public void onNext(LearnChineseSentenceEntity learnChineseSentenceEntity) {
                        // A null entity reaches the view as null, the same value the error path
                        // sends, so the view has to accept null.
                        if (learnChineseSentenceEntity != null) {
                            mRootView.showLearnChineseSentence(learnChineseSentenceEntity);
                        } else {
                            Logger.log("getLearnChineseWords failed");
                            mRootView.showLearnChineseSentence(null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        t.printStackTrace();
                        // A refresh has already set mPageNum to 1, so only a load-more moves it
                        // back.
                        if (!isRefresh) {
                            mPageNum -= 1;
                        }
                        mRootView.showLearnChineseSentence(null);
                        // The decode-error call runs after the view has already been given null.
                        if (t instanceof ApiAesDecodeException) {
                            mCommonPresenter.aecDecode();
                        }
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The injected references are set to null after the superclass teardown.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
