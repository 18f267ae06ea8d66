/*
 * Static setters that write LabelEditPresenter's four fields directly. The class is abstract and
 * declares no instance methods, so callers such as LabelEditPresenter_Factory use only these
 * static methods. Because the fields are written without accessors, they must stay visible to this
 * package.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets the four fields of a LabelEditPresenter that are filled after construction.
 */
public abstract class LabelEditPresenter_MembersInjector implements MembersInjector<LabelEditPresenter> {
  /**
   * Each setter stores the value exactly as given, null included.
   */
  public static void injectMErrorHandler(LabelEditPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(LabelEditPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(LabelEditPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(LabelEditPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
