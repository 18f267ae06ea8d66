package com.welmelio.peripage.mvp.presenter;

import android.app.Application;

import id.a_2;

import l8.c_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import o8.d_2;

import tc.b_2;

/**
 * Assigns the four non-constructor fields of TutorialFirstPresenter. It writes the package-private
 * fields directly, so it must stay in the presenter's package.
 */
public final class TutorialFirstPresenter_MembersInjector implements b_2 {
  private final a_2 mErrorHandlerProvider;

  private final a_2 mApplicationProvider;

  private final a_2 mImageLoaderProvider;

  private final a_2 mAppManagerProvider;

  public TutorialFirstPresenter_MembersInjector(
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
    return new TutorialFirstPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Untyped entry point. Any argument that is not a TutorialFirstPresenter causes a
   * ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((TutorialFirstPresenter) instance);
  }

  /**
   * Requests a value from each provider on every call and overwrites whatever was set before.
   */
  public void injectMembers(TutorialFirstPresenter instance) {
    injectMErrorHandler(instance, (RxErrorHandler) mErrorHandlerProvider.get());
    injectMApplication(instance, (Application) mApplicationProvider.get());
    injectMImageLoader(instance, (c_2) mImageLoaderProvider.get());
    injectMAppManager(instance, (d_2) mAppManagerProvider.get());
  }

  /**
   * The factory calls these static setters too, so any change here applies to both ways of
   * creating the presenter.
   */
  public static void injectMErrorHandler(TutorialFirstPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(TutorialFirstPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(TutorialFirstPresenter instance, c_2 mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(TutorialFirstPresenter instance, d_2 mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
