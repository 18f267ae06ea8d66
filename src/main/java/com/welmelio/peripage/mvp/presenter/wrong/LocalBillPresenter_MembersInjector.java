/*
 * Static setters that LocalBillPresenter_Factory uses to complete a LocalBillPresenter after
 * construction. The class is abstract, so it is never instantiated. It writes the presenter's
 * fields directly, which ties it to the presenter's package.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets the four fields of a LocalBillPresenter that are filled after construction.
 */
public abstract class LocalBillPresenter_MembersInjector implements MembersInjector<LocalBillPresenter> {
  /**
   * Stores the value without checks; passing null simply clears the field.
   */
  public static void injectMErrorHandler(LocalBillPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(LocalBillPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(LocalBillPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(LocalBillPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
