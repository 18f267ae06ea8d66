/*
 * Assigns the error handler, application, image loader and app manager of an existing
 * ARGalleryPagePresenter. injectMembers draws one value from each provider and routes it through
 * the static setters, which ARGalleryPagePresenter_Factory also uses after it constructs a
 * presenter. The Object overload serves callers that hold the raw MembersInjector type.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

public final class ARGalleryPagePresenter_MembersInjector implements MembersInjector {
  /**
   * Raw provider; its value is cast to RxErrorHandler at injection time.
   */
  private final Provider mErrorHandlerProvider;

  private final Provider mApplicationProvider;

  private final Provider mImageLoaderProvider;

  private final Provider mAppManagerProvider;

  public ARGalleryPagePresenter_MembersInjector(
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
   * Static equivalent of the constructor, returned as the raw interface type.
   */
  public static MembersInjector create(
      Provider mErrorHandlerProvider,
      Provider mApplicationProvider,
      Provider mImageLoaderProvider,
      Provider mAppManagerProvider) {
    return new ARGalleryPagePresenter_MembersInjector(
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Any object other than an ARGalleryPagePresenter throws ClassCastException here.
   */
  public void injectMembers(Object instance) {
    injectMembers((ARGalleryPagePresenter) instance);
  }

  public void injectMembers(ARGalleryPagePresenter instance) {
    // A second call replaces all four fields with whatever the providers return at that time.
    injectMErrorHandler(instance, (RxErrorHandler) mErrorHandlerProvider.get());
    injectMApplication(instance, (Application) mApplicationProvider.get());
    injectMImageLoader(instance, (ImageLoader) mImageLoaderProvider.get());
    injectMAppManager(instance, (AppManager) mAppManagerProvider.get());
  }

  public static void injectMErrorHandler(
      ARGalleryPagePresenter instance, RxErrorHandler mErrorHandler) {
    // Works without reflection because the field has package access and this class is in the same
    // package.
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(
      ARGalleryPagePresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(
      ARGalleryPagePresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(ARGalleryPagePresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
