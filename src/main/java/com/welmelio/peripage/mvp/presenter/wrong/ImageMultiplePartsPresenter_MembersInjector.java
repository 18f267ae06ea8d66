/*
 * Fills the four collaborator fields of an existing ImageMultiplePartsPresenter. An injector keeps
 * one provider per field, and on injectMembers it fetches each value and hands it to the matching
 * static setter. ImageMultiplePartsPresenter_Factory uses the same static setters without creating
 * an injector. The setters assign package-visible fields, so this class has to stay in the
 * presenter's package.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

public final class ImageMultiplePartsPresenter_MembersInjector implements MembersInjector {
  /**
   * A raw provider, cast to RxErrorHandler only at the moment injectMembers fetches from it.
   */
  private final Provider mErrorHandlerProvider;

  private final Provider mApplicationProvider;

  private final Provider mImageLoaderProvider;

  private final Provider mAppManagerProvider;

  public ImageMultiplePartsPresenter_MembersInjector(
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
   * This overload satisfies the untyped interface; any object other than an
   * ImageMultiplePartsPresenter throws ClassCastException here.
   */
  @Override
  public void injectMembers(Object instance) {
    injectMembers((ImageMultiplePartsPresenter) instance);
  }

  /**
   * Each provider is called once per invocation, so injecting the same presenter twice replaces
   * all four fields with fresh provider results.
   */
  public void injectMembers(ImageMultiplePartsPresenter instance) {
    injectMErrorHandler(instance, (RxErrorHandler) mErrorHandlerProvider.get());
    injectMApplication(instance, (Application) mApplicationProvider.get());
    injectMImageLoader(instance, (ImageLoader) mImageLoaderProvider.get());
    injectMAppManager(instance, (AppManager) mAppManagerProvider.get());
  }

  /**
   * Builds a new injector on every call and returns it as the raw MembersInjector interface.
   */
  public static MembersInjector create(
      Provider mErrorHandlerProvider,
      Provider mApplicationProvider,
      Provider mImageLoaderProvider,
      Provider mAppManagerProvider) {
    return new ImageMultiplePartsPresenter_MembersInjector(
        mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * A direct field write with no null check, so a null argument simply leaves the field cleared.
   */
  public static void injectMErrorHandler(
      ImageMultiplePartsPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAppManager(
      ImageMultiplePartsPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMImageLoader(
      ImageMultiplePartsPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMApplication(
      ImageMultiplePartsPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
