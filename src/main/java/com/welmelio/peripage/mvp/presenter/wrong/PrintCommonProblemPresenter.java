/*
 * Loads the list of common print problems for the current app language and passes it to the page.
 * The presenter registers itself on the page's lifecycle in onStart, and the lifecycle's create
 * event then calls getProblemList. The model's result goes to showTasks, or on failure to the
 * error handler and then to refresh. onDestroy unregisters the presenter before the base teardown
 * runs.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.welmelio.peripage.http.RxUtils;
import com.welmelio.peripage.mvp.model.entity.request.CommonEasyEntity;
import com.welmelio.peripage.util.LanguageManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.List;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import com.jess.arms.integration.AppManager;

import contract.IPrintCommonProblemModel;
import contract.PrintCommonProblemView;

/**
 * Presenter of the common print problems page: once the page is created it loads the problem list
 * (api/doc/question) and hands it to the page.
 */
public class PrintCommonProblemPresenter extends BasePresenter<IPrintCommonProblemModel, PrintCommonProblemView> implements LifecycleObserver {
    RxErrorHandler mErrorHandler;
    AppManager mAppManager;
    ImageLoader mImageLoader;
    Application mApplication;

    public PrintCommonProblemPresenter(IPrintCommonProblemModel model, PrintCommonProblemView rootView) {
        super(model, rootView);
    }

    /**
     * Runs from the constructor; the page's create event arrives after injection has finished.
     */
    @Override
    public void onStart() {
        // A view that is not a LifecycleOwner is never observed, so for that view the list is
        // loaded only if getProblemList is called by hand.
        if (mRootView instanceof LifecycleOwner) {
            ((LifecycleOwner) mRootView).getLifecycle().addObserver(this);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        // Loading here rather than in onStart matters: onStart runs before the factory sets
        // mErrorHandler, which the subscriber below needs.
        getProblemList();
    }

    /**
     * 常见打印问题
     */
    public void getProblemList() {
        CommonEasyEntity entity = new CommonEasyEntity();
        // The language id is sent with the request, so each request carries the language in use at
        // the time of the call.
        entity.setLang_type(LanguageManager.getInstance().getCurrentLanguageId());
        mModel.requestCommon(entity)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<List>(mErrorHandler) {
                    @Override
                    public void onNext(List problems) {
                        mRootView.showTasks(problems);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError hands the error to mErrorHandler first; refresh is called
                        // on the view only for failures, never after a successful load.
                        super.onError(t);
                        t.printStackTrace();
                        mRootView.refresh();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Removed before the base teardown, while mRootView still refers to the page.
        if (mRootView instanceof LifecycleOwner) {
            ((LifecycleOwner) mRootView).getLifecycle().removeObserver(this);
        }
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
