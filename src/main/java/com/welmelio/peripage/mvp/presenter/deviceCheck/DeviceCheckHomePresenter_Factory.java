/*
 * Builds DeviceCheckHomePresenter instances for Dagger. get() builds the presenter from the model
 * and view providers, then assigns the error handler, application, image loader and app manager to
 * its package-visible fields. Each call creates a new presenter and queries every provider once.
 * The static create method only wraps the providers and resolves none of them.
 */
package com.welmelio.peripage.mvp.presenter.deviceCheck;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import contract.DeviceCheckView;
import contract2.IDeviceCheckHomeModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger factory: builds DeviceCheckHomePresenter from its model and view, then sets the injected fields.
 */
public final class DeviceCheckHomePresenter_Factory implements Factory<DeviceCheckHomePresenter> {
  /**
   * The wildcard types accept a provider of any implementation of the model or view interface.
   */
  private final Provider<? extends IDeviceCheckHomeModel> modelProvider;

  private final Provider<? extends DeviceCheckView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public DeviceCheckHomePresenter_Factory(
      Provider<? extends IDeviceCheckHomeModel> modelProvider,
      Provider<? extends DeviceCheckView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public DeviceCheckHomePresenter get() {
    // The four fields are written only after the constructor returns, so they are null during
    // construction and are set before the instance is handed out.
    DeviceCheckHomePresenter instance = new DeviceCheckHomePresenter(modelProvider.get(), rootViewProvider.get());
    instance.mErrorHandler = mErrorHandlerProvider.get();
    instance.mApplication = mApplicationProvider.get();
    instance.mImageLoader = mImageLoaderProvider.get();
    instance.mAppManager = mAppManagerProvider.get();
    // The presenter's mBluetoothReceiver is not injected; it stays null until
    // registerBroadcastReceiver runs.
    return instance;
  }

  /**
   * Does the same as the constructor: it only stores the six providers.
   */
  public static DeviceCheckHomePresenter_Factory create(
      Provider<? extends IDeviceCheckHomeModel> modelProvider,
      Provider<? extends DeviceCheckView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new DeviceCheckHomePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }
}
