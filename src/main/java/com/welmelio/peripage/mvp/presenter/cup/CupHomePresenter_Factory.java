/*
 * Builds CupHomePresenter instances for Dagger. Each get() call pulls the model and view from
 * their providers to run the constructor, then fills five package-visible fields from the
 * remaining providers before returning. This class caches nothing, so every get() builds a new
 * presenter and asks each provider exactly once. The factory writes those fields directly, so it
 * must stay in the presenter's package.
 */
package com.welmelio.peripage.mvp.presenter.cup;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import contract.CupHomeView;
import contract2.ICupHomeModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger factory: builds CupHomePresenter from its model and view, then sets the injected fields, the common
 * presenter among them.
 */
public final class CupHomePresenter_Factory implements Factory<CupHomePresenter> {
  /**
   * The wildcard type accepts a provider of any ICupHomeModel implementation; rootViewProvider
   * does the same for CupHomeView.
   */
  private final Provider<? extends ICupHomeModel> modelProvider;

  private final Provider<? extends CupHomeView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<CommonFragmentPresenter> mCommonPresenterProvider;

  public CupHomePresenter_Factory(
      Provider<? extends ICupHomeModel> modelProvider,
      Provider<? extends CupHomeView> rootViewProvider,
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
  public CupHomePresenter get() {
    // The constructor runs first and the field writes come after it, so the error handler,
    // application, image loader, app manager and common presenter are all still null while the
    // presenter's constructor runs.
    CupHomePresenter instance = new CupHomePresenter(modelProvider.get(), rootViewProvider.get());
    instance.mErrorHandler = mErrorHandlerProvider.get();
    instance.mApplication = mApplicationProvider.get();
    instance.mImageLoader = mImageLoaderProvider.get();
    instance.mAppManager = mAppManagerProvider.get();
    // The common presenter comes from its own provider like the other fields; whether it is shared
    // with other presenters depends on that provider, not on this factory.
    instance.mCommonPresenter = mCommonPresenterProvider.get();
    return instance;
  }

  /**
   * Does the same as the constructor: it only stores the providers and resolves none of them until
   * get() is called.
   */
  public static CupHomePresenter_Factory create(
      Provider<? extends ICupHomeModel> modelProvider,
      Provider<? extends CupHomeView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<CommonFragmentPresenter> mCommonPresenterProvider) {
    return new CupHomePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider,
        mImageLoaderProvider, mAppManagerProvider, mCommonPresenterProvider);
  }
}
