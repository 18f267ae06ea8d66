/*
 * Sets the four injectable fields of an existing LabelPrintPresenter. injectMembers reads each
 * stored provider once and hands the value to a static setter, and LabelPrintPresenter_Factory
 * reuses those setters after construction. Each setter assigns the presenter's package-private
 * field directly, so this class has to sit in the same package.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LabelPrintPresenter_MembersInjector implements MembersInjector<LabelPrintPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Providers are kept unread until injectMembers is called.
   */
  public LabelPrintPresenter_MembersInjector(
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
   * Exposes the injector through the MembersInjector interface only.
   */
  public static MembersInjector<LabelPrintPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new LabelPrintPresenter_MembersInjector(
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  @Override
  public void injectMembers(LabelPrintPresenter instance) {
    // Running it again fetches new values and overwrites all four fields, in the same order the
    // factory uses.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * Direct assignment without checks; onDestroy later sets this field and the other three back to
   * null.
   */
  public static void injectMErrorHandler(
      LabelPrintPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(LabelPrintPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(LabelPrintPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(LabelPrintPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
