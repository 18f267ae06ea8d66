/*
 * Static setters that each write one package-access field of a TextImportPresenter.
 * TextImportPresenter_Factory.get() calls all four directly after construction. The class is
 * abstract and cannot be instantiated, so its static methods are called without an instance.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets the four fields of a TextImportPresenter that are filled after construction.
 */
public abstract class TextImportPresenter_MembersInjector implements MembersInjector<TextImportPresenter> {
  /**
   * There is no null check: a null value is simply stored, and a null instance throws
   * NullPointerException.
   */
  public static void injectMErrorHandler(TextImportPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(TextImportPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(TextImportPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(TextImportPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
