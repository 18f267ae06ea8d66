/*
 * Keeps the model and TextEditView view through BasePresenter plus four objects set by
 * TextEditPresenter_Factory. Its one action, findTextPrintAll, sets the enabled look of a view
 * passed in by the caller from whether PrintRecordDao reports any stored data. onDestroy runs the
 * base teardown and then clears the four objects.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;
import android.widget.ImageView;

import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.storage.PrintRecordDao;
import contract.TextEditModel;
import contract.TextEditView;

/**
 * Presenter of the text drafts tab.
 */
public class TextEditPresenter extends BasePresenter<TextEditModel, TextEditView> {

    /**
     * Package access lets TextEditPresenter_MembersInjector write these fields. They are null
     * until it does.
     */
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;

    public TextEditPresenter(TextEditModel model, TextEditView rootView) {
        super(model, rootView);
    }

    /**
     * The host's edit action is usable only while any text draft is stored: full alpha and
     * clickable then, 30% alpha and disabled otherwise.
     */
    public void findTextPrintAll(ImageView actionView) {
        // A null view is ignored, so calling before the view is bound does nothing.
        if (actionView == null) {
            return;
        }
        // The store is asked again on every call and nothing is cached. After the last draft is
        // removed, the view keeps alpha 1 and stays clickable until this method runs again.
        if (PrintRecordDao.getInstance().hasAnyData()) {
            actionView.setAlpha(1f);
            actionView.setClickable(true);
        } else {
            actionView.setAlpha(0.3f);
            actionView.setClickable(false);
        }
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
