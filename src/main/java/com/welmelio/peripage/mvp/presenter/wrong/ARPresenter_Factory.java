/*
 * Builds ARPresenter instances for Dagger. get() constructs the presenter from an ARModel and an
 * ARModule view, then fills five fields (error handler, application, image loader, app manager and
 * a CommonPresenter) through the static setters of ARPresenter_MembersInjector. Every get() call
 * asks each provider again and returns a new presenter. The static create() wraps the seven
 * providers in a factory, and newInstance() runs only the constructor.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.ARModel;
import contract.ARModule;

public final class ARPresenter_Factory implements Factory<ARPresenter> {
  /**
   * Of the seven providers, only the model and the root view go to the constructor; the other five
   * feed the field setters that run after it.
   */
  private final Provider<ARModel> modelProvider;

  private final Provider<ARModule> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<CommonPresenter> mCommonPresenterProvider;

  public ARPresenter_Factory(
      Provider<ARModel> modelProvider,
      Provider<ARModule> rootViewProvider,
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
  public ARPresenter get() {
    // The presenter must exist before these setters run, since each one writes into the instance;
    // the fields are set in the same order that injectMembers uses.
    ARPresenter instance = new ARPresenter(modelProvider.get(), rootViewProvider.get());
    ARPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ARPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    ARPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    ARPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    ARPresenter_MembersInjector.injectMCommonPresenter(instance, mCommonPresenterProvider.get());
    return instance;
  }

  public static ARPresenter_Factory create(
      Provider<ARModel> modelProvider,
      Provider<ARModule> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<CommonPresenter> mCommonPresenterProvider) {
    return new ARPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mCommonPresenterProvider);
  }

  /**
   * A presenter made this way has all five injected fields still null, so downloadARVideo would
   * find mAppManager null.
   */
  public static ARPresenter newInstance(ARModel model, ARModule rootView) {
    return new ARPresenter(model, rootView);
  }
}
