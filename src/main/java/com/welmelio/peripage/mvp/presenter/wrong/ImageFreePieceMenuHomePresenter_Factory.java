/*
 * Dagger factory for ImageFreePieceMenuHomePresenter that holds one provider per dependency. get()
 * builds the presenter from the model and view providers, then fills the four framework fields
 * through the members injector's static setters. Every get() call constructs a new presenter;
 * whether the dependencies themselves are shared depends on the providers passed in.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.IImageFreePieceMenuHomeModel;
import contract.ImageFreePieceMenuView;

public final class ImageFreePieceMenuHomePresenter_Factory implements Factory<ImageFreePieceMenuHomePresenter> {
  private final Provider<IImageFreePieceMenuHomeModel> modelProvider;

  private final Provider<ImageFreePieceMenuView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Only stores the providers; none of them is called until get().
   */
  public ImageFreePieceMenuHomePresenter_Factory(Provider<IImageFreePieceMenuHomeModel> modelProvider,
      Provider<ImageFreePieceMenuView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public ImageFreePieceMenuHomePresenter get() {
    // The constructor receives only the model and view. The other fields are written after it
    // returns, in the order error handler, application, image loader, app manager.
    ImageFreePieceMenuHomePresenter instance = new ImageFreePieceMenuHomePresenter(modelProvider.get(), rootViewProvider.get());
    ImageFreePieceMenuHomePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ImageFreePieceMenuHomePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    ImageFreePieceMenuHomePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    ImageFreePieceMenuHomePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Wraps the six providers in a new factory without resolving any of them.
   */
  public static ImageFreePieceMenuHomePresenter_Factory create(
      Provider<IImageFreePieceMenuHomeModel> modelProvider,
      Provider<ImageFreePieceMenuView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new ImageFreePieceMenuHomePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Builds a presenter without injection, so its four framework fields stay null until the injectM
   * setters fill them.
   */
  public static ImageFreePieceMenuHomePresenter newInstance(IImageFreePieceMenuHomeModel model,
      ImageFreePieceMenuView rootView) {
    return new ImageFreePieceMenuHomePresenter(model, rootView);
  }
}
