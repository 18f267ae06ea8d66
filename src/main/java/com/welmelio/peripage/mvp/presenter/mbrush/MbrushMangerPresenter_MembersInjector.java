/*
 * Fills the four non-constructor fields of MbrushMangerPresenter, which are mErrorHandler,
 * mApplication, mImageLoader and mAppManager. injectMembers reads each provider once and assigns
 * the value through a public static setter, and the presenter factory calls these same setters
 * directly. The setters write the package-private fields, so they only compile because this class
 * is in the presenter's package.
 */
package com.welmelio.peripage.mvp.presenter.mbrush;

import android.app.Application;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

public final class MbrushMangerPresenter_MembersInjector
    implements MembersInjector<MbrushMangerPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Stores the providers without calling them. Values are read only when injectMembers runs.
   */
  public MbrushMangerPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  public static MembersInjector<MbrushMangerPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new MbrushMangerPresenter_MembersInjector(
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Overwrites whatever the fields hold. Calling it on a presenter after onDestroy would refill
   * the references that onDestroy cleared.
   */
  @Override
  public void injectMembers(MbrushMangerPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * Assigns without any check, so a null value from a provider leaves the field null.
   */
  public static void injectMErrorHandler(
      MbrushMangerPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  /**
   * mApplication is the only one of the four fields the presenter reads, to build its devices
   * request header.
   */
  public static void injectMApplication(
      MbrushMangerPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(
      MbrushMangerPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(
      MbrushMangerPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
