/*
 * Creates a SplashPresenter on each get(). It passes a freshly provided model and view to the
 * constructor, then sets the four package-private fields from their providers. The providers are
 * fixed when the factory is built, so the factory can be reused for any number of presenters.
 * create() is the static way to obtain it with the same six providers.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import contract.LicenseView;
import contract.RemindModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger factory: builds SplashPresenter from its model and view, then sets the injected fields.
 */
public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  /**
   * The wildcards allow any RemindModel or LicenseView implementation to be provided.
   */
  private final Provider<? extends RemindModel> modelProvider;

  private final Provider<? extends LicenseView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public SplashPresenter_Factory(
      Provider<? extends RemindModel> modelProvider,
      Provider<? extends LicenseView> rootViewProvider,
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
  public SplashPresenter get() {
    // The model and view are fetched first, then the fields are set; the constructor never sees
    // the four app-wide objects.
    SplashPresenter instance = new SplashPresenter(modelProvider.get(), rootViewProvider.get());
    // A direct write to a package-private field, possible because this factory is in the
    // presenter's package.
    instance.mErrorHandler = mErrorHandlerProvider.get();
    instance.mApplication = mApplicationProvider.get();
    instance.mImageLoader = mImageLoaderProvider.get();
    instance.mAppManager = mAppManagerProvider.get();
    return instance;
  }

  /**
   * Parameters follow the constructor's order: model, view, error handler, application, image
   * loader, app manager.
   */
  public static SplashPresenter_Factory create(
      Provider<? extends RemindModel> modelProvider,
      Provider<? extends LicenseView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new SplashPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }
}
