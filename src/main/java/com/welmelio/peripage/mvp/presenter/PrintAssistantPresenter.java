/*
 * Presents a print-assistant question list by asking the model for questions that match a search
 * tag. The request carries the current language and a product name derived from the product type
 * and the connected printer, and the result is shown in a ListView. Collaborators, including a
 * CommonPresenter used after decode failures, are field-injected after construction, and four of
 * them are cleared in onDestroy. On success the view receives the returned list and on error it
 * receives null, so the view must handle a null list.
 */
package com.welmelio.peripage.mvp.presenter;

import android.app.Application;

import com.welmelio.peripage.http.ApiAesDecodeException;
import com.welmelio.peripage.http.RxUtils;
import com.welmelio.peripage.mvp.model.entity.business.PBQuestionBean;
import com.welmelio.peripage.mvp.model.entity.business.PBQuestionEntity;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.LanguageManager;
import com.welmelio.peripage.util.PreferencesUtils;
import com.jess.arms.mvp.BasePresenter;

import contract.IPrintAssistantModel;
import contract.ListView;

import com.jess.arms.integration.AppManager;

import app.printer2.DeviceManager;

import com.jess.arms.http.imageloader.ImageLoader;

import java.util.List;

import log.Logger;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class PrintAssistantPresenter extends BasePresenter<IPrintAssistantModel, ListView> {
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    Application mApplication;
    ImageLoader mImageLoader;
    /**
     * This presenter is used only on the error path of getPbQuestion, where aecDecode is called on
     * it after a decode failure.
     */
    CommonPresenter mCommonPresenter;

    public PrintAssistantPresenter(IPrintAssistantModel model, ListView rootView) {
        super(model, rootView);
    }

    /**
     * Builds a PBQuestionBean from the language id, the product name and the search tag. The tag
     * is passed as given, so an empty or null search reaches the model unchanged.
     */
    public void getPbQuestion(String search) {
        int now = LanguageManager.getInstance().getCurrentLanguageId();
        PBQuestionBean questionBean = new PBQuestionBean();
        questionBean.setLang_type(now);
        questionBean.setType(getProductName());
        questionBean.setTag(search);
        mModel.requestQuestion(questionBean).compose(RxUtils
                .applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<PBQuestionEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(List<PBQuestionEntity> data) {
                        Logger.log("data = " + data);
                        mRootView.showItems(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError hands the failure to RxErrorHandler first. An
                        // ApiAesDecodeException also triggers CommonPresenter.aecDecode, and every
                        // error clears the list by passing null.
                        super.onError(t);
                        t.printStackTrace();
                        if (t instanceof ApiAesDecodeException) {
                            mCommonPresenter.aecDecode();
                        }

                        mRootView.showItems(null);

                    }
                });

    }

    // Maps the current product type and connected device to the product name sent with the question request.
    public String getProductName() {
        // The checks run from top to bottom and the first match wins, so their order matters. For
        // example, with product type 3, a device for which both isP50OrP80Device and isCurrentP81
        // are true yields P80. Product type 5 with KEY_NAME_BUSINESS_DEVICE_TYPE stored as 1 gives
        // PB40, while a missing key reads as 0 and gives PB20.
        int productType = CommonUtil.getInstance().getProductType();
        String name = "A4";
        if (productType == 5) {
            int type = PreferencesUtils.getInt("KEY_NAME_BUSINESS_DEVICE_TYPE", 0);
            if (type == 1) {
                name = "PB40";
            } else {
                name = "PB20";
            }
        } else if (productType == 2) {
            // Product types 2, 6, 1 and 4 each map to a fixed name without asking DeviceManager
            // which printer is connected.
            name = "A4";
        } else if (productType == 6) {
            name = "P90";
        } else if (productType == 1) {
            name = "L1";
        } else if (productType == 3) {
            // Product type 3 checks DeviceManager in this fixed order and falls back to A6 when no
            // check matches.
            if (DeviceManager.getInstance().isP50OrP80Device()) {
                name = "P80";
            } else if (DeviceManager.getInstance().isCurrentP81()) {
                name = "P81";
            } else if (DeviceManager.getInstance().isP82Connected()) {
                name = "P82";
            } else if (DeviceManager.getInstance().isP85OrP86Connected() ||
                    DeviceManager.getInstance().isP95Device()) {
                name = "P85";
            } else if (DeviceManager.getInstance().isA4OConnected()) {
                name = "A4O";
            } else if (DeviceManager.getInstance().isP40Device()) {
                name = "P4O";
            } else if (DeviceManager.getInstance().isCurrentA1Device()) {
                name = "P40";
            } else if (DeviceManager.getInstance().isP1Device()) {
                name = "A3X";
            } else if (DeviceManager.getInstance().isA2Device()) {
                name = "A2";
            } else if (DeviceManager.getInstance().isCurrentA40Series()) {
                name = "A4";
            } else if (DeviceManager.getInstance().isCurrentSupported()) {
                name = "A8";
            } else if (DeviceManager.getInstance().isA3Device()) {
                name = "A3";
            } else if (DeviceManager.getInstance().isA9sMaxConnected()) {
                name = "A9Max";
            } else {
                name = "A6";
            }
        } else if (productType == 4) {
            name = "C1";
        } else {
            // Any other product type, including 0, uses a shorter device check list that also ends
            // in A6. isA9Connected is only tested after isA9sMaxConnected, so a device for which
            // both are true yields A9Max.
            if (DeviceManager.getInstance().isP1Device()) {
                name = "A3X";
            } else if (DeviceManager.getInstance().isA2Device()) {
                name = "A2";
            } else if (DeviceManager.getInstance().isCurrentSupported()) {
                name = "A8";
            } else if (DeviceManager.getInstance().isA9sMaxConnected()) {
                name = "A9Max";
            } else if (DeviceManager.getInstance().isA9Connected()) {
                name = "A9";
            } else if (DeviceManager.getInstance().isA3Device()) {
                name = "A3";
            } else if (DeviceManager.getInstance().isA9sMaxConnected()) {
                name = "A9Max";
            } else {
                name = "A6";
            }
        }
        return name;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These four references are released after the base cleanup has run, so the destroyed
        // presenter no longer holds them.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
