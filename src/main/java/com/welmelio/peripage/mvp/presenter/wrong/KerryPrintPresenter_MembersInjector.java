/*
 * Holds the static setters that KerryPrintPresenter_Factory calls after it constructs a presenter.
 * The class is abstract, so its members are used through these static methods rather than through
 * an instance.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets the four fields of a KerryPrintPresenter that are filled after construction.
 */
public abstract class KerryPrintPresenter_MembersInjector implements MembersInjector<KerryPrintPresenter> {
  /**
   * Each setter writes the presenter's field directly, with no null check, so a null argument is
   * simply stored.
   */
  public static void injectMErrorHandler(KerryPrintPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(KerryPrintPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(KerryPrintPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(KerryPrintPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
