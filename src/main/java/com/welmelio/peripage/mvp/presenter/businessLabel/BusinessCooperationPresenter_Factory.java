/*
 * Dagger factory for BusinessCooperationPresenter. Every get asks the model and view providers for
 * the constructor arguments, then writes the error handler, application, image loader and app
 * manager into the presenter's package-private fields. The model and view providers use bounded
 * wildcards, so a provider of any subtype of the model or view contract is accepted, and the
 * values need no cast.
 */
package com.welmelio.peripage.mvp.presenter.businessLabel;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import contract.BusinessCooperationModel;
import contract.BusinessCooperationView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger factory: builds BusinessCooperationPresenter from its model and view, then sets the injected fields.
 */
public final class BusinessCooperationPresenter_Factory implements Factory<BusinessCooperationPresenter> {
  /**
   * Wildcard bound: a provider of a concrete model class fits here as well as one of the contract.
   */
  private final Provider<? extends BusinessCooperationModel> modelProvider;

  private final Provider<? extends BusinessCooperationView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public BusinessCooperationPresenter_Factory(
      Provider<? extends BusinessCooperationModel> modelProvider,
      Provider<? extends BusinessCooperationView> rootViewProvider,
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
  public BusinessCooperationPresenter get() {
    // The presenter is built before its fields are filled, so its framework references are null
    // until the four lines below have run.
    BusinessCooperationPresenter instance = new BusinessCooperationPresenter(modelProvider.get(), rootViewProvider.get());
    // Each provider is asked once per get; nothing is cached between calls.
    instance.mErrorHandler = mErrorHandlerProvider.get();
    instance.mApplication = mApplicationProvider.get();
    instance.mImageLoader = mImageLoaderProvider.get();
    instance.mAppManager = mAppManagerProvider.get();
    return instance;
  }

  /**
   * Static creator with the same wildcard providers; it only stores them and asks none of them.
   */
  public static BusinessCooperationPresenter_Factory create(
      Provider<? extends BusinessCooperationModel> modelProvider,
      Provider<? extends BusinessCooperationView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new BusinessCooperationPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }
}
