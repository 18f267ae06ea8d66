/*
 * Builds a PrintPresenter on each get() from six untyped providers. The model and view are cast
 * and passed to the constructor, and then the error handler, application, image loader and app
 * manager are cast and written into the presenter's fields. Nothing is checked when the factory is
 * created, so a provider of the wrong type fails only at the matching cast in get().
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import contract.FilterView2;
import contract.IPrintModel;

import dagger.internal.Factory;

import com.jess.arms.integration.AppManager;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

/**
 * Builds the print presenter from its model and view, then fills the four app-wide fields.
 */
public final class PrintPresenter_Factory implements Factory<PrintPresenter> {
  /**
   * Raw type; the IPrintModel cast in get() is the only check on its value.
   */
  private final Provider modelProvider;

  private final Provider rootViewProvider;

  private final Provider mErrorHandlerProvider;

  private final Provider mApplicationProvider;

  private final Provider mImageLoaderProvider;

  private final Provider mAppManagerProvider;

  public PrintPresenter_Factory(
      Provider modelProvider,
      Provider rootViewProvider,
      Provider mErrorHandlerProvider,
      Provider mApplicationProvider,
      Provider mImageLoaderProvider,
      Provider mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public PrintPresenter get() {
    // The model and view are cast before the constructor runs, so a mismatch there means no
    // presenter is built at all.
    PrintPresenter instance =
        new PrintPresenter((IPrintModel) modelProvider.get(), (FilterView2) rootViewProvider.get());
    instance.mErrorHandler = (RxErrorHandler) mErrorHandlerProvider.get();
    instance.mApplication = (Application) mApplicationProvider.get();
    instance.mImageLoader = (ImageLoader) mImageLoaderProvider.get();
    instance.mAppManager = (AppManager) mAppManagerProvider.get();
    return instance;
  }

  /**
   * Passes the six providers to the constructor in the same order.
   */
  public static PrintPresenter_Factory create(
      Provider modelProvider,
      Provider rootViewProvider,
      Provider mErrorHandlerProvider,
      Provider mApplicationProvider,
      Provider mImageLoaderProvider,
      Provider mAppManagerProvider) {
    return new PrintPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }
}
