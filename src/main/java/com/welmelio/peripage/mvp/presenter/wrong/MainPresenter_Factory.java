/*
 * Builds a MainPresenter from a HomeModel and an AdvertiseView, then fills five fields: the four
 * app-wide objects shared by the other presenters in this package, plus a CommonPresenter. All
 * seven providers are typed, so get() needs no casts. Each call asks every provider again and
 * returns a new presenter.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.welmelio.peripage.mvp.presenter.CommonPresenter;

import contract.AdvertiseView;
import contract.HomeModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger factory: builds MainPresenter from its model and view, then sets the injected fields.
 */
public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final Provider<? extends HomeModel> modelProvider;

  /**
   * A wildcard provider, so any AdvertiseView subtype bound for this screen can be supplied.
   */
  private final Provider<? extends AdvertiseView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * This is the dependency the other factories here lack; whether MainPresenter gets its own
   * CommonPresenter or a shared one depends on how this provider is bound.
   */
  private final Provider<CommonPresenter> mCommonPresenterProvider;

  public MainPresenter_Factory(
      Provider<? extends HomeModel> modelProvider,
      Provider<? extends AdvertiseView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<CommonPresenter> mCommonPresenterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mCommonPresenterProvider = mCommonPresenterProvider;
  }

  @Override
  public MainPresenter get() {
    // The constructor receives only the model and the view; every other field is null until the
    // assignments below run.
    MainPresenter instance = new MainPresenter(modelProvider.get(), rootViewProvider.get());
    instance.mErrorHandler = mErrorHandlerProvider.get();
    instance.mApplication = mApplicationProvider.get();
    instance.mImageLoader = mImageLoaderProvider.get();
    instance.mAppManager = mAppManagerProvider.get();
    // Set last, after the app-wide fields. Like them it is assigned directly, which requires
    // MainPresenter to keep this field visible to the package.
    instance.mCommonPresenter = mCommonPresenterProvider.get();
    return instance;
  }

  public static MainPresenter_Factory create(
      Provider<? extends HomeModel> modelProvider,
      Provider<? extends AdvertiseView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<CommonPresenter> mCommonPresenterProvider) {
    return new MainPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mCommonPresenterProvider);
  }
}
