package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import dagger.internal.Factory;

import id.a_2;

import l8.c_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import o8.d_2;

import contract.IImageFreePieceMenuHomeModel;
import contract.ImageFreePieceMenuView;

/**
 * Dagger factory: it constructs the presenter with its model and view, then fills the four field
 * dependencies. Each get() call returns a new instance.
 */
public final class ImageFreePieceMenuHomePresenter_Factory implements Factory<ImageFreePieceMenuHomePresenter> {
  private final a_2<IImageFreePieceMenuHomeModel> modelProvider;

  private final a_2<ImageFreePieceMenuView> rootViewProvider;

  private final a_2<RxErrorHandler> mErrorHandlerProvider;

  private final a_2<Application> mApplicationProvider;

  private final a_2<c_2> mImageLoaderProvider;

  private final a_2<d_2> mAppManagerProvider;

  public ImageFreePieceMenuHomePresenter_Factory(a_2<IImageFreePieceMenuHomeModel> modelProvider,
      a_2<ImageFreePieceMenuView> rootViewProvider,
      a_2<RxErrorHandler> mErrorHandlerProvider, a_2<Application> mApplicationProvider,
      a_2<c_2> mImageLoaderProvider, a_2<d_2> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public ImageFreePieceMenuHomePresenter get() {
    // The fields are injected only after the constructor returns, so they are still null while the
    // constructor runs.
    ImageFreePieceMenuHomePresenter instance = new ImageFreePieceMenuHomePresenter(modelProvider.get(), rootViewProvider.get());
    ImageFreePieceMenuHomePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ImageFreePieceMenuHomePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    ImageFreePieceMenuHomePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    ImageFreePieceMenuHomePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static ImageFreePieceMenuHomePresenter_Factory create(
      a_2<IImageFreePieceMenuHomeModel> modelProvider,
      a_2<ImageFreePieceMenuView> rootViewProvider,
      a_2<RxErrorHandler> mErrorHandlerProvider, a_2<Application> mApplicationProvider,
      a_2<c_2> mImageLoaderProvider, a_2<d_2> mAppManagerProvider) {
    return new ImageFreePieceMenuHomePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Builds a presenter without field injection, so all four injected fields stay null.
   */
  public static ImageFreePieceMenuHomePresenter newInstance(IImageFreePieceMenuHomeModel model,
      ImageFreePieceMenuView rootView) {
    return new ImageFreePieceMenuHomePresenter(model, rootView);
  }
}
