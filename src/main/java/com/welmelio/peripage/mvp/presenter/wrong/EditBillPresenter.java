/*
 * Ties an EditBillModel to an EditBillView and relays soft keyboard show and hide events from the
 * view's activity back to that view.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.welmelio.peripage.util.KeyboardUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import contract.EditBillModel;
import contract.EditBillView;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class EditBillPresenter extends BasePresenter<EditBillModel, EditBillView> {

    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;

    public EditBillPresenter(EditBillModel model, EditBillView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Each call registers a new KeyboardUtils listener on the activity the view returns, and
     * forwards the reported height unchanged to keyBoardShow or keyBoardHide. It needs mRootView
     * to be set, since it reads the activity from it.
     */
    public void setSoftKeyListener() {
        KeyboardUtils.watch( mRootView.getEditBillActivity(), new KeyboardUtils.KeyboardListener() {
            @Override
            public void keyBoardShow(final int height) {
                mRootView.keyBoardShow(height);
            }

            @Override
            public void keyBoardHide(final int height) {
                mRootView.keyBoardHide(height);
            }
        });
    }


}
