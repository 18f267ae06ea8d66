/*
 * Fills the five framework fields of an already constructed PrintAssistantPresenter under Dagger's
 * MembersInjector contract. The Providers are stored once, and each is queried once per
 * injectMembers call. Each result is handed to a static setter that assigns one package-visible
 * field. PrintAssistantPresenter_Factory reuses these static setters right after construction, so
 * changing a setter here affects both ways of building the presenter.
 */
package com.welmelio.peripage.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import com.jess.arms.http.imageloader.ImageLoader;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

public final class PrintAssistantPresenter_MembersInjector
    implements MembersInjector<PrintAssistantPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * This Provider supplies the CommonPresenter field. It is a different type from the
   * CommonFragmentPresenter that the home presenter receives.
   */
  private final Provider<CommonPresenter> mCommonPresenterProvider;

  public PrintAssistantPresenter_MembersInjector(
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

  public static MembersInjector<PrintAssistantPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<CommonPresenter> mCommonPresenterProvider) {
    return new PrintAssistantPresenter_MembersInjector(
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mCommonPresenterProvider);
  }

  /**
   * Each setter writes only one field, so the order of the five calls carries no dependency.
   * Calling injectMembers again replaces all five references.
   */
  @Override
  public void injectMembers(PrintAssistantPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMCommonPresenter(instance, mCommonPresenterProvider.get());
  }

  /**
   * Sets the handler to which getPbQuestion's ErrorHandleSubscriber reports failures through
   * super.onError.
   */
  public static void injectMErrorHandler(
      PrintAssistantPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(
      PrintAssistantPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(
      PrintAssistantPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(
      PrintAssistantPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  /**
   * Assigns the presenter on which getPbQuestion calls aecDecode when it receives an
   * ApiAesDecodeException.
   */
  public static void injectMCommonPresenter(
      PrintAssistantPresenter instance, CommonPresenter mCommonPresenter) {
    instance.mCommonPresenter = mCommonPresenter;
  }
}
