/*
 * Produces a fresh TECommonPresenter on every get(). The model and view providers supply the
 * constructor arguments, then the other four providers are asked in turn and their results are
 * written straight into the presenter's package-access fields. All six providers are held raw, so
 * every result is cast where it is used, and a provider of the wrong type fails with
 * ClassCastException only inside get(). create() is a static shortcut for the constructor with the
 * same arguments in the same order.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import contract.ErrorView;
import contract.ITECommonModel;

import dagger.internal.Factory;

import com.jess.arms.integration.AppManager;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

/**
 * Builds the plain text drafts tab presenter from its model and view, then fills the four app-wide fields.
 */
public final class TECommonPresenter_Factory implements Factory<TECommonPresenter> {
  private final Provider modelProvider;

  private final Provider rootViewProvider;

  private final Provider mErrorHandlerProvider;

  private final Provider mApplicationProvider;

  private final Provider mImageLoaderProvider;

  private final Provider mAppManagerProvider;

  /**
   * All six parameters share the raw type Provider, so passing two of them in swapped order still
   * compiles and surfaces only as a ClassCastException when get() runs.
   */
  public TECommonPresenter_Factory(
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
  public TECommonPresenter get() {
    TECommonPresenter instance =
        new TECommonPresenter((ITECommonModel) modelProvider.get(), (ErrorView) rootViewProvider.get());
    // Set after the constructor returns, so neither TECommonPresenter's constructor nor
    // BasePresenter's sees these values.
    instance.mErrorHandler = (RxErrorHandler) mErrorHandlerProvider.get();
    instance.mApplication = (Application) mApplicationProvider.get();
    instance.mImageLoader = (ImageLoader) mImageLoaderProvider.get();
    instance.mAppManager = (AppManager) mAppManagerProvider.get();
    return instance;
  }

  public static TECommonPresenter_Factory create(
      Provider modelProvider,
      Provider rootViewProvider,
      Provider mErrorHandlerProvider,
      Provider mApplicationProvider,
      Provider mImageLoaderProvider,
      Provider mAppManagerProvider) {
    return new TECommonPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }
}
