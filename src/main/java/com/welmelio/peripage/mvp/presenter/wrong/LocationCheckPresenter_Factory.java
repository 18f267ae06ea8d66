/*
 * Builds a new LocationCheckPresenter on each get(): the model and view providers feed the
 * constructor, and four more providers fill the error handler, Application, ImageLoader and
 * AppManager fields. The factory assigns those fields directly, from the same package. Unlike the
 * raw-typed factories beside it, these providers carry their types, so a wrong binding is rejected
 * at compile time and get() needs no casts.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import contract.LocationCheckModel;
import contract.LocationCheckView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger factory: builds LocationCheckPresenter from its model and view, then sets the injected fields.
 */
public final class LocationCheckPresenter_Factory implements Factory<LocationCheckPresenter> {
  /**
   * The wildcard accepts a provider of any LocationCheckModel subtype; its value is used only as
   * the constructor argument.
   */
  private final Provider<? extends LocationCheckModel> modelProvider;

  private final Provider<? extends LocationCheckView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public LocationCheckPresenter_Factory(
      Provider<? extends LocationCheckModel> modelProvider,
      Provider<? extends LocationCheckView> rootViewProvider,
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
  public LocationCheckPresenter get() {
    LocationCheckPresenter instance = new LocationCheckPresenter(modelProvider.get(), rootViewProvider.get());
    // These fields are injected after construction, so they are null while the constructor runs.
    instance.mErrorHandler = mErrorHandlerProvider.get();
    instance.mApplication = mApplicationProvider.get();
    instance.mImageLoader = mImageLoaderProvider.get();
    instance.mAppManager = mAppManagerProvider.get();
    return instance;
  }

  /**
   * Stores the six providers without calling any of them.
   */
  public static LocationCheckPresenter_Factory create(
      Provider<? extends LocationCheckModel> modelProvider,
      Provider<? extends LocationCheckView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new LocationCheckPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }
}
