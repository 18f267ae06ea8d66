/*
 * Assigns the four package-private fields of BannerPrintSubitemPresenter from providers.
 * injectMembers calls the four static setters in a fixed order, and each setter takes a fresh
 * value from its provider at that moment. The factory calls the same static setters directly, so
 * both ways of injecting write the same fields.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

public final class BannerPrintSubitemPresenter_MembersInjector
    implements MembersInjector<BannerPrintSubitemPresenter> {
  /**
   * Providers are only stored here; none of them is queried until injectMembers runs.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public BannerPrintSubitemPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  /**
   * create returns the injector typed as the MembersInjector interface and takes the providers in
   * the constructor's order.
   */
  public static MembersInjector<BannerPrintSubitemPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new BannerPrintSubitemPresenter_MembersInjector(
        mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  @Override
  public void injectMembers(BannerPrintSubitemPresenter instance) {
    // Each provider's get runs at injection time, so injecting the same presenter twice can
    // replace its fields with different objects.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * Each static setter only assigns its argument; a null value is stored as it is, and a later
   * call overwrites an earlier one.
   */
  public static void injectMErrorHandler(
      BannerPrintSubitemPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(
      BannerPrintSubitemPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(
      BannerPrintSubitemPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(
      BannerPrintSubitemPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
