/*
 * Backs the business cooperation page with two actions. getBusinessAd asks the model for the
 * cooperation entity in the current language and hands a non-null result to the view. onCopyText
 * puts a line on the clipboard through CommonUtil and confirms with a toast. Request errors go to
 * the injected RxErrorHandler, and both actions rely on fields the factory sets after
 * construction.
 */
package com.welmelio.peripage.mvp.presenter.businessLabel;

import android.app.Application;

import com.welmelio.peripage.R;
import com.welmelio.peripage.http.RxUtils;
import com.welmelio.peripage.mvp.model.entity.BusinessCooperationEntity;
import com.welmelio.peripage.mvp.model.entity.request.BusinessCooperationBean;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.LanguageManager;
import com.welmelio.peripage.util.ToastUtils;
import com.jess.arms.mvp.BasePresenter;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import com.jess.arms.integration.AppManager;

import contract.BusinessCooperationModel;
import contract.BusinessCooperationView;

/**
 * Presenter of the business cooperation page: loads the cooperation advert when the page was not
 * given one, and copies a contact line.
 */
public class BusinessCooperationPresenter extends BasePresenter<BusinessCooperationModel, BusinessCooperationView> {
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;

    public BusinessCooperationPresenter(BusinessCooperationModel model, BusinessCooperationView rootView) {
        super(model, rootView);
    }

    /**
     * 商务合作广告
     */
    public void getBusinessAd() {
        // The request carries only the current language id.
        BusinessCooperationBean bean = new BusinessCooperationBean();
        bean.setLang_type(LanguageManager.getInstance().getCurrentLanguageId());
        mModel.getBusinessCooperation(bean)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BusinessCooperationEntity>(mErrorHandler) {
                    @Override
                    public void onNext(BusinessCooperationEntity data) {
                        // A null entity is skipped, so the view keeps whatever it showed before.
                        if (data != null) {
                            mRootView.showBusinessCooperation(data);
                        }
                    }
                });
    }

    /**
     * Copies a contact line to the clipboard and says so.
     */
    public void onCopyText(String text) {
        // The toast appears only when the copy reports success; a failed copy gives no message.
        if (CommonUtil.getInstance().copyToClipboard(mApplication, text)) {
            ToastUtils.showText(mApplication.getString(R.string.success));
        }
    }

    @Override
    public void onDestroy() {
        // Clears the framework fields after the base cleanup; onCopyText reads mApplication, so it
        // must run before onDestroy.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
