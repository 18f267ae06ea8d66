/*
 * Builds TattooPrintNewPresenter objects through Dagger's Factory interface. It keeps one Provider
 * for each dependency. get() first constructs the presenter from the model and view. It then fills
 * the four remaining fields through the static helpers of TattooPrintNewPresenter_MembersInjector.
 * Each get() call reads every provider again and returns a new presenter.
 */
package com.welmelio.peripage.mvp.presenter.tattoo;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.integration.AppManager;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

import com.welmelio.peripage.mvp.model.TattooPrintModel;

import contract.TattooPrintNewView;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TattooPrintNewPresenter_Factory implements Factory<TattooPrintNewPresenter> {
  private final Provider<TattooPrintModel> modelProvider;

  private final Provider<TattooPrintNewView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public TattooPrintNewPresenter_Factory(Provider<TattooPrintModel> modelProvider,
      Provider<TattooPrintNewView> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public TattooPrintNewPresenter get() {
    // Construction comes before any field assignment. The presenter's constructor therefore runs
    // while the error handler, application, image loader and app manager fields are still unset.
    TattooPrintNewPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    // The four fields are assigned in this fixed order, each from its own provider read.
    TattooPrintNewPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    TattooPrintNewPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    TattooPrintNewPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    TattooPrintNewPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  // Only stores the six providers; none is read until get() is called.
  public static TattooPrintNewPresenter_Factory create(Provider<TattooPrintModel> modelProvider,
      Provider<TattooPrintNewView> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new TattooPrintNewPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  // Calls the constructor alone and sets none of the four injected fields. A caller using this
  // directly must fill them itself, for example through the members-injector helpers.
  public static TattooPrintNewPresenter newInstance(TattooPrintModel model,
      TattooPrintNewView rootView) {
    return new TattooPrintNewPresenter(model, rootView);
  }
}
