/*
 * Builds ImagePiecePresenter instances for dependency injection: each get() calls the constructor
 * with a model and view from their providers, then sets the five remaining fields through the
 * ImagePiecePresenter_MembersInjector static methods. Because those fields are set after
 * construction, the presenter's constructor cannot rely on them. Every get() creates a new
 * presenter and calls each of the seven providers once.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.IImagePieceModel;
import contract.PuzzlePieceView;

public final class ImagePiecePresenter_Factory implements Factory<ImagePiecePresenter> {
  /**
   * Holds one provider per constructor argument or injected field, all fixed when the factory is
   * created.
   */
  private final Provider<IImagePieceModel> modelProvider;

  private final Provider<PuzzlePieceView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<CommonPresenter> mCommonPresenterProvider;

  public ImagePiecePresenter_Factory(
      Provider<IImagePieceModel> modelProvider,
      Provider<PuzzlePieceView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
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
  public ImagePiecePresenter get() {
    // The returned presenter is fully populated, whereas a caller using newInstance directly gets
    // one whose injected fields are still null.
    ImagePiecePresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    ImagePiecePresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    ImagePiecePresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    ImagePiecePresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    ImagePiecePresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    ImagePiecePresenter_MembersInjector.injectMCommonPresenter(
        instance, mCommonPresenterProvider.get());
    return instance;
  }

  /**
   * This static entry point only wraps the constructor; it keeps providers rather than values, so
   * nothing is resolved until get().
   */
  public static ImagePiecePresenter_Factory create(
      Provider<IImagePieceModel> modelProvider,
      Provider<PuzzlePieceView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<CommonPresenter> mCommonPresenterProvider) {
    return new ImagePiecePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mCommonPresenterProvider);
  }

  /**
   * Plain construction with no field injection.
   */
  public static ImagePiecePresenter newInstance(IImagePieceModel model, PuzzlePieceView rootView) {
    return new ImagePiecePresenter(model, rootView);
  }
}
