/*
 * Creates a PrintCommonProblemPresenter on each get(). The model and view go into the constructor,
 * which already registers the presenter on the page lifecycle, and only afterwards are the error
 * handler and the other three fields assigned. The error handler therefore has to be in place
 * before the page's create event fires, because that event starts the problem request that uses
 * it.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import contract.IPrintCommonProblemModel;
import contract.PrintCommonProblemView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger factory: builds PrintCommonProblemPresenter from its model and view, then sets the injected fields.
 */
public final class PrintCommonProblemPresenter_Factory implements Factory<PrintCommonProblemPresenter> {
  /**
   * The wildcard bounds let a provider of any model or view subtype be passed, and its results
   * need no cast.
   */
  private final Provider<? extends IPrintCommonProblemModel> modelProvider;

  private final Provider<? extends PrintCommonProblemView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * No provider is read here, so a failing provider only surfaces at get().
   */
  public PrintCommonProblemPresenter_Factory(
      Provider<? extends IPrintCommonProblemModel> modelProvider,
      Provider<? extends PrintCommonProblemView> rootViewProvider,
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
  public PrintCommonProblemPresenter get() {
    PrintCommonProblemPresenter instance = new PrintCommonProblemPresenter(modelProvider.get(), rootViewProvider.get());
    // Set right after construction; until this line the presenter holds no error handler.
    instance.mErrorHandler = mErrorHandlerProvider.get();
    instance.mApplication = mApplicationProvider.get();
    instance.mImageLoader = mImageLoaderProvider.get();
    instance.mAppManager = mAppManagerProvider.get();
    return instance;
  }

  /**
   * Forwards the six providers unchanged, in constructor order.
   */
  public static PrintCommonProblemPresenter_Factory create(
      Provider<? extends IPrintCommonProblemModel> modelProvider,
      Provider<? extends PrintCommonProblemView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new PrintCommonProblemPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }
}
