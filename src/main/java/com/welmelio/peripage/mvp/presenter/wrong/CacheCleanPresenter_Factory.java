/*
 * Creates a CacheCleanPresenter on each get call. The model and view feed the constructor, and
 * then the error handler, application, image loader and app manager are written into its
 * package-private fields. The providers are typed, so no casts are needed and a wrong type is
 * rejected at compile time. The wildcards let a provider of any CacheModel or CacheCleanView
 * subtype be passed in.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import contract.CacheCleanView;
import contract.CacheModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger factory: builds CacheCleanPresenter from its model and view, then sets the injected fields.
 */
public final class CacheCleanPresenter_Factory implements Factory<CacheCleanPresenter> {
  private final Provider<? extends CacheModel> modelProvider;

  private final Provider<? extends CacheCleanView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public CacheCleanPresenter_Factory(
      Provider<? extends CacheModel> modelProvider,
      Provider<? extends CacheCleanView> rootViewProvider,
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
  public CacheCleanPresenter get() {
    CacheCleanPresenter instance = new CacheCleanPresenter(modelProvider.get(), rootViewProvider.get());
    // mErrorHandler must be set before cleanFontCache or cleanDraftCache runs, since both pass it
    // to ErrorHandleSubscriber. Every get asks each provider again, so whether presenters share an
    // object depends on the providers.
    instance.mErrorHandler = mErrorHandlerProvider.get();
    instance.mApplication = mApplicationProvider.get();
    instance.mImageLoader = mImageLoaderProvider.get();
    instance.mAppManager = mAppManagerProvider.get();
    return instance;
  }

  public static CacheCleanPresenter_Factory create(
      Provider<? extends CacheModel> modelProvider,
      Provider<? extends CacheCleanView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // The static form of the constructor; no provider is called until get.
    return new CacheCleanPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }
}
