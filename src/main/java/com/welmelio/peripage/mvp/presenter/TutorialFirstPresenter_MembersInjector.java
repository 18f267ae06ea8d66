/*
 * Fills the four non-constructor fields of an existing TutorialFirstPresenter from providers.
 * injectMembers takes one value per provider per call and assigns it through the static inject
 * methods, which the factory also calls directly after construction. Calling injectMembers again
 * overwrites all four fields with whatever the providers currently return.
 */
package com.welmelio.peripage.mvp.presenter;

import android.app.Application;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

public final class TutorialFirstPresenter_MembersInjector implements MembersInjector {
  /**
   * Kept as raw providers; the values are cast only when injectMembers runs.
   */
  private final Provider mErrorHandlerProvider;

  private final Provider mApplicationProvider;

  private final Provider mImageLoaderProvider;

  private final Provider mAppManagerProvider;

  public TutorialFirstPresenter_MembersInjector(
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
    return new TutorialFirstPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Untyped overload that casts to TutorialFirstPresenter. Any other object raises a
   * ClassCastException before any field changes.
   */
  public void injectMembers(Object instance) {
    injectMembers((TutorialFirstPresenter) instance);
  }

  /**
   * Assigns in a fixed order. If a provider throws, the fields before it are already replaced and
   * the later ones keep their previous values.
   */
  public void injectMembers(TutorialFirstPresenter instance) {
    injectMErrorHandler(instance, (RxErrorHandler) mErrorHandlerProvider.get());
    injectMApplication(instance, (Application) mApplicationProvider.get());
    injectMImageLoader(instance, (ImageLoader) mImageLoaderProvider.get());
    injectMAppManager(instance, (AppManager) mAppManagerProvider.get());
  }

  /**
   * Writes the package-private field directly, so this class must share the presenter's package.
   * Passing null clears the field.
   */
  public static void injectMErrorHandler(TutorialFirstPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(TutorialFirstPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(TutorialFirstPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(TutorialFirstPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
