/*
 * Creates a SharePreViewPresenter on each get(). It fetches a model and view for the constructor
 * and then fills the four package-private fields from their providers. The six providers are kept
 * unchanged for the factory's lifetime. create() builds the same factory from a static call.
 * Because the fields are filled after construction, they are null while the constructor runs.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import contract.SharePreViewView;
import contract.ISharePreViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger factory: builds SharePreViewPresenter from its model and view, then sets the injected fields.
 */
public final class SharePreViewPresenter_Factory implements Factory<SharePreViewPresenter> {
  /**
   * The wildcards accept a provider of any ISharePreViewModel or SharePreViewView implementation.
   */
  private final Provider<? extends ISharePreViewModel> modelProvider;

  private final Provider<? extends SharePreViewView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public SharePreViewPresenter_Factory(
      Provider<? extends ISharePreViewModel> modelProvider,
      Provider<? extends SharePreViewView> rootViewProvider,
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
  public SharePreViewPresenter get() {
    // The view fetched here becomes mRootView, whose hideLoading the share method calls.
    SharePreViewPresenter instance = new SharePreViewPresenter(modelProvider.get(), rootViewProvider.get());
    // Package-private field writes, possible because the factory is in the presenter's package.
    // They run in the order error handler, application, image loader, app manager.
    instance.mErrorHandler = mErrorHandlerProvider.get();
    instance.mApplication = mApplicationProvider.get();
    instance.mImageLoader = mImageLoaderProvider.get();
    instance.mAppManager = mAppManagerProvider.get();
    return instance;
  }

  /**
   * Same parameter order as the constructor, which get() relies on when it reads each provider.
   */
  public static SharePreViewPresenter_Factory create(
      Provider<? extends ISharePreViewModel> modelProvider,
      Provider<? extends SharePreViewView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new SharePreViewPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }
}
