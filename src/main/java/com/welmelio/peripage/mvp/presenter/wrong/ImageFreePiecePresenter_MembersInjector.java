package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;

import id.a_2;

import l8.c_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import o8.d_2;

import tc.b_2;

/**
 * Writes the injected fields of ImageFreePiecePresenter directly, so it depends on those fields
 * staying reachable from this package.
 */
public final class ImageFreePiecePresenter_MembersInjector implements b_2<ImageFreePiecePresenter> {
  private final a_2<RxErrorHandler> mErrorHandlerProvider;

  private final a_2<Application> mApplicationProvider;

  private final a_2<c_2> mImageLoaderProvider;

  private final a_2<d_2> mAppManagerProvider;

  private final a_2<CommonPresenter> mCommonPresenterProvider;

  public ImageFreePiecePresenter_MembersInjector(
      a_2<RxErrorHandler> mErrorHandlerProvider, a_2<Application> mApplicationProvider,
      a_2<c_2> mImageLoaderProvider, a_2<d_2> mAppManagerProvider,
      a_2<CommonPresenter> mCommonPresenterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mCommonPresenterProvider = mCommonPresenterProvider;
  }

  public static b_2<ImageFreePiecePresenter> create(
      a_2<RxErrorHandler> mErrorHandlerProvider, a_2<Application> mApplicationProvider,
      a_2<c_2> mImageLoaderProvider, a_2<d_2> mAppManagerProvider,
      a_2<CommonPresenter> mCommonPresenterProvider) {
    return new ImageFreePiecePresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mCommonPresenterProvider);
  }

  @Override
  public void injectMembers(ImageFreePiecePresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMCommonPresenter(instance, mCommonPresenterProvider.get());
  }

  public static void injectMErrorHandler(ImageFreePiecePresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(ImageFreePiecePresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(ImageFreePiecePresenter instance, c_2 mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(ImageFreePiecePresenter instance, d_2 mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMCommonPresenter(ImageFreePiecePresenter instance,
      CommonPresenter mCommonPresenter) {
    instance.mCommonPresenter = mCommonPresenter;
  }
}
