/*
 * Offers one static setter per injectable field of WebQRScanPresenter. The class is abstract, so
 * callers use the static methods rather than an instance. It can write the fields directly because
 * they are package-private in the same package.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets the four fields of a WebQRScanPresenter that are filled after construction.
 */
public abstract class WebQRScanPresenter_MembersInjector implements MembersInjector<WebQRScanPresenter> {
  /**
   * Overwrites any previous value, and stores null as given.
   */
  public static void injectMErrorHandler(WebQRScanPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(WebQRScanPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(WebQRScanPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(WebQRScanPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
