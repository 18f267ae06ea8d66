/*
 * Turns six providers into MbrushHelpPresenter objects. get() builds a presenter from the model
 * and list view, then fills mErrorHandler, mApplication, mImageLoader and mAppManager by direct
 * assignment. getBannerAndHelpList passes mErrorHandler to its subscribers, so it relies on a
 * presenter that came through get() rather than the bare constructor.
 */
package com.welmelio.peripage.mvp.presenter.mbrush;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import contract.CommonEasyPrintModel;
import contract.CommonListPresenterView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger factory: builds MbrushHelpPresenter from its model and view, then sets the injected fields.
 */
public final class MbrushHelpPresenter_Factory implements Factory<MbrushHelpPresenter> {
  /**
   * Declared with ? extends so that providers of implementations of the model or view interface
   * fit.
   */
  private final Provider<? extends CommonEasyPrintModel> modelProvider;

  private final Provider<? extends CommonListPresenterView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public MbrushHelpPresenter_Factory(
      Provider<? extends CommonEasyPrintModel> modelProvider,
      Provider<? extends CommonListPresenterView> rootViewProvider,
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
  public MbrushHelpPresenter get() {
    // Every provider is called once per get(), in the order written, and no instance is cached
    // between calls.
    MbrushHelpPresenter instance = new MbrushHelpPresenter(modelProvider.get(), rootViewProvider.get());
    instance.mErrorHandler = mErrorHandlerProvider.get();
    instance.mApplication = mApplicationProvider.get();
    instance.mImageLoader = mImageLoaderProvider.get();
    instance.mAppManager = mAppManagerProvider.get();
    return instance;
  }

  /**
   * Same as calling the constructor; no provider is touched until get().
   */
  public static MbrushHelpPresenter_Factory create(
      Provider<? extends CommonEasyPrintModel> modelProvider,
      Provider<? extends CommonListPresenterView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new MbrushHelpPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }
}
