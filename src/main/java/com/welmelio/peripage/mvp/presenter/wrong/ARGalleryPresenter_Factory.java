package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import dagger.internal.Factory;

import id.a_2;

import l8.c_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import o8.d_2;

import contract.ArDeleteModel;
import contract.CommonPresenterHomeView;

/**
 * Builds an ARGalleryPresenter and fills its four field dependencies, pulling each value from its
 * provider on every get() call.
 */
public final class ARGalleryPresenter_Factory implements Factory<ARGalleryPresenter> {
  private final a_2<ArDeleteModel> modelProvider;

  private final a_2<CommonPresenterHomeView> rootViewProvider;

  private final a_2<RxErrorHandler> mErrorHandlerProvider;

  private final a_2<Application> mApplicationProvider;

  private final a_2<c_2> mImageLoaderProvider;

  private final a_2<d_2> mAppManagerProvider;

  public ARGalleryPresenter_Factory(
      a_2<ArDeleteModel> modelProvider,
      a_2<CommonPresenterHomeView> rootViewProvider,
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
  public ARGalleryPresenter get() {
    ARGalleryPresenter instance = new ARGalleryPresenter(modelProvider.get(), rootViewProvider.get());
    ARGalleryPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ARGalleryPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    ARGalleryPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    ARGalleryPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the six providers without resolving them; each one is read only
   * when get() runs.
   */
  public static ARGalleryPresenter_Factory create(
      a_2<ArDeleteModel> modelProvider,
      a_2<CommonPresenterHomeView> rootViewProvider,
      a_2<RxErrorHandler> mErrorHandlerProvider,
      a_2<Application> mApplicationProvider,
      a_2<c_2> mImageLoaderProvider,
      a_2<d_2> mAppManagerProvider) {
    return new ARGalleryPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Builds the presenter from model and view only; the error handler, application, image loader
   * and app manager stay null until the caller injects them.
   */
  public static ARGalleryPresenter newInstance(ArDeleteModel model,
      CommonPresenterHomeView rootView) {
    return new ARGalleryPresenter(model, rootView);
  }
}
