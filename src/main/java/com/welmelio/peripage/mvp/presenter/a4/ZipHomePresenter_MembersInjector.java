/*
 * Static setters that the factory calls after constructing a ZipHomePresenter, one for each
 * package-private field. Each stores the value exactly as given, and since the class is abstract
 * and its methods static, no instance is needed.
 */
package com.welmelio.peripage.mvp.presenter.a4;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets the four fields of a ZipHomePresenter that are filled after construction.
 */
public abstract class ZipHomePresenter_MembersInjector implements MembersInjector<ZipHomePresenter> {
  /**
   * There is no check: a null handler is stored as it is.
   */
  public static void injectMErrorHandler(ZipHomePresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(ZipHomePresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(ZipHomePresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(ZipHomePresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
