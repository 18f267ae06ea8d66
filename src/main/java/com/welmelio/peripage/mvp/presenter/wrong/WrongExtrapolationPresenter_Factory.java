/*
 * Creates WrongExtrapolationPresenter objects for Dagger. get() builds a fresh presenter from the
 * model and view providers, then sets its error handler, application, image loader and app manager
 * through the static setters of WrongExtrapolationPresenter_MembersInjector. Providers are stored
 * at construction and queried only inside get(), once each per call. newInstance builds the
 * presenter directly and sets none of the four fields.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.WrongExtrapolationContract;
import contract.WrongExtrapolationModule;

public final class WrongExtrapolationPresenter_Factory
    implements Factory<WrongExtrapolationPresenter> {
  /**
   * Supplies the first constructor argument, typed WrongExtrapolationContract; rootViewProvider
   * supplies the second, typed WrongExtrapolationModule.
   */
  private final Provider<WrongExtrapolationContract> modelProvider;

  private final Provider<WrongExtrapolationModule> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public WrongExtrapolationPresenter_Factory(
      Provider<WrongExtrapolationContract> modelProvider,
      Provider<WrongExtrapolationModule> rootViewProvider,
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
  public WrongExtrapolationPresenter get() {
    WrongExtrapolationPresenter instance =
        new WrongExtrapolationPresenter(modelProvider.get(), rootViewProvider.get());
    // Setters run only after construction finishes; mApplication in particular must be set before
    // recordCount or similarQuestions runs, because both read it for the device header.
    WrongExtrapolationPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    WrongExtrapolationPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    WrongExtrapolationPresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    WrongExtrapolationPresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Only wraps the six providers; none is queried until get() is called.
   */
  public static WrongExtrapolationPresenter_Factory create(
      Provider<WrongExtrapolationContract> modelProvider,
      Provider<WrongExtrapolationModule> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new WrongExtrapolationPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Leaves mErrorHandler, mApplication, mImageLoader and mAppManager unset; both request methods
   * of the presenter read mApplication.
   */
  public static WrongExtrapolationPresenter newInstance(
      WrongExtrapolationContract model, WrongExtrapolationModule rootView) {
    return new WrongExtrapolationPresenter(model, rootView);
  }
}
