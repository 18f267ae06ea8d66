/*
 * Sets the four framework fields on a BusinessLabelTempHomePresenter once it exists. Four
 * providers are stored at construction, either directly or via the static create method.
 * injectMembers then draws one value from each, in the order error handler, application, image
 * loader, app manager, and writes it through a static setter. The factory for this presenter uses
 * the same static setters, so changing one affects both routes that wire the presenter.
 */
package com.welmelio.peripage.mvp.presenter.businessLabel;

import android.app.Application;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

public final class BusinessLabelTempHomePresenter_MembersInjector implements MembersInjector<BusinessLabelTempHomePresenter> {
  /**
   * Providers are kept rather than resolved values, so each injection asks them again.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public BusinessLabelTempHomePresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  public static MembersInjector<BusinessLabelTempHomePresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new BusinessLabelTempHomePresenter_MembersInjector(
        mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  @Override
  public void injectMembers(BusinessLabelTempHomePresenter instance) {
    // A null presenter fails at the first setter with a NullPointerException, after that provider
    // has already been called.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * Direct assignment with no checks; a null value is stored as is.
   */
  public static void injectMErrorHandler(
      BusinessLabelTempHomePresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(BusinessLabelTempHomePresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(BusinessLabelTempHomePresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(BusinessLabelTempHomePresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
