/*
 * Static setters that each write one package-access field of a TemplatePresenter.
 * TemplatePresenter_Factory.get() calls all four right after construction. The class is abstract
 * and cannot itself be instantiated, so its static methods are called without an instance.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets the four fields of a TemplatePresenter that are filled after construction.
 */
public abstract class TemplatePresenter_MembersInjector implements MembersInjector<TemplatePresenter> {
  /**
   * No null check is made: a null argument is stored as it is, and a null instance throws
   * NullPointerException.
   */
  public static void injectMErrorHandler(TemplatePresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(TemplatePresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(TemplatePresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(TemplatePresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
