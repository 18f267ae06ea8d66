/*
 * Assigns the four framework fields of BusinessLabelMenuChildPresenter after the object has been
 * constructed. injectMembers pulls one value from each stored provider and hands it to the static
 * setter for that field. The factory bypasses injectMembers and calls the setters directly. The
 * setters write the presenter's package-private fields, which only code in this same package can
 * reach.
 */
package com.welmelio.peripage.mvp.presenter.businessLabel;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import com.jess.arms.http.imageloader.ImageLoader;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

public final class BusinessLabelMenuChildPresenter_MembersInjector
    implements MembersInjector<BusinessLabelMenuChildPresenter> {
  /**
   * Held as providers so that each injectMembers call fetches values at that time rather than at
   * creation.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public BusinessLabelMenuChildPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  public static MembersInjector<BusinessLabelMenuChildPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new BusinessLabelMenuChildPresenter_MembersInjector(
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  @Override
  public void injectMembers(BusinessLabelMenuChildPresenter instance) {
    // Each call resolves every provider once and overwrites whatever the presenter already holds,
    // including the nulls that onDestroy leaves behind.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * Writes the field directly with no check, so a null argument leaves the field null; the other
   * three setters behave the same way.
   */
  public static void injectMErrorHandler(
      BusinessLabelMenuChildPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(
      BusinessLabelMenuChildPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(
      BusinessLabelMenuChildPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(
      BusinessLabelMenuChildPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
