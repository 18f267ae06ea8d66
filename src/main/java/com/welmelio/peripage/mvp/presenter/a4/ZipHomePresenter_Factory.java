/*
 * Dagger factory for ZipHomePresenter. get builds the presenter from the model and view, then
 * fills the error handler, application, image loader and app manager. The six providers are raw,
 * so every value is cast as it is read, and a provider of the wrong type fails there with
 * ClassCastException.
 */
package com.welmelio.peripage.mvp.presenter.a4;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import contract.ZipHomeView;
import contract.IZipHomeModel;

/**
 * Builds a ZipHomePresenter from the model and view providers, then sets the four member fields
 * through the static inject methods of ZipHomePresenter_MembersInjector.
 */
public final class ZipHomePresenter_Factory implements Factory<ZipHomePresenter> {
  /**
   * Held only so that get can ask them; no value is kept between calls.
   */
  private final Provider modelProvider;
  private final Provider rootViewProvider;
  private final Provider mErrorHandlerProvider;
  private final Provider mApplicationProvider;
  private final Provider mImageLoaderProvider;
  private final Provider mAppManagerProvider;

  public ZipHomePresenter_Factory(Provider modelProvider, Provider rootViewProvider,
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
   * Static creator that stores the providers in order and asks none of them for a value.
   */
  public static ZipHomePresenter_Factory create(Provider modelProvider, Provider rootViewProvider,
      Provider mErrorHandlerProvider, Provider mApplicationProvider,
      Provider mImageLoaderProvider, Provider mAppManagerProvider) {
    return new ZipHomePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider,
        mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Every call builds a new presenter and asks each provider once more.
   */
  @Override
  public ZipHomePresenter get() {
    // Model and view go in through the constructor, which passes them on to BasePresenter; the
    // other four are set only after the object exists.
    ZipHomePresenter instance = new ZipHomePresenter((IZipHomeModel) modelProvider.get(), (ZipHomeView) rootViewProvider.get());
    // Each inject call writes one separate field, so their order does not change the result.
    ZipHomePresenter_MembersInjector.injectMErrorHandler(instance, (RxErrorHandler) mErrorHandlerProvider.get());
    ZipHomePresenter_MembersInjector.injectMApplication(instance, (Application) mApplicationProvider.get());
    ZipHomePresenter_MembersInjector.injectMImageLoader(instance, (ImageLoader) mImageLoaderProvider.get());
    ZipHomePresenter_MembersInjector.injectMAppManager(instance, (AppManager) mAppManagerProvider.get());
    return instance;
  }
}
