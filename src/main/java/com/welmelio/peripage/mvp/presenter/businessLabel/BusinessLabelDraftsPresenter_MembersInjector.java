/*
 * Writes five dependencies into an existing BusinessLabelDraftsPresenter: the error handler,
 * application, image loader, app manager and CommonPresenter. injectMembers takes one value from
 * each provider and passes it to the matching static setter, and
 * BusinessLabelDraftsPresenter_Factory calls the same setters after construction. The setters
 * assign the presenter's package-private fields directly, which works only because this class
 * shares the presenter's package.
 */
package com.welmelio.peripage.mvp.presenter.businessLabel;

import android.app.Application;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

public final class BusinessLabelDraftsPresenter_MembersInjector implements MembersInjector<BusinessLabelDraftsPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Supplies the CommonPresenter; the other four providers cover the same dependency types as the
   * download presenter's injector.
   */
  private final Provider<CommonPresenter> mCommonPresenterProvider;

  public BusinessLabelDraftsPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<CommonPresenter> mCommonPresenterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mCommonPresenterProvider = mCommonPresenterProvider;
  }

  public static MembersInjector<BusinessLabelDraftsPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<CommonPresenter> mCommonPresenterProvider) {
    return new BusinessLabelDraftsPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mCommonPresenterProvider);
  }

  /**
   * Calls get() on each provider once, in declaration order; a second call overwrites every field
   * with fresh provider results.
   */
  @Override
  public void injectMembers(BusinessLabelDraftsPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMCommonPresenter(instance, mCommonPresenterProvider.get());
  }

  /**
   * Plain assignment with no null check: passing null leaves the field null. The other setters
   * follow the same pattern.
   */
  public static void injectMErrorHandler(BusinessLabelDraftsPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(BusinessLabelDraftsPresenter instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(BusinessLabelDraftsPresenter instance,
      ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(BusinessLabelDraftsPresenter instance,
      AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  /**
   * Sets the CommonPresenter that the drafts presenter uses for its not-logged-in and AES-decode
   * paths.
   */
  public static void injectMCommonPresenter(BusinessLabelDraftsPresenter instance,
      CommonPresenter mCommonPresenter) {
    instance.mCommonPresenter = mCommonPresenter;
  }
}
