/*
 * Assigns the error handler, application, image loader and app manager fields of a
 * BusinessLabelShapePresenter after its constructor has run. The constructor stores four
 * providers. injectMembers pulls one value from each, in a fixed order, and routes it through a
 * matching static setter. BusinessLabelShapePresenter_Factory calls those same static setters
 * directly after constructing the presenter, so both paths write the fields identically.
 */
package com.welmelio.peripage.mvp.presenter.businessLabel;

import android.app.Application;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

public final class BusinessLabelShapePresenter_MembersInjector implements MembersInjector<BusinessLabelShapePresenter> {
  /**
   * Held as providers so each injection pass gets whatever value the provider supplies at that
   * moment.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public BusinessLabelShapePresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  public static MembersInjector<BusinessLabelShapePresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new BusinessLabelShapePresenter_MembersInjector(
        mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  @Override
  public void injectMembers(BusinessLabelShapePresenter instance) {
    // Order matters only in that an exception from a later provider leaves the earlier fields
    // already assigned.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * The setter writes straight into the package-private field. Renaming or hiding that field on
   * the presenter breaks both this injector and the factory.
   */
  public static void injectMErrorHandler(
      BusinessLabelShapePresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(BusinessLabelShapePresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(BusinessLabelShapePresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(BusinessLabelShapePresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
