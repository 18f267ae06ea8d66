/*
 * Fills the five injectable fields of an existing LabelTempPresenter: error handler, application,
 * image loader, app manager and CommonPresenter. injectMembers reads each Provider once and passes
 * the value to the matching static setter. LabelTempPresenter_Factory calls those same setters
 * after construction, so both routes produce the same field state. Each setter is a bare field
 * assignment into the presenter, which is why this class sits in the presenter's package.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

public final class LabelTempPresenter_MembersInjector implements MembersInjector<LabelTempPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<CommonPresenter> mCommonPresenterProvider;

  public LabelTempPresenter_MembersInjector(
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

  public static MembersInjector<LabelTempPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<CommonPresenter> mCommonPresenterProvider) {
    return new LabelTempPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mCommonPresenterProvider);
  }

  /**
   * Takes a fresh value from every provider on each call. Calling it again overwrites all five
   * fields, including one that onDestroy had set to null.
   */
  @Override
  public void injectMembers(LabelTempPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    // After this line the presenter has everything its request error paths use: mErrorHandler for
    // the subscriber and mCommonPresenter for AES decode recovery.
    injectMCommonPresenter(instance, mCommonPresenterProvider.get());
  }

  /**
   * A plain assignment with no check. null is stored as given, and the other setters behave the
   * same way.
   */
  public static void injectMErrorHandler(LabelTempPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(LabelTempPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(LabelTempPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(LabelTempPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  /**
   * Sets the collaborator that both getLabelCategory overloads call when the response throws
   * ApiAesDecodeException.
   */
  public static void injectMCommonPresenter(LabelTempPresenter instance,
      CommonPresenter mCommonPresenter) {
    instance.mCommonPresenter = mCommonPresenter;
  }
}
