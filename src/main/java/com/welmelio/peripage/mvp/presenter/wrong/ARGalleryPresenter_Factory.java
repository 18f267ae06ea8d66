/*
 * Builds ARGalleryPresenter instances for Dagger. get() constructs the presenter from a model and
 * a root view, then fills its error handler, application, image loader and app manager fields
 * through the static setters of ARGalleryPresenter_MembersInjector. Every get() call asks each
 * provider for a value again and returns a new presenter, so no instance is cached here. The
 * static create() wraps six providers in a factory, while newInstance() runs only the constructor
 * and leaves the four fields unset.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.ArDeleteModel;
import contract.CommonPresenterHomeView;

public final class ARGalleryPresenter_Factory implements Factory<ARGalleryPresenter> {
  /**
   * The two constructor arguments come from modelProvider and rootViewProvider; the other four
   * providers feed field setters that run after construction.
   */
  private final Provider<ArDeleteModel> modelProvider;

  private final Provider<CommonPresenterHomeView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public ARGalleryPresenter_Factory(
      Provider<ArDeleteModel> modelProvider,
      Provider<CommonPresenterHomeView> rootViewProvider,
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
  public ARGalleryPresenter get() {
    // Construction has to come first, because the field setters that follow need an existing
    // instance to write into.
    ARGalleryPresenter instance = new ARGalleryPresenter(modelProvider.get(), rootViewProvider.get());
    ARGalleryPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ARGalleryPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    ARGalleryPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    ARGalleryPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static ARGalleryPresenter_Factory create(
      Provider<ArDeleteModel> modelProvider,
      Provider<CommonPresenterHomeView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new ARGalleryPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Calling this alone yields a presenter whose error handler, application, image loader and app
   * manager are still null.
   */
  public static ARGalleryPresenter newInstance(ArDeleteModel model,
      CommonPresenterHomeView rootView) {
    return new ARGalleryPresenter(model, rootView);
  }
}
