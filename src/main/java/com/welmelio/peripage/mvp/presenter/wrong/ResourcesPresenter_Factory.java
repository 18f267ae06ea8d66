/*
 * Creates a ResourcesPresenter on each get(). It asks the model and view providers for the two
 * constructor arguments, then assigns the four package-private fields from their own providers.
 * The providers are stored once and never replaced, so one factory can build any number of
 * presenters. Because the fields are assigned after construction, nothing in the presenter's
 * constructor can rely on them.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import contract.IResourcesModel;
import contract.ResourcesView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger factory: builds ResourcesPresenter from its model and view, then sets the injected fields.
 */
public final class ResourcesPresenter_Factory implements Factory<ResourcesPresenter> {
  /**
   * The wildcard types accept a provider of any implementation of the model or view contract.
   */
  private final Provider<? extends IResourcesModel> modelProvider;

  private final Provider<? extends ResourcesView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public ResourcesPresenter_Factory(
      Provider<? extends IResourcesModel> modelProvider,
      Provider<? extends ResourcesView> rootViewProvider,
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
  public ResourcesPresenter get() {
    // Every provider is asked again on each call. Whether two presenters share a model or an error
    // handler therefore depends on how those providers are scoped, not on this factory.
    ResourcesPresenter instance = new ResourcesPresenter(modelProvider.get(), rootViewProvider.get());
    // A direct field write: it compiles only because the factory is in the same package as the
    // presenter's package-private fields.
    instance.mErrorHandler = mErrorHandlerProvider.get();
    instance.mApplication = mApplicationProvider.get();
    instance.mImageLoader = mImageLoaderProvider.get();
    instance.mAppManager = mAppManagerProvider.get();
    return instance;
  }

  /**
   * Static form of the constructor, taking the same argument order: model, view, error handler,
   * application, image loader, app manager.
   */
  public static ResourcesPresenter_Factory create(
      Provider<? extends IResourcesModel> modelProvider,
      Provider<? extends ResourcesView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new ResourcesPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }
}
