/*
 * Holds six raw providers fixed at construction, either directly or via create. It reads them only
 * inside get, never in the constructor, so creating the factory triggers no lookups. Casts happen
 * at get time, so a provider of the wrong type shows up there as a ClassCastException.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import contract.WebQRScanModel;
import contract.WebQRScanView;

/**
 * Builds a WebQRScanPresenter from the model and view providers, then sets the four member fields
 * through the static inject methods of WebQRScanPresenter_MembersInjector.
 */
public final class WebQRScanPresenter_Factory implements Factory<WebQRScanPresenter> {
  /**
   * Must yield a WebQRScanModel for the constructor cast.
   */
  private final Provider modelProvider;
  private final Provider rootViewProvider;
  /**
   * Read once per get; its value becomes the presenter's mErrorHandler.
   */
  private final Provider mErrorHandlerProvider;
  private final Provider mApplicationProvider;
  private final Provider mImageLoaderProvider;
  private final Provider mAppManagerProvider;

  public WebQRScanPresenter_Factory(Provider modelProvider, Provider rootViewProvider,
      Provider mErrorHandlerProvider, Provider mApplicationProvider,
      Provider mImageLoaderProvider, Provider mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  /**
   * Same as calling the constructor. Parameter order must match, since all six share the raw
   * Provider type and a swap would only fail at cast time in get.
   */
  public static WebQRScanPresenter_Factory create(Provider modelProvider, Provider rootViewProvider,
      Provider mErrorHandlerProvider, Provider mApplicationProvider,
      Provider mImageLoaderProvider, Provider mAppManagerProvider) {
    return new WebQRScanPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider,
        mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Every call builds a new presenter and asks each provider once more.
   */
  @Override
  public WebQRScanPresenter get() {
    WebQRScanPresenter instance = new WebQRScanPresenter((WebQRScanModel) modelProvider.get(), (WebQRScanView) rootViewProvider.get());
    // The setters run after construction, so these fields are null inside the presenter
    // constructor. Their order among themselves does not matter, as each writes a separate field.
    WebQRScanPresenter_MembersInjector.injectMErrorHandler(instance, (RxErrorHandler) mErrorHandlerProvider.get());
    WebQRScanPresenter_MembersInjector.injectMApplication(instance, (Application) mApplicationProvider.get());
    WebQRScanPresenter_MembersInjector.injectMImageLoader(instance, (ImageLoader) mImageLoaderProvider.get());
    WebQRScanPresenter_MembersInjector.injectMAppManager(instance, (AppManager) mAppManagerProvider.get());
    return instance;
  }
}
