/*
 * Supplies CommonPresenter objects to Dagger. Building the factory only stores six providers; the
 * work happens in get(), which builds the presenter from an ApiModel and a CallbackView and then
 * fills its error handler, application, image loader and app manager fields in that order. A new
 * presenter comes back from every call, and each provider is consulted once per call.
 */
package com.welmelio.peripage.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import contract.ApiModel;
import contract.CallbackView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger factory: builds CommonPresenter from its model and view, then sets the injected fields.
 */
public final class CommonPresenter_Factory implements Factory<CommonPresenter> {
  /**
   * Accepts a provider typed to any subclass of ApiModel; the same holds for CallbackView below.
   */
  private final Provider<? extends ApiModel> modelProvider;

  private final Provider<? extends CallbackView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public CommonPresenter_Factory(
      Provider<? extends ApiModel> modelProvider,
      Provider<? extends CallbackView> rootViewProvider,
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
  public CommonPresenter get() {
    // The constructor receives only the model and view; the four later assignments write
    // CommonPresenter's fields directly, so those fields cannot be private.
    CommonPresenter instance = new CommonPresenter(modelProvider.get(), rootViewProvider.get());
    instance.mErrorHandler = mErrorHandlerProvider.get();
    instance.mApplication = mApplicationProvider.get();
    instance.mImageLoader = mImageLoaderProvider.get();
    instance.mAppManager = mAppManagerProvider.get();
    return instance;
  }

  /**
   * Builds a factory around the given providers without resolving them, exactly as the constructor
   * does.
   */
  public static CommonPresenter_Factory create(
      Provider<? extends ApiModel> modelProvider,
      Provider<? extends CallbackView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new CommonPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }
}
