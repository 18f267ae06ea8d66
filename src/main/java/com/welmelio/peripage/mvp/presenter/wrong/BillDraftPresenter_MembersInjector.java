/*
 * Gives BillDraftPresenter_Factory four static setters, one for each injected field. The class is
 * abstract and cannot be instantiated directly, so these static methods are how it is used.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets the four fields of a BillDraftPresenter that are filled after construction.
 */
public abstract class BillDraftPresenter_MembersInjector implements MembersInjector<BillDraftPresenter> {
  /**
   * Each setter only assigns, so a null argument leaves the field null.
   */
  public static void injectMErrorHandler(BillDraftPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(BillDraftPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(BillDraftPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(BillDraftPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
