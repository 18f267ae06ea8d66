/*
 * Gives one static setter per injectable WrongDraftPresenter field. The class is abstract and
 * cannot be instantiated directly. Direct writes work because the fields are package-private and
 * share this package.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets the four fields of a WrongDraftPresenter that are filled after construction.
 */
public abstract class WrongDraftPresenter_MembersInjector implements MembersInjector<WrongDraftPresenter> {
  /**
   * Stores the value as given, null included, replacing any earlier one.
   */
  public static void injectMErrorHandler(WrongDraftPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(WrongDraftPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(WrongDraftPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(WrongDraftPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
