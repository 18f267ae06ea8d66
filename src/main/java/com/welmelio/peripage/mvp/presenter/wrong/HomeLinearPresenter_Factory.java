/*
 * Creates HomeLinearPresenter instances from six providers. The model and root view go to the
 * constructor. The error handler, application, image loader and app manager are assigned
 * afterwards through HomeLinearPresenter_MembersInjector's static setters. get performs both steps
 * on each call, create only wraps the providers, and newInstance runs the constructor alone.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.ListLoadModel;
import contract.HomeLinearView;

public final class HomeLinearPresenter_Factory implements Factory<HomeLinearPresenter> {
  /**
   * Provider lookups are deferred until get, which resolves every provider once per call.
   */
  private final Provider<ListLoadModel> modelProvider;

  private final Provider<HomeLinearView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public HomeLinearPresenter_Factory(
      Provider<ListLoadModel> modelProvider,
      Provider<HomeLinearView> rootViewProvider,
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
  public HomeLinearPresenter get() {
    // The presenter exists before any field provider is queried, so its constructor sees all four
    // injected fields as null.
    HomeLinearPresenter instance = new HomeLinearPresenter(modelProvider.get(), rootViewProvider.get());
    HomeLinearPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HomeLinearPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HomeLinearPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HomeLinearPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static HomeLinearPresenter_Factory create(
      Provider<ListLoadModel> modelProvider,
      Provider<HomeLinearView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Equivalent to calling the constructor; the arguments keep the same order as the fields.
    return new HomeLinearPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Leaves all four injected fields null. getPC20DeviceStatus needs the application, and both Rx
   * methods need the error handler, so a caller must inject members before using the result.
   */
  public static HomeLinearPresenter newInstance(ListLoadModel model, HomeLinearView rootView) {
    return new HomeLinearPresenter(model, rootView);
  }
}
