package com.welmelio.peripage.mvp.presenter;

import android.app.Application;

import id.a_2;

import l8.c_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import o8.d_2;

import tc.b_2;

/**
 * Sets the four non-constructor fields of SelectDevicePresenter by assigning the package-private
 * fields directly. This requires the injector to stay in the same package as the presenter.
 */
public final class SelectDevicePresenter_MembersInjector implements b_2 {
  private final a_2 mErrorHandlerProvider;

  private final a_2 mApplicationProvider;

  private final a_2 mImageLoaderProvider;

  private final a_2 mAppManagerProvider;

  public SelectDevicePresenter_MembersInjector(
      a_2 mErrorHandlerProvider,
      a_2 mApplicationProvider,
      a_2 mImageLoaderProvider,
      a_2 mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  public static b_2 create(
      a_2 mErrorHandlerProvider,
      a_2 mApplicationProvider,
      a_2 mImageLoaderProvider,
      a_2 mAppManagerProvider) {
    return new SelectDevicePresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Untyped entry point. Passing anything that is not a SelectDevicePresenter throws a
   * ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((SelectDevicePresenter) instance);
  }

  /**
   * Calls every provider anew on each injection, then overwrites any values set earlier.
   */
  public void injectMembers(SelectDevicePresenter instance) {
    injectMErrorHandler(instance, (RxErrorHandler) mErrorHandlerProvider.get());
    injectMApplication(instance, (Application) mApplicationProvider.get());
    injectMImageLoader(instance, (c_2) mImageLoaderProvider.get());
    injectMAppManager(instance, (d_2) mAppManagerProvider.get());
  }

  /**
   * The static setters are shared with the factory, so changing a field name affects both creation
   * paths.
   */
  public static void injectMErrorHandler(SelectDevicePresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(SelectDevicePresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(SelectDevicePresenter instance, c_2 mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(SelectDevicePresenter instance, d_2 mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
