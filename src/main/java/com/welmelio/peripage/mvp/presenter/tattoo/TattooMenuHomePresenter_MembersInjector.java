/*
 * Assigns the four framework fields of an existing TattooMenuHomePresenter, writing them directly
 * because they are package-private in this package. injectMembers resolves one value from each
 * provider and writes them in the order error handler, application, image loader, app manager. The
 * static inject methods each write one given value, and TattooMenuHomePresenter_Factory uses them
 * after construction. The presenter's onDestroy sets these same fields back to null.
 */
package com.welmelio.peripage.mvp.presenter.tattoo;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

public final class TattooMenuHomePresenter_MembersInjector implements MembersInjector<TattooMenuHomePresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public TattooMenuHomePresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public void injectMembers(TattooMenuHomePresenter instance) {
    // Overwrites all four fields on every call, so injecting again after onDestroy would restore
    // the references.
    instance.mErrorHandler = mErrorHandlerProvider.get();
    instance.mApplication = mApplicationProvider.get();
    instance.mImageLoader = mImageLoaderProvider.get();
    instance.mAppManager = mAppManagerProvider.get();
  }

  public static MembersInjector<TattooMenuHomePresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Holds the providers only; none is queried until injectMembers runs.
    return new TattooMenuHomePresenter_MembersInjector(
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Takes an already resolved value, so one field can be set without building an injector.
   */
  public static void injectMErrorHandler(
      TattooMenuHomePresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(
      TattooMenuHomePresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(
      TattooMenuHomePresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(
      TattooMenuHomePresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
