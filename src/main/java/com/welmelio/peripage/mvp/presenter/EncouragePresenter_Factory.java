/*
 * Creates EncouragePresenter for Dagger in two stages on every get(): construction from the
 * PaperModel and EncourageView providers, then field assignment from the error handler,
 * application, image loader and app manager providers. The providers are stored unresolved when
 * the factory is built, and each is called once per get(). No instance is kept, so repeated calls
 * hand out separate presenters.
 */
package com.welmelio.peripage.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import contract.EncourageView;
import contract.PaperModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger factory: builds EncouragePresenter from its model and view, then sets the injected fields.
 */
public final class EncouragePresenter_Factory implements Factory<EncouragePresenter> {
  /**
   * The wildcard accepts a provider of any PaperModel subtype; the view provider below is bounded
   * the same way.
   */
  private final Provider<? extends PaperModel> modelProvider;

  private final Provider<? extends EncourageView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public EncouragePresenter_Factory(
      Provider<? extends PaperModel> modelProvider,
      Provider<? extends EncourageView> rootViewProvider,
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
  public EncouragePresenter get() {
    // A provider that throws aborts get() at that point, and the partly filled presenter is never
    // returned.
    EncouragePresenter instance = new EncouragePresenter(modelProvider.get(), rootViewProvider.get());
    instance.mErrorHandler = mErrorHandlerProvider.get();
    instance.mApplication = mApplicationProvider.get();
    instance.mImageLoader = mImageLoaderProvider.get();
    instance.mAppManager = mAppManagerProvider.get();
    return instance;
  }

  /**
   * Wraps the providers in a new factory; nothing is resolved until get() is called.
   */
  public static EncouragePresenter_Factory create(
      Provider<? extends PaperModel> modelProvider,
      Provider<? extends EncourageView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new EncouragePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }
}
