/*
 * Presenter for a screen that sends user feedback and loads the product choices for a machine
 * series through IScanQrModel. Each public method builds a request entity, calls the model,
 * applies RxUtils schedulers bound to the root view, and subscribes with an ErrorHandleSubscriber
 * built on the injected mErrorHandler. A successful feedback call shows a success message, and a
 * machine lookup hands the product list to showLabels. An ApiAesDecodeException is passed to the
 * view's presenter aecDecode after normal error handling. The framework fields are filled after
 * construction by the generated factory or injector and cleared again in onDestroy.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;
import android.os.Build;

import com.welmelio.peripage.R;
import com.welmelio.peripage.app.MyApplication;
import com.welmelio.peripage.http.ApiAesDecodeException;
import com.welmelio.peripage.http.RxUtils;
import com.welmelio.peripage.mvp.model.entity.EasyEntity;
import com.welmelio.peripage.mvp.model.entity.MachineEntity;
import com.welmelio.peripage.mvp.model.entity.ProductSelectEntity;
import com.welmelio.peripage.mvp.model.entity.request.FeedbackEntity;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.LanguageManager;
import com.jess.arms.mvp.BasePresenter;

import log.Logger;

import java.util.List;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import com.jess.arms.integration.AppManager;

import contract.IScanQrModel;
import contract.PresenterListView;

public class ScanQrPresenter extends BasePresenter<IScanQrModel, PresenterListView> {
    /**
     * These fields are package-private so the generated injector in this package can assign them.
     * They stay null until injection runs, and become null again after onDestroy.
     */
    AppManager mAppManager;
    Application mApplication;
    RxErrorHandler mErrorHandler;
    ImageLoader mImageLoader;

    public ScanQrPresenter(IScanQrModel model, PresenterListView rootView) {
        super(model, rootView);
    }

    /**
     * Feedback category is always 0, and the one contact string fills both the email and contact
     * fields. The phone field gets the device brand, model and OS release, joined by single
     * spaces.
     */
    public void commitFeedback(int type, String contact, String devices, String content) {
        FeedbackEntity entity = new FeedbackEntity();
        entity.setLang_type(LanguageManager.getInstance().getCurrentLanguageId());
        entity.setType(type);

        entity.setCategory(0);
        entity.setEmail(contact);
        entity.setContact(contact);

        entity.setContent(content);
        entity.setTel_no(Build.BRAND + " " + Build.MODEL + " " + Build.VERSION.RELEASE);
        entity.setDevices(devices);
        entity.setVersion(CommonUtil.getInstance().getVersionName());


        // The subscriber is created with mErrorHandler, so this should run after injection and
        // before onDestroy.
        mModel.submitFeedback(entity).
                compose(RxUtils.applySchedulers(mRootView)).
                subscribe(new ErrorHandleSubscriber<List<EasyEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(List<EasyEntity> labelEntityList) {
                        // A null list only logs, so the user sees no message in that case.
                        if (labelEntityList != null) {
                            mRootView.showMessage(MyApplication.getInstance().getResources().getString(R.string.success));
                        } else {
                            Logger.print("feedback failed");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base handler runs first. The AES decode check is an extra step on
                        // top of it, not a replacement.
                        super.onError(t);
                        t.printStackTrace();
                        if (t instanceof ApiAesDecodeException) {
                            mRootView.getPresenter().aecDecode();
                        }
                    }
                });
    }


    /**
     * The request carries only the series number. No language or user fields are set, unlike
     * commitFeedback.
     */
    public void machine(int series) {
        MachineEntity entity = new MachineEntity();
        entity.setSeries(series);
        mModel.bindMachine(entity).
                compose(RxUtils.applySchedulers(mRootView)).
                subscribe(new ErrorHandleSubscriber<List<ProductSelectEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(List<ProductSelectEntity> productSelectEntityList) {
                        // A null product list leaves the view unchanged and only logs.
                        if (productSelectEntityList != null) {
                            mRootView.showLabels(productSelectEntityList);
                        } else {
                            Logger.print("get machine failed");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        t.printStackTrace();
                        if (t instanceof ApiAesDecodeException) {
                            mRootView.getPresenter().aecDecode();
                        }
                    }
                });
    }


    @Override
    public void onDestroy() {
        // The base cleanup runs first, then the injected references are dropped so the presenter
        // no longer holds the application or activity manager.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
