/*
 * Fills the four framework fields of a PrintAssistantDetailsPresenter that has already been
 * constructed, following Dagger's MembersInjector contract. The Providers are stored at
 * construction and each is queried once per injectMembers call. Each static setter assigns one
 * package-visible field, and these same setters are what PrintAssistantDetailsPresenter_Factory
 * calls directly after building the presenter.
 */
package com.welmelio.peripage.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import com.jess.arms.http.imageloader.ImageLoader;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

public final class PrintAssistantDetailsPresenter_MembersInjector
    implements MembersInjector<PrintAssistantDetailsPresenter> {
  /**
   * These Providers are held unresolved, and nothing is fetched from them until injectMembers
   * runs.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public PrintAssistantDetailsPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  public static MembersInjector<PrintAssistantDetailsPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new PrintAssistantDetailsPresenter_MembersInjector(
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Runs the four setters in field order. Each one writes an independent field, so injecting a
   * presenter twice just replaces its references with whatever the Providers return the second
   * time.
   */
  @Override
  public void injectMembers(PrintAssistantDetailsPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * Supplies the handler that setPbFeel passes to its ErrorHandleSubscriber. If this setter never
   * runs, that subscriber receives null.
   */
  public static void injectMErrorHandler(
      PrintAssistantDetailsPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(
      PrintAssistantDetailsPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(
      PrintAssistantDetailsPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(
      PrintAssistantDetailsPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
