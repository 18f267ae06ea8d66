/*
 * Holds the static setters that BillPresenter_Factory calls once the presenter is built, one for
 * each of the four injected fields. The class is abstract and cannot be instantiated directly, so
 * these static methods are how it is used.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets the four fields of a BillPresenter that are filled after construction.
 */
public abstract class BillPresenter_MembersInjector implements MembersInjector<BillPresenter> {
  /**
   * A plain assignment with no check, so passing null clears the field.
   */
  public static void injectMErrorHandler(BillPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(BillPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(BillPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(BillPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
