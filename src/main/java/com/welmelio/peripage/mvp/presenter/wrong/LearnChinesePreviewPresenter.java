/*
 * Reports a word-count request: learnChineseWordCount builds a LearnChineseWordCountBean and sends
 * it through the model's requestWordCount. The bean holds the current language id, a timestamp in
 * seconds, a signature over those two values, and the caller's type and id. The response is only
 * logged and the view gets no result call. Errors go to the injected RxErrorHandler and their
 * stack trace is printed. onDestroy clears the four injected fields after the base cleanup.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.welmelio.peripage.http.RxUtils;
import com.welmelio.peripage.mvp.model.entity.request.LearnChineseWordCountBean;
import com.welmelio.peripage.util.LanguageManager;
import com.welmelio.peripage.util.NumberLocalizer;
import com.welmelio.peripage.util.SignUtils;
import com.jess.arms.mvp.BasePresenter;

import contract.ToolbarView;
import contract.WordCountModel;

import com.jess.arms.integration.AppManager;

import com.jess.arms.http.imageloader.ImageLoader;

import log.Logger;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class LearnChinesePreviewPresenter extends BasePresenter<WordCountModel, ToolbarView> {
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;

    public LearnChinesePreviewPresenter(WordCountModel model, ToolbarView rootview) {
        super(model, rootview);
    }

    public void learnChineseWordCount(int type,int id) {
        int languageType = LanguageManager.getInstance().getCurrentLanguageId();
        LearnChineseWordCountBean bean = new LearnChineseWordCountBean();
        bean.setLang_type(languageType);
        // Whole seconds by integer division: 12,345,678 ms gives 12345.
        long timeMillis =System.currentTimeMillis()/1000;
        bean.setTimestamp(timeMillis);
        String languageAFStr = NumberLocalizer.getInstance().localizeDigits(String.valueOf(languageType));
        Logger.log("languagePos = "+languageType+"，languageAFStr = "+languageAFStr);
        String timeMillisAFStr = NumberLocalizer.getInstance().localizeDigits(String.valueOf(timeMillis));
        Logger.log("timeMillis = "+timeMillis+"，intAFStr = "+timeMillisAFStr);
        // request signature over the language type and the timestamp
        String _signString = String.format("%s_%s",languageAFStr,timeMillisAFStr);
        // Signed over the localized text, so language id 3 at 12345 seconds gives "3_12345" when
        // localizeDigits keeps ASCII digits. Type and id are set afterwards and are not signed.
        String sign = SignUtils.signString(_signString);
        bean.setSign(sign);
        bean.setType(type);
        bean.setId(id);
        mModel.requestWordCount(bean)
                .compose(RxUtils.applySchedulers2(mRootView))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        t.printStackTrace();
                    }

                    @Override
                    public void onNext(Object obj) {
                        Logger.log("learnChineseWordCount data = "+ obj);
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
