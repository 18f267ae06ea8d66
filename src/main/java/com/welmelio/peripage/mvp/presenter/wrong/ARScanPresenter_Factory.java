package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import dagger.internal.Factory;

import id.a_2;

import l8.c_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import o8.d_2;

import contract.ArVideoModel;
import contract.ConfigPresenterView;

/**
 * Builds an ARScanPresenter and assigns its four field dependencies after construction.
 */
public final class ARScanPresenter_Factory implements Factory<ARScanPresenter> {
  private final a_2<ArVideoModel> modelProvider;

  private final a_2<ConfigPresenterView> rootViewProvider;

  private final a_2<RxErrorHandler> mErrorHandlerProvider;

  private final a_2<Application> mApplicationProvider;

  private final a_2<c_2> mImageLoaderProvider;

  private final a_2<d_2> mAppManagerProvider;

  public ARScanPresenter_Factory(
      a_2<ArVideoModel> modelProvider,
      a_2<ConfigPresenterView> rootViewProvider,
      a_2<RxErrorHandler> mErrorHandlerProvider,
      a_2<Application> mApplicationProvider,
      a_2<c_2> mImageLoaderProvider,
      a_2<d_2> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public ARScanPresenter get() {
    // The model and view go into the constructor; the other four values are set as fields
    // afterwards and so are not available during construction.
    ARScanPresenter instance = new ARScanPresenter(modelProvider.get(), rootViewProvider.get());
    ARScanPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ARScanPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    ARScanPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    ARScanPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Static creator; the providers are stored and not read until get() runs.
   */
  public static ARScanPresenter_Factory create(
      a_2<ArVideoModel> modelProvider,
      a_2<ConfigPresenterView> rootViewProvider,
      a_2<RxErrorHandler> mErrorHandlerProvider,
      a_2<Application> mApplicationProvider,
      a_2<c_2> mImageLoaderProvider,
      a_2<d_2> mAppManagerProvider) {
    return new ARScanPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Builds the presenter without its field dependencies; they stay null until injection.
   */
  public static ARScanPresenter newInstance(ArVideoModel model, ConfigPresenterView rootView) {
    return new ARScanPresenter(model, rootView);
  }
}
