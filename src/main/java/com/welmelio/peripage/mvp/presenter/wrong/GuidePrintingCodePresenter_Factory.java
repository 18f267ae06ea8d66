/*
 * Produces GuidePrintingCodePresenter instances from six providers. get() passes the model and
 * view, resolved through wildcard-typed providers, to the constructor. It then resolves the error
 * handler, Application, image loader and app manager and writes them into the presenter's fields,
 * which therefore must stay accessible from this package. create() returns the same factory as the
 * constructor.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import com.jess.arms.mvp.IModel;
import contract.GuidePrintingCodeView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger factory: builds GuidePrintingCodePresenter from its model and view, then sets the injected fields.
 */
public final class GuidePrintingCodePresenter_Factory implements Factory<GuidePrintingCodePresenter> {
  /**
   * The wildcard bound lets a provider of any IModel subtype be supplied; its value is used only
   * as an IModel.
   */
  private final Provider<? extends IModel> modelProvider;

  private final Provider<? extends GuidePrintingCodeView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public GuidePrintingCodePresenter_Factory(
      Provider<? extends IModel> modelProvider,
      Provider<? extends GuidePrintingCodeView> rootViewProvider,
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
  public GuidePrintingCodePresenter get() {
    // Model and view are requested in that order; the four fields are set only after construction
    // finishes.
    GuidePrintingCodePresenter instance = new GuidePrintingCodePresenter(modelProvider.get(), rootViewProvider.get());
    instance.mErrorHandler = mErrorHandlerProvider.get();
    instance.mApplication = mApplicationProvider.get();
    instance.mImageLoader = mImageLoaderProvider.get();
    instance.mAppManager = mAppManagerProvider.get();
    // A new instance per call; the factory caches nothing.
    return instance;
  }

  /**
   * Forwards all six providers unchanged.
   */
  public static GuidePrintingCodePresenter_Factory create(
      Provider<? extends IModel> modelProvider,
      Provider<? extends GuidePrintingCodeView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new GuidePrintingCodePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }
}
