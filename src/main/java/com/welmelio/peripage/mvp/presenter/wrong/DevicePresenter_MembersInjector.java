/*
 * Writes five dependencies into a DevicePresenter that already exists. They can be set all at once
 * through injectMembers or one field at a time through the static inject methods, which
 * DevicePresenter_Factory also calls. The providers are fixed by the constructor or create() and
 * read again on every injectMembers call, so repeating it on the same instance overwrites all five
 * fields with the providers' current values.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

public final class DevicePresenter_MembersInjector implements MembersInjector<DevicePresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<CommonPresenter> mCommonPresenterProvider;

  public DevicePresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<CommonPresenter> mCommonPresenterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mCommonPresenterProvider = mCommonPresenterProvider;
  }

  public static MembersInjector<DevicePresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<CommonPresenter> mCommonPresenterProvider) {
    return new DevicePresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mCommonPresenterProvider);
  }

  @Override
  public void injectMembers(DevicePresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMCommonPresenter(instance, mCommonPresenterProvider.get());
  }

  /**
   * Plain assignment with no null check, so passing null leaves the field null; the other four
   * setters behave the same way.
   */
  public static void injectMErrorHandler(DevicePresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(DevicePresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(DevicePresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(DevicePresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  /**
   * Writes straight into a DevicePresenter field, which only compiles because the field is visible
   * from this package.
   */
  public static void injectMCommonPresenter(DevicePresenter instance,
      CommonPresenter mCommonPresenter) {
    instance.mCommonPresenter = mCommonPresenter;
  }
}
