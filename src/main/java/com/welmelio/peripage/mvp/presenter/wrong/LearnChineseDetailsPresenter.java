/*
 * Loads details for one word: getWordDetails builds a signed request bean, hands it to the model's
 * loadWordDetail, and delivers the outcome to the view through showWordDetails. The bean carries
 * the current language id, a timestamp in whole seconds, a signature over those two values and the
 * word name. A failed request is passed to the injected RxErrorHandler and the view is then called
 * with null. An ApiAesDecodeException also triggers aecDecode on the shared CommonPresenter. The
 * injected fields must be set before a request, and onDestroy drops four of them.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.welmelio.peripage.http.ApiAesDecodeException;
import com.welmelio.peripage.http.RxUtils;
import com.welmelio.peripage.mvp.model.entity.LearnChineseWordDetailsEntity;
import com.welmelio.peripage.mvp.model.entity.request.LearnChineseWordDetailsBean;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.util.LanguageManager;
import com.welmelio.peripage.util.NumberLocalizer;
import com.welmelio.peripage.util.SignUtils;
import com.jess.arms.mvp.BasePresenter;

import contract.LearnWordDetailModel;
import contract.LearnWordDetailsView;

import com.jess.arms.integration.AppManager;

import com.jess.arms.http.imageloader.ImageLoader;

import log.Logger;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class LearnChineseDetailsPresenter extends BasePresenter<LearnWordDetailModel, LearnWordDetailsView> {
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;

    /**
     * Used only when a request fails with ApiAesDecodeException.
     */
    CommonPresenter mCommonPresenter;

    public LearnChineseDetailsPresenter(LearnWordDetailModel model, LearnWordDetailsView rootview) {
        super(model, rootview);
    }

    public void getWordDetails(String name) {
        int languageType = LanguageManager.getInstance().getCurrentLanguageId();
        LearnChineseWordDetailsBean bean = new LearnChineseWordDetailsBean();
        bean.setLang_type(languageType);
        // Integer division truncates to whole seconds: 12,345,678 ms becomes 12345.
        long timeMillis =System.currentTimeMillis()/1000;
        bean.setTimestamp(timeMillis);
        String languageAFStr = NumberLocalizer.getInstance().localizeDigits(String.valueOf(languageType));
        Logger.log("languagePos = "+languageType+"，languageAFStr = "+languageAFStr);
        String timeMillisAFStr = NumberLocalizer.getInstance().localizeDigits(String.valueOf(timeMillis));
        Logger.log("timeMillis = "+timeMillis+"，intAFStr = "+timeMillisAFStr);
        // request signature over the language type and the timestamp
        String _signString = String.format("%s_%s",languageAFStr,timeMillisAFStr);
        // The signature is computed over the localized text while the bean keeps the raw numbers.
        // For example, language id 3 at 12345 seconds gives "3_12345" when localizeDigits keeps
        // ASCII digits.
        String sign = SignUtils.signString(_signString);
        bean.setSign(sign);
        // The name is added after signing, so it is not covered by the signature.
        bean.setName(name);

        mModel.loadWordDetail(bean)
                .compose(RxUtils.applySchedulers2(mRootView))
                .subscribe(new ErrorHandleSubscriber<LearnChineseWordDetailsEntity>(mErrorHandler) {
                    @Override
                    public void onNext(LearnChineseWordDetailsEntity result) {
                        // A null result is treated like a failure: the view still gets a call,
                        // with null.
                        if(result != null){
                            mRootView.showWordDetails(result);
                        }else{
                            Logger.log("getLearnChineseWords failed");
                            mRootView.showWordDetails(null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError hands the error to the RxErrorHandler before the view is
                        // cleared and the decode case is checked.
                        super.onError(t);
                        t.printStackTrace();
                        mRootView.showWordDetails(null);
                        if (t instanceof ApiAesDecodeException) {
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
