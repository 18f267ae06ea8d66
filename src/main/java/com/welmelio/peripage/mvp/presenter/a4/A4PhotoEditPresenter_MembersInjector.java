/*
 * Assigns four fields of an existing A4PhotoEditPresenter. injectMembers reads one value from each
 * provider and passes it to a static setter. A4PhotoEditPresenter_Factory.get() reuses those
 * static setters, so a presenter gets the same field values whichever path injects it. The
 * presenter must already be constructed.
 */
package com.welmelio.peripage.mvp.presenter.a4;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class A4PhotoEditPresenter_MembersInjector implements MembersInjector<A4PhotoEditPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public A4PhotoEditPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  /**
   * Returns the injector through its MembersInjector interface; otherwise it is identical to the
   * constructor.
   */
  public static MembersInjector<A4PhotoEditPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new A4PhotoEditPresenter_MembersInjector(
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  @Override
  public void injectMembers(A4PhotoEditPresenter instance) {
    // Each call asks the providers again, so repeating injection on one presenter replaces all
    // four fields with the values the providers return then.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  public static void injectMErrorHandler(
      A4PhotoEditPresenter instance, RxErrorHandler mErrorHandler) {
    // Plain field assignment with no checks; a null value is stored as is, and the other setters
    // work the same way.
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(A4PhotoEditPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(A4PhotoEditPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(A4PhotoEditPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
