/*
 * Assigns the four injected fields of an existing WrongExtrapolationPresenter. injectMembers
 * fetches one value per provider and passes it to the matching static setter.
 * WrongExtrapolationPresenter_Factory calls the same setters directly after construction, so both
 * paths write the same fields in the same order.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

public final class WrongExtrapolationPresenter_MembersInjector
    implements MembersInjector<WrongExtrapolationPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Stores the providers as given; nothing is fetched from them until injectMembers runs.
   */
  public WrongExtrapolationPresenter_MembersInjector(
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
   * Same result as the constructor, returned as the MembersInjector interface type.
   */
  public static MembersInjector<WrongExtrapolationPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new WrongExtrapolationPresenter_MembersInjector(
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  @Override
  public void injectMembers(WrongExtrapolationPresenter instance) {
    // Fetch and assign alternate field by field, so an exception from one provider leaves the
    // fields after it untouched.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * Direct field write with no check; null clears the field and a repeated call overwrites it.
   */
  public static void injectMErrorHandler(
      WrongExtrapolationPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  /**
   * This is the field both request methods of the presenter read to build the device header.
   */
  public static void injectMApplication(WrongExtrapolationPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(
      WrongExtrapolationPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(
      WrongExtrapolationPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
