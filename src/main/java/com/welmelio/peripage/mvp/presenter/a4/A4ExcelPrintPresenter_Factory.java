/*
 * Builds A4ExcelPrintPresenter objects for the Dagger graph. get() asks each stored Provider for a
 * value and passes the model and view to the constructor. It then hands the presenter to the
 * static setters in A4ExcelPrintPresenter_MembersInjector, which fill the error handler,
 * application, image loader and app manager fields. Constructor arguments must exist before the
 * object does, while the other four dependencies are set afterwards, so a presenter returned by
 * get() already has every injected field assigned.
 */
package com.welmelio.peripage.mvp.presenter.a4;

import android.app.Application;

import contract.A4ExcelPrintView;
import contract.PrintPreviewModel;

import dagger.internal.Factory;

import com.jess.arms.integration.AppManager;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

public final class A4ExcelPrintPresenter_Factory
    implements Factory<A4ExcelPrintPresenter> {
  /**
   * The six providers are only stored here. No value is fetched until get() runs, and each get()
   * call asks every provider once.
   */
  private final Provider<PrintPreviewModel> modelProvider;
  private final Provider<A4ExcelPrintView> rootViewProvider;
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;
  private final Provider<AppManager> mAppManagerProvider;
  public A4ExcelPrintPresenter_Factory(
      Provider<PrintPreviewModel> modelProvider,
      Provider<A4ExcelPrintView> rootViewProvider,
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
  public A4ExcelPrintPresenter get() {
    // Each call builds a new presenter. The injection calls below run after the constructor
    // returns, so the presenter's constructor sees these four fields still unset.
    A4ExcelPrintPresenter instance =
        newInstance(modelProvider.get(), rootViewProvider.get());
    A4ExcelPrintPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    A4ExcelPrintPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    A4ExcelPrintPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    A4ExcelPrintPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }
  public static A4ExcelPrintPresenter_Factory create(
      Provider<PrintPreviewModel> modelProvider,
      Provider<A4ExcelPrintView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // create() only wraps the providers. newInstance() below skips field injection and leaves the
    // four fields unset.
    return new A4ExcelPrintPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }
  public static A4ExcelPrintPresenter newInstance(
      PrintPreviewModel model, A4ExcelPrintView rootView) {
    return new A4ExcelPrintPresenter(model, rootView);
  }
}
