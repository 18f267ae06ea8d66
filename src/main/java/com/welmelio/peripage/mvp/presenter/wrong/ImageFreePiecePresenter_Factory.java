package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;

import dagger.internal.Factory;

import id.a_2;

import l8.c_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import o8.d_2;

import contract.AvatarModel;
import contract.StickerPanelView;

/**
 * Dagger factory for ImageFreePiecePresenter. It is the same pattern as the menu factory, plus a
 * CommonPresenter field.
 */
public final class ImageFreePiecePresenter_Factory implements Factory<ImageFreePiecePresenter> {
  private final a_2<AvatarModel> modelProvider;

  private final a_2<StickerPanelView> rootViewProvider;

  private final a_2<RxErrorHandler> mErrorHandlerProvider;

  private final a_2<Application> mApplicationProvider;

  private final a_2<c_2> mImageLoaderProvider;

  private final a_2<d_2> mAppManagerProvider;

  private final a_2<CommonPresenter> mCommonPresenterProvider;

  public ImageFreePiecePresenter_Factory(a_2<AvatarModel> modelProvider,
      a_2<StickerPanelView> rootViewProvider,
      a_2<RxErrorHandler> mErrorHandlerProvider, a_2<Application> mApplicationProvider,
      a_2<c_2> mImageLoaderProvider, a_2<d_2> mAppManagerProvider,
      a_2<CommonPresenter> mCommonPresenterProvider) {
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
    // The constructor receives only the model and view. The other five dependencies, including
    // mCommonPresenter, are set afterwards and are null inside the constructor.
    ImageFreePiecePresenter instance = new ImageFreePiecePresenter(modelProvider.get(), rootViewProvider.get());
    ImageFreePiecePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ImageFreePiecePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    ImageFreePiecePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    ImageFreePiecePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    ImageFreePiecePresenter_MembersInjector.injectMCommonPresenter(instance, mCommonPresenterProvider.get());
    return instance;
  }

  public static ImageFreePiecePresenter_Factory create(a_2<AvatarModel> modelProvider,
      a_2<StickerPanelView> rootViewProvider,
      a_2<RxErrorHandler> mErrorHandlerProvider, a_2<Application> mApplicationProvider,
      a_2<c_2> mImageLoaderProvider, a_2<d_2> mAppManagerProvider,
      a_2<CommonPresenter> mCommonPresenterProvider) {
    return new ImageFreePiecePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mCommonPresenterProvider);
  }

  /**
   * Creates the presenter with no field injection, so mCommonPresenter and the other injected
   * fields remain null.
   */
  public static ImageFreePiecePresenter newInstance(AvatarModel model,
      StickerPanelView rootView) {
    return new ImageFreePiecePresenter(model, rootView);
  }
}
