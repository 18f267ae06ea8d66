/*
 * Builds ConventionNormalPresenter instances. get() constructs one with the model and view
 * providers, then fills its four injected fields through
 * ConventionNormalPresenter_MembersInjector. Every provider is queried on each get(), so each call
 * returns a separate presenter.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import contract.IConventionNormalModel;
import contract.ConventionNormalView;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

public final class ConventionNormalPresenter_Factory implements Factory<ConventionNormalPresenter> {
  private final Provider<IConventionNormalModel> modelProvider;

  private final Provider<ConventionNormalView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Only stores the six providers; none of them is queried here.
   */
  public ConventionNormalPresenter_Factory(
      Provider<IConventionNormalModel> modelProvider,
      Provider<ConventionNormalView> rootViewProvider,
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
  public ConventionNormalPresenter get() {
    ConventionNormalPresenter instance =
        new ConventionNormalPresenter(modelProvider.get(), rootViewProvider.get());
    // The field values arrive after the constructor returns, so the constructor cannot use them.
    ConventionNormalPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    ConventionNormalPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    ConventionNormalPresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    ConventionNormalPresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    return instance;
  }

  public static ConventionNormalPresenter_Factory create(
      Provider<IConventionNormalModel> modelProvider,
      Provider<ConventionNormalView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Equivalent to the constructor; no presenter is built until get() is called.
    return new ConventionNormalPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Skips field injection, so mErrorHandler, mApplication, mImageLoader and mAppManager stay null.
   * startDownloadTask reads mAppManager.
   */
  public static ConventionNormalPresenter newInstance(
      IConventionNormalModel model, ConventionNormalView rootView) {
    return new ConventionNormalPresenter(model, rootView);
  }
}
