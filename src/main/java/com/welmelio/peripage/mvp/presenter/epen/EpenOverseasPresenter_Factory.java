/*
 * Builds EpenOverseasPresenter instances for Dagger. get() calls the constructor with the model
 * and view from their providers, then writes the error handler, application, image loader, app
 * manager and common presenter into the presenter's package-visible fields. Every call yields a
 * new presenter and resolves each provider once. create only wraps the providers for later use.
 */
package com.welmelio.peripage.mvp.presenter.epen;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import contract.EpenOverseasView;
import contract.EpenInfoModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger factory: builds EpenOverseasPresenter from its model and view, then sets the injected fields, the common
 * presenter among them.
 */
public final class EpenOverseasPresenter_Factory implements Factory<EpenOverseasPresenter> {
  /**
   * The wildcard type accepts a provider of any EpenInfoModel implementation; rootViewProvider
   * does the same for EpenOverseasView.
   */
  private final Provider<? extends EpenInfoModel> modelProvider;

  private final Provider<? extends EpenOverseasView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<CommonFragmentPresenter> mCommonPresenterProvider;

  public EpenOverseasPresenter_Factory(
      Provider<? extends EpenInfoModel> modelProvider,
      Provider<? extends EpenOverseasView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<CommonFragmentPresenter> mCommonPresenterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mCommonPresenterProvider = mCommonPresenterProvider;
  }

  @Override
  public EpenOverseasPresenter get() {
    // The fields are assigned after construction, so the presenter's constructor runs while they
    // are still null.
    EpenOverseasPresenter instance = new EpenOverseasPresenter(modelProvider.get(), rootViewProvider.get());
    instance.mErrorHandler = mErrorHandlerProvider.get();
    instance.mApplication = mApplicationProvider.get();
    instance.mImageLoader = mImageLoaderProvider.get();
    instance.mAppManager = mAppManagerProvider.get();
    // The presenter's error paths call aecDecode on this field; without this write, that call
    // would run on a null reference.
    instance.mCommonPresenter = mCommonPresenterProvider.get();
    return instance;
  }

  /**
   * Does the same as the constructor: it stores the seven providers without calling get on any of
   * them.
   */
  public static EpenOverseasPresenter_Factory create(
      Provider<? extends EpenInfoModel> modelProvider,
      Provider<? extends EpenOverseasView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<CommonFragmentPresenter> mCommonPresenterProvider) {
    return new EpenOverseasPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider,
        mImageLoaderProvider, mAppManagerProvider, mCommonPresenterProvider);
  }
}
