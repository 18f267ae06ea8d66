/*
 * Fills the four field-injected dependencies of an A4ExcelPrintPresenter that already exists.
 * injectMembers() fetches one value from each provider and routes it through the static setters,
 * which write the presenter's default-access fields directly. A4ExcelPrintPresenter_Factory.get()
 * reuses the same setters, so both paths assign the fields in the same order: error handler,
 * application, image loader, app manager.
 */
package com.welmelio.peripage.mvp.presenter.a4;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import com.jess.arms.http.imageloader.ImageLoader;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

public final class A4ExcelPrintPresenter_MembersInjector
    implements MembersInjector<A4ExcelPrintPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;
  private final Provider<AppManager> mAppManagerProvider;
  public A4ExcelPrintPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }
  public static MembersInjector<A4ExcelPrintPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new A4ExcelPrintPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }
  /**
   * Values are written exactly as the providers return them, with no null check, so a provider
   * yielding null leaves the matching field null.
   */
  @Override
  public void injectMembers(A4ExcelPrintPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }
  /**
   * The static setters work only because this class sits in the presenter's package and the fields
   * have default access. Making a field private would break them.
   */
  public static void injectMErrorHandler(
      A4ExcelPrintPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
  public static void injectMApplication(
      A4ExcelPrintPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
  public static void injectMImageLoader(
      A4ExcelPrintPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }
  public static void injectMAppManager(
      A4ExcelPrintPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
