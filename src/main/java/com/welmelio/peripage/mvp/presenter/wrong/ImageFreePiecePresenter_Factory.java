/*
 * Dagger factory for ImageFreePiecePresenter, built like the menu presenter's factory but with a
 * fifth injected dependency, a CommonPresenter. get() constructs the presenter from the model and
 * view providers. It then sets the error handler, application, image loader, app manager and
 * common presenter through ImageFreePiecePresenter_MembersInjector. Each get() returns a new
 * presenter; whether the CommonPresenter is shared between presenters depends on this provider.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.IImageFreePieceModel;
import contract.ImageFreePieceView;

public final class ImageFreePiecePresenter_Factory implements Factory<ImageFreePiecePresenter> {
  private final Provider<IImageFreePieceModel> modelProvider;

  private final Provider<ImageFreePieceView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Resolved once per get(), so each presenter receives whatever this provider returns at that
   * moment.
   */
  private final Provider<CommonPresenter> mCommonPresenterProvider;

  /**
   * Stores the seven providers only; nothing is resolved until get().
   */
  public ImageFreePiecePresenter_Factory(Provider<IImageFreePieceModel> modelProvider,
      Provider<ImageFreePieceView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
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
  public ImageFreePiecePresenter get() {
    // The fields are assigned after the constructor returns, so the presenter's constructor cannot
    // use any of the five injected values.
    ImageFreePiecePresenter instance = new ImageFreePiecePresenter(modelProvider.get(), rootViewProvider.get());
    ImageFreePiecePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ImageFreePiecePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    ImageFreePiecePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    ImageFreePiecePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    ImageFreePiecePresenter_MembersInjector.injectMCommonPresenter(instance, mCommonPresenterProvider.get());
    return instance;
  }

  /**
   * Wraps the seven providers in a new factory without resolving any of them.
   */
  public static ImageFreePiecePresenter_Factory create(Provider<IImageFreePieceModel> modelProvider,
      Provider<ImageFreePieceView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<CommonPresenter> mCommonPresenterProvider) {
    return new ImageFreePiecePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mCommonPresenterProvider);
  }

  /**
   * Skips field injection, leaving all five injected fields unset on the returned presenter.
   */
  public static ImageFreePiecePresenter newInstance(IImageFreePieceModel model,
      ImageFreePieceView rootView) {
    return new ImageFreePiecePresenter(model, rootView);
  }
}
