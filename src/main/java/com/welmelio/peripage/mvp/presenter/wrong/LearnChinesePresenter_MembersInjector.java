/*
 * Sets the error handler, application, image loader and app manager of a LearnChinesePresenter.
 * injectMembers takes one value from each of its four Providers and assigns them directly. The
 * static inject methods assign one field from a caller-supplied value, and
 * LearnChinesePresenter_Factory.get uses them after constructing the presenter. create forwards to
 * the constructor.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import com.jess.arms.http.imageloader.ImageLoader;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class LearnChinesePresenter_MembersInjector
    implements MembersInjector<LearnChinesePresenter> {
  /**
   * Providers are kept rather than values, so the objects are fetched only when injectMembers
   * runs.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public LearnChinesePresenter_MembersInjector(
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
  public void injectMembers(LearnChinesePresenter instance) {
    // Direct assignment works because the presenter's fields have package access and this class
    // shares its package. No field depends on another, so the order carries no meaning.
    instance.mErrorHandler = mErrorHandlerProvider.get();
    instance.mApplication = mApplicationProvider.get();
    instance.mImageLoader = mImageLoaderProvider.get();
    instance.mAppManager = mAppManagerProvider.get();
  }

  public static MembersInjector<LearnChinesePresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new LearnChinesePresenter_MembersInjector(
        mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Stores the argument without checks, so passing null leaves the field null.
   */
  public static void injectMErrorHandler(
      LearnChinesePresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(
      LearnChinesePresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(
      LearnChinesePresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(
      LearnChinesePresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
