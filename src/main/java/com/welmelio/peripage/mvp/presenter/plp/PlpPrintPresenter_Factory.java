/*
 * Builds ready-to-use PlpPrintPresenter objects for Dagger. get() first constructs the presenter
 * from a model and a view through newInstance, then sets its four framework fields through the
 * static setters of PlpPrintPresenter_MembersInjector. The six providers are kept for the
 * factory's whole life, and each get() call asks every one of them for a fresh value. Whether two
 * presenters share an error handler or app manager therefore depends only on how those providers
 * are scoped.
 */
package com.welmelio.peripage.mvp.presenter.plp;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.PlpPrintModel;
import contract.PlpPrintView;

public final class PlpPrintPresenter_Factory implements Factory<PlpPrintPresenter> {
  private final Provider<PlpPrintModel> modelProvider;

  private final Provider<PlpPrintView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public PlpPrintPresenter_Factory(
      Provider<PlpPrintModel> modelProvider,
      Provider<PlpPrintView> rootViewProvider,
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
  public PlpPrintPresenter get() {
    // Constructor injection has to come first because the field setters need an existing instance.
    // The four setters then run in a fixed order, and each only assigns its own field.
    PlpPrintPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    PlpPrintPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    PlpPrintPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    PlpPrintPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    PlpPrintPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point that stands in for the constructor. It only stores the providers and
   * requests nothing from them until get() runs.
   */
  public static PlpPrintPresenter_Factory create(
      Provider<PlpPrintModel> modelProvider,
      Provider<PlpPrintView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new PlpPrintPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Runs only the constructor and leaves the four injected fields untouched. get() fills them
   * afterwards, so a caller that uses this alone must assign them itself.
   */
  public static PlpPrintPresenter newInstance(PlpPrintModel model, PlpPrintView rootView) {
    return new PlpPrintPresenter(model, rootView);
  }
}
