/*
 * Shows the templates stored on this device: getLocalBills reads them from the BillRepository
 * singleton, not from the injected model, and passes the list to the view unchanged. The injected
 * fields are only held here and are cleared in onDestroy.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.welmelio.peripage.mvp.model.entity.BillInfoEntity;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.storage.BillRepository;
import contract.LocalBillModel;
import contract.LocalBillView;

/**
 * Presenter of the local template tab: the templates saved on this device.
 */
public class LocalBillPresenter extends BasePresenter<LocalBillModel, LocalBillView> {

    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;

    public LocalBillPresenter(LocalBillModel model, LocalBillView rootView) {
        super(model, rootView);
    }

    /**
     * Reads the locally saved templates, newest first, and hands them to the tab.
     */
    public void getLocalBills() {
        // The read runs synchronously on the calling thread with no Rx scheduling, so the caller
        // waits for it and the list reaches the view on that same thread.
        List<BillInfoEntity> bills = BillRepository.getInstance().findAllBillInfo();
        mRootView.showLocalBills(bills);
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
