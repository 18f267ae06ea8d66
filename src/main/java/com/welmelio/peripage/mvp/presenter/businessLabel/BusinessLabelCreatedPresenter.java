/*
 * Presenter for the label creation screen. It looks up paper sizes in a shared repository and
 * forwards soft-keyboard visibility changes to its PrintProgressView. getPaperSizeData returns
 * whatever the repository singleton finds for a paper type id. setSoftKeyListener registers a
 * listener that reports show or hide together with a height. onDestroy clears the injected
 * collaborators after the base teardown.
 */
package com.welmelio.peripage.mvp.presenter.businessLabel;

import android.app.Activity;
import android.app.Application;

import com.welmelio.peripage.mvp.model.entity.BusinessLabelPaperSizeEntity;
import com.welmelio.peripage.util.KeyboardUtils;
import com.jess.arms.mvp.BasePresenter;

import java.util.List;

import app.storage.BusinessLabelPaperSizeRepository;

import contract.ConfigModel;
import contract.PrintProgressView;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

public class BusinessLabelCreatedPresenter extends BasePresenter<ConfigModel, PrintProgressView> {
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;

    public BusinessLabelCreatedPresenter(ConfigModel model, PrintProgressView rootView) {
        super(model, rootView);
    }

    public List<BusinessLabelPaperSizeEntity> getPaperSizeData(int id) {
        // Nothing is cached here; each call queries the repository singleton again for the given
        // id.
        return BusinessLabelPaperSizeRepository.getInstance().findByPaperType(id);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void setSoftKeyListener(Activity activity) {
        // The keyboard listener reads mRootView when a callback fires, not when it is registered.
        KeyboardUtils.watch(activity, new KeyboardUtils.KeyboardListener() {
            @Override
            public void keyBoardShow(int height) {
                // Both callbacks pass the height through unchanged, so only the boolean
                // distinguishes show from hide.
                mRootView.updateState(true, height);
            }

            @Override
            public void keyBoardHide(int height) {
                mRootView.updateState(false, height);
            }
        });
    }
}
