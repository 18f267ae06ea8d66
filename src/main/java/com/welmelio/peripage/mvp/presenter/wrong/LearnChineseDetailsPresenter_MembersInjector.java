/*
 * Assigns the five injectable fields of a LearnChineseDetailsPresenter: error handler,
 * application, image loader, app manager and CommonPresenter. injectMembers reads each of the five
 * Providers it was built with and writes the results straight into the presenter. The static
 * inject methods set one field from a value the caller already has, and
 * LearnChineseDetailsPresenter_Factory.get relies on them. create only forwards to the
 * constructor.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;

import com.jess.arms.integration.AppManager;

import com.jess.arms.http.imageloader.ImageLoader;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class LearnChineseDetailsPresenter_MembersInjector
    implements MembersInjector<LearnChineseDetailsPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Supplies the presenter that getWordDetails calls after an ApiAesDecodeException; left unset,
   * that error path would throw a NullPointerException.
   */
  private final Provider<CommonPresenter> mCommonPresenterProvider;

  public LearnChineseDetailsPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<CommonPresenter> mCommonPresenterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mCommonPresenterProvider = mCommonPresenterProvider;
  }

  /**
   * Each call queries every provider again, so injecting the same presenter twice can replace its
   * fields with new objects if a provider does not cache.
   */
  @Override
  public void injectMembers(LearnChineseDetailsPresenter instance) {
    // The fields have package access in LearnChineseDetailsPresenter, which is why this class
    // lives in the same package and can assign them directly.
    instance.mErrorHandler = mErrorHandlerProvider.get();
    instance.mApplication = mApplicationProvider.get();
    instance.mImageLoader = mImageLoaderProvider.get();
    instance.mAppManager = mAppManagerProvider.get();
    instance.mCommonPresenter = mCommonPresenterProvider.get();
  }

  public static MembersInjector<LearnChineseDetailsPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<CommonPresenter> mCommonPresenterProvider) {
    return new LearnChineseDetailsPresenter_MembersInjector(
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mCommonPresenterProvider);
  }

  public static void injectMErrorHandler(
      LearnChineseDetailsPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(
      LearnChineseDetailsPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(
      LearnChineseDetailsPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(
      LearnChineseDetailsPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  /**
   * The factory calls this last, after the four shared fields.
   */
  public static void injectMCommonPresenter(
      LearnChineseDetailsPresenter instance, CommonPresenter mCommonPresenter) {
    instance.mCommonPresenter = mCommonPresenter;
  }
}
