/*
 * Injects the error handler, application, image loader and app manager into a
 * BusinessLabelTempPresenter that has already been constructed. Four providers are captured when
 * the injector is made. injectMembers fetches one value from each, in a fixed order, and writes it
 * via the matching static setter. BusinessLabelTempPresenter_Factory calls these static setters
 * directly, so the field assignments here are shared by both ways the presenter is wired.
 */
package com.welmelio.peripage.mvp.presenter.businessLabel;

import android.app.Application;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

public final class BusinessLabelTempPresenter_MembersInjector implements MembersInjector<BusinessLabelTempPresenter> {
  /**
   * Stored as providers so each injectMembers call resolves the values anew.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public BusinessLabelTempPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  public static MembersInjector<BusinessLabelTempPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new BusinessLabelTempPresenter_MembersInjector(
        mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  @Override
  public void injectMembers(BusinessLabelTempPresenter instance) {
    // A null instance makes the first setter throw a NullPointerException, after its provider has
    // already been asked for a value.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * Writes the package-private field directly. Both this injector and the factory depend on that
   * field keeping its name and visibility.
   */
  public static void injectMErrorHandler(
      BusinessLabelTempPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(BusinessLabelTempPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(BusinessLabelTempPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(BusinessLabelTempPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
