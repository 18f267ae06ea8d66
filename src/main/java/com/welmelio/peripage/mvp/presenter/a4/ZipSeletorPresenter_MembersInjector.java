/*
 * Static setters used by ZipSeletorPresenter_Factory after construction, one for each
 * package-private field of ZipSeletorPresenter, including mCommonPresenter besides the four
 * framework references. Each writes the value as given with no null check. The class is abstract
 * and all its methods are static, so it is used without an instance.
 */
package com.welmelio.peripage.mvp.presenter.a4;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets the four fields of a ZipSeletorPresenter that are filled after construction.
 */
public abstract class ZipSeletorPresenter_MembersInjector implements MembersInjector<ZipSeletorPresenter> {
  public static void injectMErrorHandler(ZipSeletorPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(ZipSeletorPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(ZipSeletorPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(ZipSeletorPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  /**
   * Sets the CommonPresenter reference that the selector presenter holds beside its framework
   * fields.
   */
  public static void injectMCommonPresenter(ZipSeletorPresenter instance, CommonPresenter mCommonPresenter) {
    instance.mCommonPresenter = mCommonPresenter;
  }
}
