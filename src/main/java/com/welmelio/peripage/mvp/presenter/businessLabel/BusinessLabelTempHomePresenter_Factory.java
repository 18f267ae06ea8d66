package com.welmelio.peripage.mvp.presenter.businessLabel;

import android.app.Application;

import contract.BusinessLabelTempHomeModel;
import contract.BusinessLabelTempHomeModule;

import dagger.internal.Factory;

import id.a_2;

import l8.c_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import o8.d_2;

/**
 * Creates a template home presenter from model and view providers and then fills its four
 * framework fields; every get() builds a new instance.
 */
public final class BusinessLabelTempHomePresenter_Factory implements Factory<BusinessLabelTempHomePresenter> {
  private final a_2<BusinessLabelTempHomeModel> modelProvider;

  private final a_2<BusinessLabelTempHomeModule> rootViewProvider;

  private final a_2<RxErrorHandler> mErrorHandlerProvider;

  private final a_2<Application> mApplicationProvider;

  private final a_2<c_2> mImageLoaderProvider;

  private final a_2<d_2> mAppManagerProvider;

  public BusinessLabelTempHomePresenter_Factory(
      a_2<BusinessLabelTempHomeModel> modelProvider,
      a_2<BusinessLabelTempHomeModule> rootViewProvider,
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
  public BusinessLabelTempHomePresenter get() {
    // Both providers are queried here on each call, so the presenter gets whatever model and view
    // they hand out at that moment.
    BusinessLabelTempHomePresenter instance = new BusinessLabelTempHomePresenter(modelProvider.get(), rootViewProvider.get());
    // The field setters run only after the constructor returns, so nothing in the constructor may
    // rely on these values.
    BusinessLabelTempHomePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    BusinessLabelTempHomePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    BusinessLabelTempHomePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    BusinessLabelTempHomePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static BusinessLabelTempHomePresenter_Factory create(
      a_2<BusinessLabelTempHomeModel> modelProvider,
      a_2<BusinessLabelTempHomeModule> rootViewProvider,
      a_2<RxErrorHandler> mErrorHandlerProvider,
      a_2<Application> mApplicationProvider,
      a_2<c_2> mImageLoaderProvider,
      a_2<d_2> mAppManagerProvider) {
    return new BusinessLabelTempHomePresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Skips field injection, leaving the error handler, application, image loader and app manager
   * null.
   */
  public static BusinessLabelTempHomePresenter newInstance(
      BusinessLabelTempHomeModel model, BusinessLabelTempHomeModule rootView) {
    return new BusinessLabelTempHomePresenter(model, rootView);
  }
}
