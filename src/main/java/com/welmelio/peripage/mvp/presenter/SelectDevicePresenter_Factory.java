package com.welmelio.peripage.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import id.a_2;

import l8.c_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import o8.d_2;

import contract.PaperModel;
import contract.SignView;

/**
 * Creates the presenter in two steps. The constructor receives the model and view, and the four
 * remaining fields are then set through the members injector.
 */
public final class SelectDevicePresenter_Factory implements Factory<SelectDevicePresenter> {
  private final a_2 modelProvider;

  private final a_2 rootViewProvider;

  private final a_2 mErrorHandlerProvider;

  private final a_2 mApplicationProvider;

  private final a_2 mImageLoaderProvider;

  private final a_2 mAppManagerProvider;

  public SelectDevicePresenter_Factory(
      a_2 modelProvider,
      a_2 rootViewProvider,
      a_2 mErrorHandlerProvider,
      a_2 mApplicationProvider,
      a_2 mImageLoaderProvider,
      a_2 mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  /**
   * Each call builds a new presenter and calls get() on every provider once. Each provider result
   * is cast to its field type, so a provider returning the wrong type throws a ClassCastException
   * here.
   */
  @Override
  public SelectDevicePresenter get() {
    SelectDevicePresenter instance = newInstance((PaperModel) modelProvider.get(), (SignView) rootViewProvider.get());
    // The injection order matches the injector's injectMembers, so both paths perform the same
    // sequence of get() calls.
    SelectDevicePresenter_MembersInjector.injectMErrorHandler(instance, (RxErrorHandler) mErrorHandlerProvider.get());
    SelectDevicePresenter_MembersInjector.injectMApplication(instance, (Application) mApplicationProvider.get());
    SelectDevicePresenter_MembersInjector.injectMImageLoader(instance, (c_2) mImageLoaderProvider.get());
    SelectDevicePresenter_MembersInjector.injectMAppManager(instance, (d_2) mAppManagerProvider.get());
    return instance;
  }

  public static SelectDevicePresenter_Factory create(
      a_2 modelProvider,
      a_2 rootViewProvider,
      a_2 mErrorHandlerProvider,
      a_2 mApplicationProvider,
      a_2 mImageLoaderProvider,
      a_2 mAppManagerProvider) {
    return new SelectDevicePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Plain construction only; none of the four injected fields are set. A caller using this
   * directly must inject them itself.
   */
  public static SelectDevicePresenter newInstance(PaperModel model, SignView rootView) {
    return new SelectDevicePresenter(model, rootView);
  }
}
