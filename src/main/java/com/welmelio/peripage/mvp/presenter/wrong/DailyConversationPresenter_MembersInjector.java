/*
 * Writes DailyConversationPresenter's five package-private fields from providers: the four
 * framework objects plus the CommonFragmentPresenter. injectMembers fills them all at once. The
 * static setters each assign a single field, and DailyConversationPresenter_Factory calls them
 * after construction.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

public final class DailyConversationPresenter_MembersInjector implements MembersInjector<DailyConversationPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<CommonFragmentPresenter> mCommonPresenterProvider;

  /**
   * Keeps the five providers; none is asked for a value here.
   */
  public DailyConversationPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<CommonFragmentPresenter> mCommonPresenterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mCommonPresenterProvider = mCommonPresenterProvider;
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order.
   */
  public static MembersInjector<DailyConversationPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<CommonFragmentPresenter> mCommonPresenterProvider) {
    return new DailyConversationPresenter_MembersInjector(
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mCommonPresenterProvider);
  }

  /**
   * Asks each provider once per call and assigns in order: error handler, application, image
   * loader, app manager, common presenter. Repeated calls overwrite the earlier values.
   */
  @Override
  public void injectMembers(DailyConversationPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMCommonPresenter(instance, mCommonPresenterProvider.get());
  }

  /**
   * Plain assignment that accepts null; onDestroy later nulls this field.
   */
  public static void injectMErrorHandler(
      DailyConversationPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(
      DailyConversationPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(
      DailyConversationPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(DailyConversationPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  /**
   * Unlike the other four fields, this one is not cleared by onDestroy, so the reference stays on
   * the presenter after teardown.
   */
  public static void injectMCommonPresenter(
      DailyConversationPresenter instance, CommonFragmentPresenter mCommonPresenter) {
    instance.mCommonPresenter = mCommonPresenter;
  }
}
