/*
 * Builds a fully wired TattooSearchPresenter each time get() runs. The model and view come from
 * their providers and go into the constructor through newInstance. The four remaining dependencies
 * are then fetched and written by the static helpers of TattooSearchPresenter_MembersInjector, so
 * every field is set before the presenter is returned. The constructor and create only store the
 * six providers; none of them is read until get().
 */
package com.welmelio.peripage.mvp.presenter.tattoo;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.ITattooSearchModel;
import contract.TattooSearchView;

public final class TattooSearchPresenter_Factory implements Factory<TattooSearchPresenter> {
  private final Provider<ITattooSearchModel> modelProvider;

  private final Provider<TattooSearchView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public TattooSearchPresenter_Factory(
      Provider<ITattooSearchModel> modelProvider,
      Provider<TattooSearchView> rootViewProvider,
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
  public TattooSearchPresenter get() {
    // Every call constructs a new presenter. The providers alone decide whether the model, view
    // and services behind it are shared between calls.
    TattooSearchPresenter instance =
        newInstance(modelProvider.get(), rootViewProvider.get());
    // Field injection happens only after construction, so the presenter's constructor cannot rely
    // on these four fields; they are still null while it runs.
    TattooSearchPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    TattooSearchPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    TattooSearchPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    TattooSearchPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static TattooSearchPresenter_Factory create(
      Provider<ITattooSearchModel> modelProvider,
      Provider<TattooSearchView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new TattooSearchPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Construction only: a presenter obtained this way alone keeps its four injected fields at null.
   */
  public static TattooSearchPresenter newInstance(ITattooSearchModel model, TattooSearchView rootView) {
    return new TattooSearchPresenter(model, rootView);
  }
}
