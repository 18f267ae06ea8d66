/*
 * Creates a SettingsPresenter on each get(). It takes the model and view for the constructor from
 * their providers, then assigns the four package-private fields. All six providers are fixed at
 * construction. create() is a static route to the same constructor, with arguments in the same
 * order. Since the fields are set only after construction, the presenter's constructor cannot use
 * them.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import contract.CouponModel;
import contract.QueueView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger factory: builds SettingsPresenter from its model and view, then sets the injected fields.
 */
public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
  /**
   * The wildcards accept a provider of any CouponModel or QueueView implementation.
   */
  private final Provider<? extends CouponModel> modelProvider;

  private final Provider<? extends QueueView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public SettingsPresenter_Factory(
      Provider<? extends CouponModel> modelProvider,
      Provider<? extends QueueView> rootViewProvider,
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
  public SettingsPresenter get() {
    // Each call yields a new presenter. Whether it shares its model or view with earlier ones
    // depends on the providers' scope.
    SettingsPresenter instance = new SettingsPresenter(modelProvider.get(), rootViewProvider.get());
    // A direct write to a package-private field; it works because factory and presenter are in the
    // same package.
    instance.mErrorHandler = mErrorHandlerProvider.get();
    instance.mApplication = mApplicationProvider.get();
    instance.mImageLoader = mImageLoaderProvider.get();
    instance.mAppManager = mAppManagerProvider.get();
    return instance;
  }

  /**
   * Same parameter order as the constructor: model, view, error handler, application, image
   * loader, app manager.
   */
  public static SettingsPresenter_Factory create(
      Provider<? extends CouponModel> modelProvider,
      Provider<? extends QueueView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new SettingsPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }
}
