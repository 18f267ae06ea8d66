/*
 * Supplies TattooSmallPrintPresenter instances with every dependency in place. The constructor and
 * create only record seven providers. get() reads the model and view, constructs the presenter
 * through newInstance, and then injects the error handler, application, image loader, app manager
 * and CommonPresenter via TattooSmallPrintPresenter_MembersInjector's static helpers. The
 * presenter is returned only after all five fields have been written. A new presenter is built on
 * every get().
 */
package com.welmelio.peripage.mvp.presenter.tattoo;

import android.app.Application;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.ITattooSmallPrintModel;
import contract.TattooSmallPrintView;

public final class TattooSmallPrintPresenter_Factory implements Factory<TattooSmallPrintPresenter> {
  private final Provider<ITattooSmallPrintModel> modelProvider;

  private final Provider<TattooSmallPrintView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Provides the CommonPresenter that is placed into the presenter's mCommonPresenter field after
   * construction.
   */
  private final Provider<CommonPresenter> mCommonPresenterProvider;

  public TattooSmallPrintPresenter_Factory(
      Provider<ITattooSmallPrintModel> modelProvider,
      Provider<TattooSmallPrintView> rootViewProvider,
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
  public TattooSmallPrintPresenter get() {
    // The constructor receives only the model and view. The other five values are assigned
    // afterwards, so the presenter's constructor must not depend on them. A provider that throws
    // stops the build before anything is returned.
    TattooSmallPrintPresenter instance =
        newInstance(modelProvider.get(), rootViewProvider.get());
    TattooSmallPrintPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    TattooSmallPrintPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    TattooSmallPrintPresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    TattooSmallPrintPresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    TattooSmallPrintPresenter_MembersInjector.injectMCommonPresenter(
        instance, mCommonPresenterProvider.get());
    return instance;
  }

  public static TattooSmallPrintPresenter_Factory create(
      Provider<ITattooSmallPrintModel> modelProvider,
      Provider<TattooSmallPrintView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<CommonPresenter> mCommonPresenterProvider) {
    return new TattooSmallPrintPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mCommonPresenterProvider);
  }

  /**
   * Construction without injection; the five dependency fields stay null if only this is used.
   */
  public static TattooSmallPrintPresenter newInstance(
      ITattooSmallPrintModel model, TattooSmallPrintView rootView) {
    return new TattooSmallPrintPresenter(model, rootView);
  }
}
