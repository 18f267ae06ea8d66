/*
 * Fills the four collaborator fields of an existing ImageHomePresenter. An injector holds one
 * provider per field, and on injectMembers it fetches a value from each and passes it to the
 * matching static setter. ImageHomePresenter_Factory calls those static setters directly and needs
 * no injector instance. Because the setters write package-visible fields, this class must stay in
 * the presenter's package.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

public final class ImageHomePresenter_MembersInjector implements MembersInjector {
  /**
   * A raw provider whose value is cast to RxErrorHandler only when injectMembers runs.
   */
  private final Provider mErrorHandlerProvider;

  private final Provider mApplicationProvider;

  private final Provider mImageLoaderProvider;

  private final Provider mAppManagerProvider;

  public ImageHomePresenter_MembersInjector(
      Provider mErrorHandlerProvider,
      Provider mApplicationProvider,
      Provider mImageLoaderProvider,
      Provider mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  /**
   * The untyped interface entry point: any argument that is not an ImageHomePresenter throws
   * ClassCastException at this cast.
   */
  @Override
  public void injectMembers(Object instance) {
    injectMembers((ImageHomePresenter) instance);
  }

  /**
   * Each provider is asked exactly once per call, so calling this again overwrites every field
   * with whatever the providers return next.
   */
  public void injectMembers(ImageHomePresenter instance) {
    injectMErrorHandler(instance, (RxErrorHandler) mErrorHandlerProvider.get());
    injectMApplication(instance, (Application) mApplicationProvider.get());
    injectMImageLoader(instance, (ImageLoader) mImageLoaderProvider.get());
    injectMAppManager(instance, (AppManager) mAppManagerProvider.get());
  }

  /**
   * Returns a new injector on each call, typed as the raw MembersInjector interface.
   */
  public static MembersInjector create(
      Provider mErrorHandlerProvider,
      Provider mApplicationProvider,
      Provider mImageLoaderProvider,
      Provider mAppManagerProvider) {
    return new ImageHomePresenter_MembersInjector(
        mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * A plain field write with no null check; passing null clears the field the same way onDestroy
   * does.
   */
  public static void injectMErrorHandler(
      ImageHomePresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAppManager(ImageHomePresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMImageLoader(ImageHomePresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMApplication(ImageHomePresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
