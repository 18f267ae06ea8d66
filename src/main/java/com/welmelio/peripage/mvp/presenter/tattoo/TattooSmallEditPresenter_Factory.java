/*
 * Produces a TattooSmallEditPresenter wired with a render model, its edit view and five further
 * dependencies. The constructor and create keep only the seven providers. get() reads the model
 * and view, builds the presenter through newInstance, then writes the other five values with the
 * static helpers of TattooSmallEditPresenter_MembersInjector before returning it. One of those
 * five values is a CommonPresenter, so each build also obtains one from mCommonPresenterProvider.
 */
package com.welmelio.peripage.mvp.presenter.tattoo;

import android.app.Application;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.TattooRenderModel;
import contract.TattooSmallEditView;

public final class TattooSmallEditPresenter_Factory implements Factory<TattooSmallEditPresenter> {
  private final Provider<TattooRenderModel> modelProvider;

  private final Provider<TattooSmallEditView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Supplies another presenter, which is set as a field on this one rather than passed to the
   * constructor.
   */
  private final Provider<CommonPresenter> mCommonPresenterProvider;

  public TattooSmallEditPresenter_Factory(
      Provider<TattooRenderModel> modelProvider,
      Provider<TattooSmallEditView> rootViewProvider,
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
  public TattooSmallEditPresenter get() {
    // The model and view are read first and go to the constructor; the rest are fetched one at a
    // time afterwards. If a provider throws part-way, get() ends with a partly injected presenter
    // that is never returned.
    TattooSmallEditPresenter instance =
        newInstance(modelProvider.get(), rootViewProvider.get());
    TattooSmallEditPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    TattooSmallEditPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    TattooSmallEditPresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    TattooSmallEditPresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    TattooSmallEditPresenter_MembersInjector.injectMCommonPresenter(
        instance, mCommonPresenterProvider.get());
    return instance;
  }

  public static TattooSmallEditPresenter_Factory create(
      Provider<TattooRenderModel> modelProvider,
      Provider<TattooSmallEditView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<CommonPresenter> mCommonPresenterProvider) {
    return new TattooSmallEditPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mCommonPresenterProvider);
  }

  /**
   * Bare construction: all five injected fields, mCommonPresenter included, are left unset.
   */
  public static TattooSmallEditPresenter newInstance(
      TattooRenderModel model, TattooSmallEditView rootView) {
    return new TattooSmallEditPresenter(model, rootView);
  }
}
