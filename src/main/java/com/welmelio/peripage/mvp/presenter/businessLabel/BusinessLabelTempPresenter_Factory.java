package com.welmelio.peripage.mvp.presenter.businessLabel;

import android.app.Application;

import contract.DeviceView2;
import contract.SaveDraftModel;

import dagger.internal.Factory;

import id.a_2;

import l8.c_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import o8.d_2;

/**
 * Builds a template presenter from model and view providers and then sets its four framework
 * fields; each get() returns a new object.
 */
public final class BusinessLabelTempPresenter_Factory implements Factory<BusinessLabelTempPresenter> {
  private final a_2<SaveDraftModel> modelProvider;

  private final a_2<DeviceView2> rootViewProvider;

  private final a_2<RxErrorHandler> mErrorHandlerProvider;

  private final a_2<Application> mApplicationProvider;

  private final a_2<c_2> mImageLoaderProvider;

  private final a_2<d_2> mAppManagerProvider;

  public BusinessLabelTempPresenter_Factory(
      a_2<SaveDraftModel> modelProvider,
      a_2<DeviceView2> rootViewProvider,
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
  public BusinessLabelTempPresenter get() {
    // The constructor receives only the model and view; the remaining fields stay null until the
    // setters below run.
    BusinessLabelTempPresenter instance = new BusinessLabelTempPresenter(modelProvider.get(), rootViewProvider.get());
    // Mirrors the injector's order; a provider failing here leaves a half-filled instance that is
    // never returned.
    BusinessLabelTempPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    BusinessLabelTempPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    BusinessLabelTempPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    BusinessLabelTempPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static BusinessLabelTempPresenter_Factory create(
      a_2<SaveDraftModel> modelProvider,
      a_2<DeviceView2> rootViewProvider,
      a_2<RxErrorHandler> mErrorHandlerProvider,
      a_2<Application> mApplicationProvider,
      a_2<c_2> mImageLoaderProvider,
      a_2<d_2> mAppManagerProvider) {
    return new BusinessLabelTempPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Returns an instance without the four framework fields; they remain null unless set afterwards.
   */
  public static BusinessLabelTempPresenter newInstance(SaveDraftModel model, DeviceView2 rootView) {
    return new BusinessLabelTempPresenter(model, rootView);
  }
}
