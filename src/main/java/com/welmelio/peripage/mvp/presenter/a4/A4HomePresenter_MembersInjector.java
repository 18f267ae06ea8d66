/*
 * Sets the four field dependencies on an existing A4HomePresenter. injectMembers() pulls one value
 * from each stored provider and passes it to the matching static setter.
 * A4HomePresenter_Factory.get() calls those same setters directly, so both routes assign in the
 * order error handler, application, image loader, app manager.
 */
package com.welmelio.peripage.mvp.presenter.a4;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import com.jess.arms.http.imageloader.ImageLoader;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

public final class A4HomePresenter_MembersInjector
    implements MembersInjector<A4HomePresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;
  private final Provider<AppManager> mAppManagerProvider;
  public A4HomePresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }
  public static MembersInjector<A4HomePresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new A4HomePresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }
  /**
   * Replaces the current values with fresh ones from the providers, which refills the fields that
   * A4HomePresenter.onDestroy sets to null. What a provider returns is written without any null
   * check.
   */
  @Override
  public void injectMembers(A4HomePresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }
  /**
   * These setters write the presenter's default-access fields directly, which works only while
   * this class and A4HomePresenter share a package.
   */
  public static void injectMErrorHandler(
      A4HomePresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
  public static void injectMApplication(A4HomePresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
  public static void injectMImageLoader(A4HomePresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }
  public static void injectMAppManager(A4HomePresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
