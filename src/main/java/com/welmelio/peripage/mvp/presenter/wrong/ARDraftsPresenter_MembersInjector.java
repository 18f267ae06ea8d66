/*
 * Sets the four package-private fields of an ARDraftsPresenter after it exists. The typed
 * injectMembers pulls one value from each provider and passes it to the matching static setter,
 * and the Object overload casts and forwards to it. ARDraftsPresenter_Factory calls the same
 * static setters, so field assignment is done in one place.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

public final class ARDraftsPresenter_MembersInjector implements MembersInjector {
  /**
   * Raw provider; its value is cast to RxErrorHandler at each injection.
   */
  private final Provider mErrorHandlerProvider;

  private final Provider mApplicationProvider;

  private final Provider mImageLoaderProvider;

  private final Provider mAppManagerProvider;

  public ARDraftsPresenter_MembersInjector(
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
    // The returned object is typed only as MembersInjector, so callers use the Object overload
    // below.
    return new ARDraftsPresenter_MembersInjector(
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Because of this cast, passing any other type throws ClassCastException before any field is
   * touched.
   */
  public void injectMembers(Object instance) {
    injectMembers((ARDraftsPresenter) instance);
  }

  public void injectMembers(ARDraftsPresenter instance) {
    // Fields are filled in a fixed order; a provider that throws stops the injection and leaves
    // the later fields unset.
    injectMErrorHandler(instance, (RxErrorHandler) mErrorHandlerProvider.get());
    injectMApplication(instance, (Application) mApplicationProvider.get());
    injectMImageLoader(instance, (ImageLoader) mImageLoaderProvider.get());
    injectMAppManager(instance, (AppManager) mAppManagerProvider.get());
  }

  public static void injectMErrorHandler(
      ARDraftsPresenter instance, RxErrorHandler mErrorHandler) {
    // Plain assignment with no null check; allowed because the field has package access and both
    // classes share a package.
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(ARDraftsPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(ARDraftsPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(ARDraftsPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
