/*
 * Static setters that each write one package-access field of a TextEditPresenter.
 * TextEditPresenter_Factory.get() calls all four straight after construction. Being abstract, the
 * class is never instantiated itself; only its static methods are called.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets the four fields of a TextEditPresenter that are filled after construction.
 */
public abstract class TextEditPresenter_MembersInjector implements MembersInjector<TextEditPresenter> {
  /**
   * No check is made: a null value is stored as it is, and a null instance throws
   * NullPointerException.
   */
  public static void injectMErrorHandler(TextEditPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(TextEditPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(TextEditPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(TextEditPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
