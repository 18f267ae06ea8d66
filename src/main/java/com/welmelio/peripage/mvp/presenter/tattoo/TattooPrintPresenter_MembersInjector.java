/*
 * Sets four dependencies on a TattooPrintPresenter that already exists, by assigning its fields
 * directly. The constructor and create only store one Provider per dependency. injectMembers asks
 * each provider for a value at call time and passes it to the matching static helper, which writes
 * exactly one field. A caller that already holds the values can use those static helpers without
 * building an injector. Nothing is checked for null, so whatever a provider returns is stored as
 * is.
 */
package com.welmelio.peripage.mvp.presenter.tattoo;

import android.app.Application;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

public final class TattooPrintPresenter_MembersInjector implements MembersInjector<TattooPrintPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public TattooPrintPresenter_MembersInjector(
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
   * Same as calling the constructor, but the result is typed as the MembersInjector interface. No
   * provider is read here.
   */
  public static MembersInjector<TattooPrintPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new TattooPrintPresenter_MembersInjector(
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Fields are written in a fixed order: error handler, application, image loader, app manager.
   * Each provider's get() runs once per call. Calling this again re-reads every provider and
   * overwrites all four fields.
   */
  @Override
  public void injectMembers(TattooPrintPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * Direct assignment, so these fields must be visible from this package. No other state of the
   * presenter is touched.
   */
  public static void injectMErrorHandler(
      TattooPrintPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(
      TattooPrintPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(
      TattooPrintPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(
      TattooPrintPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
