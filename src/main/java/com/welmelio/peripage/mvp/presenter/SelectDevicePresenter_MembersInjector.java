/*
 * Fills the four non-constructor fields of an existing SelectDevicePresenter from providers.
 * injectMembers takes one value from each provider per call and assigns it through the static
 * inject methods; the factory also calls those methods directly when it builds a presenter.
 * Calling injectMembers again replaces all four fields with whatever the providers return at that
 * time.
 */
package com.welmelio.peripage.mvp.presenter;

import android.app.Application;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

public final class SelectDevicePresenter_MembersInjector implements MembersInjector {
  /**
   * Stored unchecked; the values are cast only when injectMembers runs.
   */
  private final Provider mErrorHandlerProvider;

  private final Provider mApplicationProvider;

  private final Provider mImageLoaderProvider;

  private final Provider mAppManagerProvider;

  public SelectDevicePresenter_MembersInjector(
      Provider mErrorHandlerProvider,
      Provider mApplicationProvider,
      Provider mImageLoaderProvider,
      Provider mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  public static MembersInjector create(
      Provider mErrorHandlerProvider,
      Provider mApplicationProvider,
      Provider mImageLoaderProvider,
      Provider mAppManagerProvider) {
    return new SelectDevicePresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Untyped overload that casts to SelectDevicePresenter. Any other object raises a
   * ClassCastException before any field is touched.
   */
  public void injectMembers(Object instance) {
    injectMembers((SelectDevicePresenter) instance);
  }

  /**
   * Assigns in a fixed order. If a provider throws, the fields earlier in the sequence are already
   * replaced and the later ones keep their previous values.
   */
  public void injectMembers(SelectDevicePresenter instance) {
    injectMErrorHandler(instance, (RxErrorHandler) mErrorHandlerProvider.get());
    injectMApplication(instance, (Application) mApplicationProvider.get());
    injectMImageLoader(instance, (ImageLoader) mImageLoaderProvider.get());
    injectMAppManager(instance, (AppManager) mAppManagerProvider.get());
  }

  /**
   * Writes the package-private field directly, which requires this class to sit in the presenter's
   * package. Passing null clears the field.
   */
  public static void injectMErrorHandler(SelectDevicePresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(SelectDevicePresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(SelectDevicePresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(SelectDevicePresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
