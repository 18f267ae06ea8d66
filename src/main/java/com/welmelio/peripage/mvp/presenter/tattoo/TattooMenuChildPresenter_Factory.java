/*
 * Produces a ready TattooMenuChildPresenter for Dagger each time get is called. The constructor
 * receives the model and view from their providers. The four framework fields (error handler,
 * application, image loader, app manager) are then set through the static setters of
 * TattooMenuChildPresenter_MembersInjector before the instance is returned. Every get asks each
 * provider again, so whether two presenters share a dependency depends on how each provider is
 * scoped.
 */
package com.welmelio.peripage.mvp.presenter.tattoo;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.welmelio.peripage.mvp.model.TattooMenuChildModel;
import contract.TattooView;

import dagger.internal.Factory;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

public final class TattooMenuChildPresenter_Factory implements Factory<TattooMenuChildPresenter> {
  /**
   * Six providers are held rather than values, so nothing is resolved until get runs.
   */
  private final Provider<TattooMenuChildModel> modelProvider;

  private final Provider<TattooView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public TattooMenuChildPresenter_Factory(Provider<TattooMenuChildModel> modelProvider,
      Provider<TattooView> rootViewProvider,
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
  public TattooMenuChildPresenter get() {
    TattooMenuChildPresenter instance = new TattooMenuChildPresenter(
        modelProvider.get(), rootViewProvider.get());
    // Fields are set only after construction, so these four fields are still null while the
    // constructor runs and it cannot rely on them.
    TattooMenuChildPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    TattooMenuChildPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    TattooMenuChildPresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    TattooMenuChildPresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    return instance;
  }

  public static TattooMenuChildPresenter_Factory create(
      Provider<TattooMenuChildModel> modelProvider,
      Provider<TattooView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new TattooMenuChildPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /** Proxies {@link TattooMenuChildPresenter#TattooMenuChildPresenter(TattooMenuChildModel, TattooView)}. */
  public static TattooMenuChildPresenter newInstance(
      TattooMenuChildModel model, TattooView rootView) {
    // Unlike get, this runs only the constructor, so the four injected fields stay null unless the
    // caller sets them.
    return new TattooMenuChildPresenter(model, rootView);
  }
}
