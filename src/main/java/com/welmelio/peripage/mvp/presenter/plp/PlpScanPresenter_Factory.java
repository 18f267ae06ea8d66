/*
 * Builds PlpScanPresenter objects for Dagger. get() constructs the presenter from an IPlpScanModel
 * and a PlpScanView through newInstance, then assigns its error handler, application, image loader
 * and app manager through PlpScanPresenter_MembersInjector's static setters. The presenter reads
 * mApplication in every request it makes, so it is only usable after get() has finished both
 * steps. Each get() call queries all six providers again.
 */
package com.welmelio.peripage.mvp.presenter.plp;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.IPlpScanModel;
import contract.PlpScanView;

public final class PlpScanPresenter_Factory implements Factory<PlpScanPresenter> {
  private final Provider<IPlpScanModel> modelProvider;

  private final Provider<PlpScanView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public PlpScanPresenter_Factory(
      Provider<IPlpScanModel> modelProvider,
      Provider<PlpScanView> rootViewProvider,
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
  public PlpScanPresenter get() {
    // The presenter must exist before its fields can be set, which is why construction comes
    // first. Until the application setter runs, the presenter's headers would read device info
    // from an unset field.
    PlpScanPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    PlpScanPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    PlpScanPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    PlpScanPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    PlpScanPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Stores the six providers without querying any of them. Values are only requested when get()
   * runs.
   */
  public static PlpScanPresenter_Factory create(
      Provider<IPlpScanModel> modelProvider,
      Provider<PlpScanView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new PlpScanPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Runs only the constructor, which passes the model and view to BasePresenter. The four fields
   * stay unset until they are assigned separately.
   */
  public static PlpScanPresenter newInstance(IPlpScanModel model, PlpScanView rootView) {
    return new PlpScanPresenter(model, rootView);
  }
}
