/*
 * Builds ARScanPresenter instances for Dagger. get() constructs the presenter from an ArVideoModel
 * and a ConfigPresenterView, then sets its error handler, application, image loader and app
 * manager through the static setters of ARScanPresenter_MembersInjector. Each get() call queries
 * all six providers and returns a new presenter. The static create() wraps the providers in a
 * factory, and newInstance() performs only the constructor call.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.ArVideoModel;
import contract.ConfigPresenterView;

public final class ARScanPresenter_Factory implements Factory<ARScanPresenter> {
  /**
   * Only the model and view providers reach the constructor; the remaining four supply fields that
   * are set after it.
   */
  private final Provider<ArVideoModel> modelProvider;

  private final Provider<ConfigPresenterView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public ARScanPresenter_Factory(
      Provider<ArVideoModel> modelProvider,
      Provider<ConfigPresenterView> rootViewProvider,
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
  public ARScanPresenter get() {
    // The constructor runs first so the setters have an instance to write into;
    // getARVideoByPhotoId and getArConfig need mErrorHandler set before they subscribe.
    ARScanPresenter instance = new ARScanPresenter(modelProvider.get(), rootViewProvider.get());
    ARScanPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ARScanPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    ARScanPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    ARScanPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static ARScanPresenter_Factory create(
      Provider<ArVideoModel> modelProvider,
      Provider<ConfigPresenterView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new ARScanPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * The presenter returned here still has its four injected fields unset.
   */
  public static ARScanPresenter newInstance(ArVideoModel model, ConfigPresenterView rootView) {
    return new ARScanPresenter(model, rootView);
  }
}
