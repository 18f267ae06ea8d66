/*
 * Static setters, each writing one of the four dependencies into a given
 * FontStoreSettingPresenter's field. Each is a single assignment, so calling one again simply
 * overwrites the earlier value.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static setters that FontStoreSettingPresenter_Factory uses to fill the presenter's fields.
 */
public final class FontStoreSettingPresenter_MembersInjector {

  /**
   * The private constructor means no instance can be created from outside; the class only holds
   * static methods.
   */
  private FontStoreSettingPresenter_MembersInjector() {
  }

  public static void injectMErrorHandler(FontStoreSettingPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(FontStoreSettingPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(FontStoreSettingPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(FontStoreSettingPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
