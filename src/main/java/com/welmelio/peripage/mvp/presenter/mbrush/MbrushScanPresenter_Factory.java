/*
 * Builds MbrushScanPresenter objects for injection. The template model and scan view are passed to
 * the constructor, and the four framework references are set afterwards through package access, so
 * a presenter built with new alone has them null. Each get() call returns a new presenter, and the
 * factory keeps only providers, never a presenter.
 */
package com.welmelio.peripage.mvp.presenter.mbrush;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import contract.TemplateModel;
import contract.MbrushScanView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger factory: builds MbrushScanPresenter from its model and view, then sets the injected fields.
 */
public final class MbrushScanPresenter_Factory implements Factory<MbrushScanPresenter> {
  /**
   * ? extends accepts providers of any model or view implementation.
   */
  private final Provider<? extends TemplateModel> modelProvider;

  private final Provider<? extends MbrushScanView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public MbrushScanPresenter_Factory(
      Provider<? extends TemplateModel> modelProvider,
      Provider<? extends MbrushScanView> rootViewProvider,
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
  public MbrushScanPresenter get() {
    // Constructor first, fields second: BasePresenter receives the model and view before anything
    // else is assigned.
    MbrushScanPresenter instance = new MbrushScanPresenter(modelProvider.get(), rootViewProvider.get());
    instance.mErrorHandler = mErrorHandlerProvider.get();
    instance.mApplication = mApplicationProvider.get();
    instance.mImageLoader = mImageLoaderProvider.get();
    instance.mAppManager = mAppManagerProvider.get();
    return instance;
  }

  /**
   * Only records the providers; calling create performs no injection.
   */
  public static MbrushScanPresenter_Factory create(
      Provider<? extends TemplateModel> modelProvider,
      Provider<? extends MbrushScanView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new MbrushScanPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }
}
