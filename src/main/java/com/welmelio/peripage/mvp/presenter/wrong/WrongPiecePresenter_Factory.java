/*
 * Creates WrongPiecePresenter objects for Dagger. get() builds a fresh presenter from the model
 * and view providers, then sets its error handler, application, image loader and app manager
 * through the static setters of WrongPiecePresenter_MembersInjector. Providers are stored at
 * construction and queried only inside get(), once each per call. newInstance builds the presenter
 * directly and sets none of the four fields.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.IWrongPieceModel;
import contract.WrongPieceView;

public final class WrongPiecePresenter_Factory implements Factory<WrongPiecePresenter> {
  /**
   * Supplies the first constructor argument; rootViewProvider supplies the second.
   */
  private final Provider<IWrongPieceModel> modelProvider;

  private final Provider<WrongPieceView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public WrongPiecePresenter_Factory(
      Provider<IWrongPieceModel> modelProvider,
      Provider<WrongPieceView> rootViewProvider,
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
  public WrongPiecePresenter get() {
    // Construction comes first because the field setters write into the finished object.
    WrongPiecePresenter instance =
        new WrongPiecePresenter(modelProvider.get(), rootViewProvider.get());
    WrongPiecePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    WrongPiecePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    WrongPiecePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    WrongPiecePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Only wraps the six providers; none is queried until get() is called.
   */
  public static WrongPiecePresenter_Factory create(
      Provider<IWrongPieceModel> modelProvider,
      Provider<WrongPieceView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new WrongPiecePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Bypasses providers and field injection, so the four framework fields stay unset unless the
   * caller injects them.
   */
  public static WrongPiecePresenter newInstance(IWrongPieceModel model, WrongPieceView rootView) {
    return new WrongPiecePresenter(model, rootView);
  }
}
