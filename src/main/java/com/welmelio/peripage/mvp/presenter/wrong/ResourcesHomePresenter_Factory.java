/*
 * Creates a ResourcesHomePresenter on each get() from eight providers. The model and view go to
 * the constructor, and then six values are written into fields, the tab adapter and the list among
 * them. Because the list and adapter come from providers, the presenter works on whatever
 * instances those providers return, and every get() reads them again.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.welmelio.peripage.mvp.ui.adapter.wrong.ResourcesTabAdapter;

import contract.IResourcesHomeModel;
import contract.RefreshView;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger factory: builds ResourcesHomePresenter from its model and view, then sets the injected fields.
 */
public final class ResourcesHomePresenter_Factory implements Factory<ResourcesHomePresenter> {
  /**
   * The wildcard bound means any provider of a model or view subtype fits and its result needs no
   * cast.
   */
  private final Provider<? extends IResourcesHomeModel> modelProvider;

  private final Provider<? extends RefreshView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<ResourcesTabAdapter> mAdapterProvider;

  /**
   * The element type is raw while the presenter's field expects ResourcesTabEntity elements, and
   * nothing here checks them.
   */
  private final Provider<List> mListProvider;

  /**
   * Only stores the providers; none is read until get().
   */
  public ResourcesHomePresenter_Factory(
      Provider<? extends IResourcesHomeModel> modelProvider,
      Provider<? extends RefreshView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<ResourcesTabAdapter> mAdapterProvider,
      Provider<List> mListProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.mListProvider = mListProvider;
  }

  @Override
  public ResourcesHomePresenter get() {
    // The constructor runs before any field is set.
    ResourcesHomePresenter instance = new ResourcesHomePresenter(modelProvider.get(), rootViewProvider.get());
    instance.mErrorHandler = mErrorHandlerProvider.get();
    instance.mApplication = mApplicationProvider.get();
    instance.mImageLoader = mImageLoaderProvider.get();
    instance.mAppManager = mAppManagerProvider.get();
    // The adapter and list are set last, and the presenter's getResourcesTabData needs both, so it
    // cannot run before get() returns.
    instance.mAdapter = mAdapterProvider.get();
    instance.mList = mListProvider.get();
    return instance;
  }

  /**
   * Forwards all eight providers to the constructor in the same order.
   */
  public static ResourcesHomePresenter_Factory create(
      Provider<? extends IResourcesHomeModel> modelProvider,
      Provider<? extends RefreshView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<ResourcesTabAdapter> mAdapterProvider,
      Provider<List> mListProvider) {
    return new ResourcesHomePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mAdapterProvider, mListProvider);
  }
}
