/*
 * Fills the five dependency fields of a CheckWifiTypePresenter after it has been built, pulling
 * each value from its own Provider. The instance method injectMembers reads every provider once
 * and hands each result to a static setter. A factory that has already constructed the presenter
 * can call those static setters on their own. The providers are raw, so each value is cast to the
 * field's type, and a provider bound to the wrong type fails with ClassCastException at injection
 * time.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

/**
 * Holds no state besides the providers, so one injector can serve any number of presenter
 * instances, and each injectMembers call asks the providers again.
 */
public final class CheckWifiTypePresenter_MembersInjector implements MembersInjector {
  private final Provider mErrorHandlerProvider;
  private final Provider mApplicationProvider;
  private final Provider mImageLoaderProvider;
  private final Provider mAppManagerProvider;
  private final Provider mCommonPresenterProvider;

  public CheckWifiTypePresenter_MembersInjector(Provider mErrorHandlerProvider,
      Provider mApplicationProvider,
      Provider mImageLoaderProvider,
      Provider mAppManagerProvider,
      Provider mCommonPresenterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mCommonPresenterProvider = mCommonPresenterProvider;
  }

  public static MembersInjector create(Provider mErrorHandlerProvider,
      Provider mApplicationProvider,
      Provider mImageLoaderProvider,
      Provider mAppManagerProvider,
      Provider mCommonPresenterProvider) {
    return new CheckWifiTypePresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mCommonPresenterProvider);
  }

  public void injectMembers(Object instance) {
    // Entry point from the untyped MembersInjector interface; passing anything other than a
    // CheckWifiTypePresenter throws ClassCastException here.
    injectMembers((CheckWifiTypePresenter) instance);
  }

  public void injectMembers(CheckWifiTypePresenter instance) {
    // Fields are set in a fixed order, error handler first and common presenter last; a provider
    // that throws leaves the earlier fields set and the later ones untouched.
    injectMErrorHandler(instance, (RxErrorHandler) mErrorHandlerProvider.get());
    injectMApplication(instance, (Application) mApplicationProvider.get());
    injectMImageLoader(instance, (ImageLoader) mImageLoaderProvider.get());
    injectMAppManager(instance, (AppManager) mAppManagerProvider.get());
    injectMCommonPresenter(instance, (CommonPresenter) mCommonPresenterProvider.get());
  }

  public static void injectMErrorHandler(CheckWifiTypePresenter instance,
      RxErrorHandler mErrorHandler) {
    // Writes the field directly, which requires the field to be non-private and visible from this
    // package.
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(CheckWifiTypePresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(CheckWifiTypePresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(CheckWifiTypePresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMCommonPresenter(CheckWifiTypePresenter instance,
      CommonPresenter mCommonPresenter) {
    instance.mCommonPresenter = mCommonPresenter;
  }
}
