package com.welmelio.peripage.mvp.presenter.businessLabel;

import android.app.Application;

import id.a_2;

import l8.c_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import o8.d_2;

import tc.b_2;

/**
 * Assigns the four framework fields of a template home presenter from providers asked on each
 * call.
 */
public final class BusinessLabelTempHomePresenter_MembersInjector implements b_2<BusinessLabelTempHomePresenter> {
  private final a_2<RxErrorHandler> mErrorHandlerProvider;

  private final a_2<Application> mApplicationProvider;

  private final a_2<c_2> mImageLoaderProvider;

  private final a_2<d_2> mAppManagerProvider;

  public BusinessLabelTempHomePresenter_MembersInjector(
      a_2<RxErrorHandler> mErrorHandlerProvider,
      a_2<Application> mApplicationProvider,
      a_2<c_2> mImageLoaderProvider,
      a_2<d_2> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  public static b_2<BusinessLabelTempHomePresenter> create(
      a_2<RxErrorHandler> mErrorHandlerProvider,
      a_2<Application> mApplicationProvider,
      a_2<c_2> mImageLoaderProvider,
      a_2<d_2> mAppManagerProvider) {
    return new BusinessLabelTempHomePresenter_MembersInjector(
        mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  @Override
  public void injectMembers(BusinessLabelTempHomePresenter instance) {
    // Each provider is read once per call; a throw partway through leaves the presenter partly
    // filled.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * Static setter shared with the factory; it assigns the package-private field with no null
   * check.
   */
  public static void injectMErrorHandler(
      BusinessLabelTempHomePresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(BusinessLabelTempHomePresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(BusinessLabelTempHomePresenter instance, c_2 mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(BusinessLabelTempHomePresenter instance, d_2 mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
