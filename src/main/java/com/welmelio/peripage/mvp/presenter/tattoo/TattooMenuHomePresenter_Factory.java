/*
 * Produces TattooMenuHomePresenter instances for Dagger. get constructs the presenter from the
 * model and view providers. It then sets the error handler, application, image loader and app
 * manager through the static setters of TattooMenuHomePresenter_MembersInjector, in that order.
 * Each get queries every provider again, so sharing between presenters depends on the providers'
 * scopes. create only wraps the six providers; newInstance runs the constructor alone.
 */
package com.welmelio.peripage.mvp.presenter.tattoo;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import contract.TattooMenuHomeView;
import contract.TattooModel;

import dagger.internal.Factory;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

public final class TattooMenuHomePresenter_Factory implements Factory<TattooMenuHomePresenter> {
  /**
   * Providers are stored instead of values, so nothing is resolved until get is called, and a
   * provider may hand out a new object each time.
   */
  private final Provider<TattooModel> modelProvider;

  private final Provider<TattooMenuHomeView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public TattooMenuHomePresenter_Factory(
      Provider<TattooModel> modelProvider,
      Provider<TattooMenuHomeView> rootViewProvider,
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
  public TattooMenuHomePresenter get() {
    TattooMenuHomePresenter instance =
        new TattooMenuHomePresenter(modelProvider.get(), rootViewProvider.get());
    // These assignments follow the constructor, so the four fields are still null while the
    // constructor, including its super call, runs.
    TattooMenuHomePresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    TattooMenuHomePresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    TattooMenuHomePresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    TattooMenuHomePresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    return instance;
  }

  public static TattooMenuHomePresenter_Factory create(
      Provider<TattooModel> modelProvider,
      Provider<TattooMenuHomeView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new TattooMenuHomePresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /** Proxies {@link TattooMenuHomePresenter#TattooMenuHomePresenter(TattooModel, TattooMenuHomeView)}. */
  public static TattooMenuHomePresenter newInstance(
      TattooModel model, TattooMenuHomeView rootView) {
    // The presenter returned here has no injected fields; callers must set them, for example with
    // the MembersInjector's static methods.
    return new TattooMenuHomePresenter(model, rootView);
  }
}
