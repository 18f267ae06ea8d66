/*
 * Loads account bill lists one batch at a time for a list view and keeps a counter between calls.
 * getMoreBills builds a request from the counter and sends it through the model on the schedulers
 * set up for the view. The counter advances only after a non-empty result has been shown. Errors
 * go to the shared RxErrorHandler first, and a decryption failure is passed on to the view's
 * presenter.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.welmelio.peripage.http.ApiAesDecodeException;
import com.welmelio.peripage.http.RxUtils;
import com.welmelio.peripage.mvp.model.entity.BillInfoEntity;
import com.welmelio.peripage.mvp.model.entity.request.BillInfoBean;
import com.jess.arms.mvp.BasePresenter;

import log.Logger;

import java.util.List;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import com.jess.arms.integration.AppManager;

import contract.BillInfoModel;
import contract.FragmentListView;

/***
 *云打印账户账单信息：
 */
public class CloudBillPresenter extends BasePresenter<BillInfoModel, FragmentListView> {

    /**
     * Left package-private and unset by the constructor so the members injector can fill them
     * after construction; they are null until then and again after onDestroy.
     */
    AppManager mAppManager;
    RxErrorHandler mErrorHandler;
    ImageLoader mImageLoader;
    Application mApplication;

    /**
     * Starts at the int default 0, is reset to 0 by a refresh, and gains 1 for each non-empty
     * result. For example, a refresh sends 0, a success moves the counter to 1, and the next call
     * sends 1.
     */
    private int mPageNum;

    public CloudBillPresenter(BillInfoModel model, FragmentListView rootView) {
        super(model,rootView);
    }

    public void getMoreBills(boolean isRefresh) {
        if (isRefresh){
            mPageNum = 0;
        }
        BillInfoBean bean = new BillInfoBean();
        bean.setPer_page(mPageNum);
        mModel.requestBill(bean)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<BillInfoEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(List<BillInfoEntity> list) {
                        // A null or empty list ends loading without touching the view and without
                        // advancing the counter, so the same value is sent again on the next call.
                        if(null == list || list.size() <= 0){
                            Logger.log("getBillData failed");
                            return;
                        }
                        mPageNum ++;
                        mRootView.showList(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Lets the RxErrorHandler deal with the error before the decryption case
                        // is checked.
                        super.onError(e);
                        e.printStackTrace();
                        if(e instanceof ApiAesDecodeException){
                            mRootView.getPresenter().aecDecode();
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
