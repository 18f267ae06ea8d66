/*
 * Creates MbrushCategoryPresenter objects on demand for the dependency graph. Each get() resolves
 * all six providers once. The template model and list view go into the constructor, and the four
 * framework references are assigned afterwards straight into fields that are reachable because
 * both classes share a package. getModel builds its subscriber with mErrorHandler, so a presenter
 * made here is ready to load as soon as get() returns.
 */
package com.welmelio.peripage.mvp.presenter.mbrush;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import contract.CommonFragmentListView;
import contract.MbrushTempSkinModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger factory: builds MbrushCategoryPresenter from its model and view, then sets the injected fields.
 */
public final class MbrushCategoryPresenter_Factory implements Factory<MbrushCategoryPresenter> {
  /**
   * Wildcard provider types accept a provider of any implementation of the interface.
   */
  private final Provider<? extends MbrushTempSkinModel> modelProvider;

  private final Provider<? extends CommonFragmentListView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public MbrushCategoryPresenter_Factory(
      Provider<? extends MbrushTempSkinModel> modelProvider,
      Provider<? extends CommonFragmentListView> rootViewProvider,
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
  public MbrushCategoryPresenter get() {
    // Each call makes a new presenter, so two get() calls yield two separate presenters that share
    // only what the providers return.
    MbrushCategoryPresenter instance = new MbrushCategoryPresenter(modelProvider.get(), rootViewProvider.get());
    instance.mErrorHandler = mErrorHandlerProvider.get();
    instance.mApplication = mApplicationProvider.get();
    instance.mImageLoader = mImageLoaderProvider.get();
    instance.mAppManager = mAppManagerProvider.get();
    return instance;
  }

  /**
   * Stores the providers without calling them; they are resolved only in get().
   */
  public static MbrushCategoryPresenter_Factory create(
      Provider<? extends MbrushTempSkinModel> modelProvider,
      Provider<? extends CommonFragmentListView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new MbrushCategoryPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }
}
