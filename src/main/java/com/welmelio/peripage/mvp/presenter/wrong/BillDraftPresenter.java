/*
 * Gives its view the saved template drafts by reading them from the BillRepository singleton. It
 * also holds four framework objects that BillDraftPresenter_Factory sets after construction and
 * onDestroy clears.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.welmelio.peripage.mvp.model.entity.BillDraftInfoEntity;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.storage.BillRepository;
import contract.BillDraftModel;
import contract.BillDraftView;

/**
 * Presenter of the template drafts screen.
 */
public class BillDraftPresenter extends BasePresenter<BillDraftModel, BillDraftView> {

    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;

    public BillDraftPresenter(BillDraftModel model, BillDraftView rootView) {
        super(model, rootView);
    }

    /**
     * The saved template drafts, newest first, each with its template attached.
     */
    public List<BillDraftInfoEntity> getDraftList() {
        // Runs on the calling thread and reads straight from the repository, not through the
        // BillDraftModel passed to the constructor. It returns whatever findAllDrafts returns,
        // with no filtering here.
        return BillRepository.getInstance().findAllDrafts();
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
