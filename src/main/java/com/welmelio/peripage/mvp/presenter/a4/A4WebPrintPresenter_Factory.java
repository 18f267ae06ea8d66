/*
 * Builds A4WebPrintPresenter for dependency injection. get() constructs it with the model and view
 * from their providers, then sets the four fields through the members injector, so those fields
 * are still null while the constructor runs. create wraps the six providers in a factory, and
 * newInstance builds a presenter without setting any fields.
 */
package com.welmelio.peripage.mvp.presenter.a4;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.IA4WebPrintModel;
import contract.WebPrintView;

public final class A4WebPrintPresenter_Factory implements Factory<A4WebPrintPresenter> {
  /**
   * Providers are stored as raw types, and get() casts each result to the type the presenter
   * expects.
   */
  private final Provider modelProvider;

  private final Provider rootViewProvider;

  private final Provider mErrorHandlerProvider;

  private final Provider mApplicationProvider;

  private final Provider mImageLoaderProvider;

  private final Provider mAppManagerProvider;

  public A4WebPrintPresenter_Factory(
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
  public A4WebPrintPresenter get() {
    // Each get() call asks every provider again, so whether instances are shared depends on the
    // providers themselves.
    A4WebPrintPresenter instance =
        new A4WebPrintPresenter((IA4WebPrintModel) modelProvider.get(), (WebPrintView) rootViewProvider.get());
    A4WebPrintPresenter_MembersInjector.injectMErrorHandler(
        instance, (RxErrorHandler) mErrorHandlerProvider.get());
    A4WebPrintPresenter_MembersInjector.injectMApplication(
        instance, (Application) mApplicationProvider.get());
    A4WebPrintPresenter_MembersInjector.injectMImageLoader(
        instance, (ImageLoader) mImageLoaderProvider.get());
    A4WebPrintPresenter_MembersInjector.injectMAppManager(
        instance, (AppManager) mAppManagerProvider.get());
    return instance;
  }

  public static A4WebPrintPresenter_Factory create(
      Provider modelProvider,
      Provider rootViewProvider,
      Provider mErrorHandlerProvider,
      Provider mApplicationProvider,
      Provider mImageLoaderProvider,
      Provider mAppManagerProvider) {
    return new A4WebPrintPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * A presenter made here has no error handler, application, image loader or app manager until
   * something sets them.
   */
  public static A4WebPrintPresenter newInstance(IA4WebPrintModel model, WebPrintView rootView) {
    return new A4WebPrintPresenter(model, rootView);
  }
}
