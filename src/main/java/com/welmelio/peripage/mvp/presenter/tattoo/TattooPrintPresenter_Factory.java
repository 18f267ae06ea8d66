/*
 * Creates TattooPrintPresenter objects through Dagger's Factory interface from six providers.
 * get() builds the presenter from the model and view through newInstance. It then assigns the
 * error handler, application, image loader and app manager through the static helpers of
 * TattooPrintPresenter_MembersInjector, reading every provider anew on each call. Until those four
 * assignments finish, mApplication is null, so addAlignmentTargetLines cannot be used from inside
 * the constructor.
 */
package com.welmelio.peripage.mvp.presenter.tattoo;

import android.app.Application;

import contract.ITattooPrintModel;
import contract.TattooPrintView;

import dagger.internal.Factory;

import com.jess.arms.integration.AppManager;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TattooPrintPresenter_Factory implements Factory<TattooPrintPresenter> {
  private final Provider<ITattooPrintModel> modelProvider;

  private final Provider<TattooPrintView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public TattooPrintPresenter_Factory(Provider<ITattooPrintModel> modelProvider,
      Provider<TattooPrintView> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider,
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
  public TattooPrintPresenter get() {
    // Model and view are the only constructor arguments; everything else arrives by field
    // assignment afterwards.
    TattooPrintPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    // The assignment order is fixed: error handler, application, image loader, app manager.
    TattooPrintPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    TattooPrintPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    TattooPrintPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    TattooPrintPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  // Keeps the providers unread; nothing is resolved until get().
  public static TattooPrintPresenter_Factory create(Provider<ITattooPrintModel> modelProvider,
      Provider<TattooPrintView> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new TattooPrintPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  // Constructs without field injection, so the returned presenter still has all four injected
  // fields null.
  public static TattooPrintPresenter newInstance(ITattooPrintModel model, TattooPrintView rootView) {
    return new TattooPrintPresenter(model, rootView);
  }
}
