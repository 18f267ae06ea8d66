/*
 * Loads pages of daily-conversation sentences for the current app language and passes each result,
 * or null on failure, to the view. The page counter is the only state kept between calls: a
 * refresh restarts it at 1 and a load-more advances it. Requests are signed from the language id
 * and a timestamp in seconds. A decryption failure is handed to the injected
 * CommonFragmentPresenter.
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

import contract.DailyConversationModel;
import contract.DailyConversationView;

public class DailyConversationPresenter extends BasePresenter<DailyConversationModel, DailyConversationView> {
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;
    CommonFragmentPresenter mCommonPresenter;

    /**
     * The page last requested, counted from 1.
     */
    private int mPageNum = 1;

    public DailyConversationPresenter(DailyConversationModel model, DailyConversationView rootView) {
        super(model, rootView);
    }

    public void getDailyConversation(boolean isRefresh){
        if(isRefresh){
            mPageNum = 1;
        }else {
            // Raised before the request is made and rolled back when it fails, so a failed
            // load is retried next time.
            mPageNum++;
        }
        int languagePos = LanguageManager.getInstance().getCurrentLanguageId();
        LearnChineseWordsBean learnChineseWordsBe = new LearnChineseWordsBean();
        learnChineseWordsBe.setLang_type(languagePos);

        // The timestamp is in whole seconds, truncated from milliseconds. The same value goes into
        // both the request body and the signed text, so the two always agree.
        long timeMillis = System.currentTimeMillis() / 1000;
        learnChineseWordsBe.setTimestamp(timeMillis);

        String languageAFStr = NumberLocalizer.getInstance().localizeDigits(String.valueOf(languagePos));
        Logger.log("languagePos = " + languagePos + "，languageAFStr = " + languageAFStr);
        String intAFStr = NumberLocalizer.getInstance().localizeDigits(String.valueOf(timeMillis));
        Logger.log("timeMillis = " + timeMillis + "，intAFStr = " + intAFStr);
        // The signed text is the localized language id and the localized timestamp joined by an
        // underscore. For example, id 3 and time 1234 give "3_1234" when localizeDigits keeps
        // ASCII digits.
        String signAFStr = String.format("%s_%s", languageAFStr, intAFStr);
        String sign = SignUtils.signString(signAFStr);
        learnChineseWordsBe.setSign(sign);
        // Every request uses type 2 and asks for 20 items per page.
        learnChineseWordsBe.setType(2);
        learnChineseWordsBe.setPage(mPageNum);
        learnChineseWordsBe.setLimit(20);
        mModel.getDailyConversation(learnChineseWordsBe)
                .compose(RxUtils.applySchedulers2(mRootView))
                .subscribe(new ErrorHandleSubscriber<LearnChineseSentenceEntity>(mErrorHandler) {

                    @Override
                    public void onNext(LearnChineseSentenceEntity learnChineseSentenceEntity) {
                        // A null result reaches the view exactly as a failure does, as null.
                        if(learnChineseSentenceEntity != null){
                            mRootView.showDailyConversation(learnChineseSentenceEntity);
                        }else {
                            Logger.log("getLearnChineseWords failed");
                            mRootView.showDailyConversation(null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base handler sees the error first. Example: a load-more from page 1
                        // to 2 that fails sets the counter back to 1, and the view then receives
                        // null.
                        super.onError(t);
                        t.printStackTrace();
                        if (!isRefresh) {
                            mPageNum--;
                        }
                        mRootView.showDailyConversation(null);
                        if (t instanceof ApiAesDecodeException) {
                            // Only this exception type is passed on to the common presenter; other
                            // errors end at the view.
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
