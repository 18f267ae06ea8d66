/*
 * Runs three independent server requests for the pen page. Each builds a request bean where one is
 * needed, passes the model's Observable through RxUtils.applySchedulers2 with the view, and
 * delivers the result to one view callback. All three share one error path: the injected
 * RxErrorHandler gets the failure first, the stack trace is printed, and an ApiAesDecodeException
 * also triggers aecDecode on the shared CommonFragmentPresenter. getEpenDevices needs a pen
 * entity, such as one from the list that getDevicesList delivers.
 */
package com.welmelio.peripage.mvp.presenter.epen;

import android.app.Application;

import com.welmelio.peripage.http.ApiAesDecodeException;
import com.welmelio.peripage.http.RxUtils;
import com.welmelio.peripage.mvp.model.entity.EpenDetailsEntity;
import com.welmelio.peripage.mvp.model.entity.EpenDevicesEntity;
import com.welmelio.peripage.mvp.model.entity.request.EpenElectronAdvBean;
import com.welmelio.peripage.mvp.model.entity.request.EpenElectronInfoBean;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import com.welmelio.peripage.util.LanguageManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.List;

import com.jess.arms.integration.AppManager;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import contract.EpenOverseasView;
import contract.EpenInfoModel;

/**
 * Presenter for the bound-pen page: loads the user's pens, the chosen pen's study counts and the
 * pen adverts, reporting results to EpenOverseasView.
 */
public class EpenOverseasPresenter extends BasePresenter<EpenInfoModel, EpenOverseasView> {
    /**
     * These are package-visible so the Dagger factory can assign them; onDestroy sets them to
     * null.
     */
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;
    /**
     * This is read only on the error paths, to react to an ApiAesDecodeException.
     */
    CommonFragmentPresenter mCommonPresenter;

    public EpenOverseasPresenter(EpenInfoModel model, EpenOverseasView rootView) {
        super(model, rootView);
    }

    /**
     * The user's pens go to showEpenHistory, which picks the one to show.
     */
    public void getDevicesList() {
        // No request bean is sent, so the returned list depends only on the model.
        mModel.loadEpenInfo()
                .compose(RxUtils.applySchedulers2(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<EpenDevicesEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(List<EpenDevicesEntity> response) {
                        mRootView.showEpenHistory(response);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError runs first so that the RxErrorHandler sees every failure,
                        // including the decode failures that are then passed on to the common
                        // presenter.
                        super.onError(t);
                        t.printStackTrace();
                        // Only this exception type goes to aecDecode; any other error stops after
                        // the stack trace is printed.
                        if (t instanceof ApiAesDecodeException) {
                            mCommonPresenter.aecDecode();
                        }
                    }
                });
    }

    /**
     * Loads the study counts (words, translations, copied texts) of one pen over the given number
     * of days.
     */
    public void getEpenDevices(EpenDevicesEntity devices, int day) {
        EpenElectronInfoBean bean = new EpenElectronInfoBean();
        // devices must be non-null, because its device id is read without a check. The day value
        // is sent unchanged (7 sends day 7), and no range is enforced here.
        bean.setDevice_id(devices.getDevice_id());
        bean.setDay(day);
        mModel.saveEpenInfo(bean)
                .compose(RxUtils.applySchedulers2(mRootView))
                .subscribe(new ErrorHandleSubscriber<EpenDetailsEntity>(mErrorHandler) {
                    @Override
                    public void onNext(EpenDetailsEntity response) {
                        mRootView.showEpenDetail(response);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        t.printStackTrace();
                        if (t instanceof ApiAesDecodeException) {
                            mCommonPresenter.aecDecode();
                        }
                    }
                });
    }

    /**
     * Loads the pen adverts for the current language and hands the list to showHistoryList.
     */
    public void getElectronAdv() {
        EpenElectronAdvBean bean = new EpenElectronAdvBean();
        // The language id is read at call time, so calling again after a language switch requests
        // the adverts for the new language.
        bean.setLang_type(LanguageManager.getInstance().getCurrentLanguageId());
        mModel.saveEpenAdv(bean)
                .compose(RxUtils.applySchedulers2(mRootView))
                .subscribe(new ErrorHandleSubscriber<List>(mErrorHandler) {
                    @Override
                    public void onNext(List response) {
                        mRootView.showHistoryList(response);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        t.printStackTrace();
                        if (t instanceof ApiAesDecodeException) {
                            mCommonPresenter.aecDecode();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The base class releases the model and view first, and then the injected references are
        // cleared, the common presenter among them.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
        this.mCommonPresenter = null;
    }
}
