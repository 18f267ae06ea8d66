/*
 * Builds a fully wired DevicePresenter each time get() is called. The model and root view from the
 * first two providers go to the constructor. Five more values are then written into the new
 * instance's fields through the static setters of DevicePresenter_MembersInjector. The seven
 * providers are stored once by the constructor and only read inside get(), so each call returns a
 * separate presenter holding whatever the providers supply at that moment. create() just forwards
 * to the constructor, while newInstance() builds a presenter from model and view alone.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.EpenBindModel;
import contract.DeviceScanView;

public final class DevicePresenter_Factory implements Factory<DevicePresenter> {
  /**
   * Supplies the first constructor argument; the root view provider below supplies the second, and
   * the remaining five feed field setters rather than the constructor.
   */
  private final Provider<EpenBindModel> modelProvider;

  private final Provider<DeviceScanView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<CommonPresenter> mCommonPresenterProvider;

  public DevicePresenter_Factory(Provider<EpenBindModel> modelProvider,
      Provider<DeviceScanView> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<CommonPresenter> mCommonPresenterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mCommonPresenterProvider = mCommonPresenterProvider;
  }

  @Override
  public DevicePresenter get() {
    // Construction has to come first because the setters write into an existing instance; each of
    // the five calls after it assigns a single field and does not depend on the others.
    DevicePresenter instance = new DevicePresenter(modelProvider.get(), rootViewProvider.get());
    DevicePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    DevicePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    DevicePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    DevicePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    DevicePresenter_MembersInjector.injectMCommonPresenter(instance, mCommonPresenterProvider.get());
    // Nothing is cached, so two get() calls give two distinct presenters.
    return instance;
  }

  public static DevicePresenter_Factory create(Provider<EpenBindModel> modelProvider,
      Provider<DeviceScanView> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<CommonPresenter> mCommonPresenterProvider) {
    return new DevicePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mCommonPresenterProvider);
  }

  /**
   * No field injection happens on this path: the error handler, application, image loader, app
   * manager and common presenter fields are not assigned here and must be set by the caller if the
   * presenter needs them.
   */
  public static DevicePresenter newInstance(EpenBindModel model, DeviceScanView rootView) {
    return new DevicePresenter(model, rootView);
  }
}
