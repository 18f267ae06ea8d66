/*
 * Produces EpenTextExcerPrintPresenter objects for injection, one new object per get() call with
 * nothing cached. The model and view providers feed the constructor. The error handler,
 * application, image loader and app manager providers feed the presenter's package-visible fields,
 * which stay null until get() assigns them. create and the constructor only store providers, and
 * nothing is resolved until get().
 */
package com.welmelio.peripage.mvp.presenter.epen;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import contract.EpenTextExcerPrintView;
import contract.TutorialModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger factory: builds EpenTextExcerPrintPresenter from its model and view, then sets the injected fields.
 */
public final class EpenTextExcerPrintPresenter_Factory implements Factory<EpenTextExcerPrintPresenter> {
  /**
   * Bounded wildcards let a provider of any model or view implementation be passed in.
   */
  private final Provider<? extends TutorialModel> modelProvider;

  private final Provider<? extends EpenTextExcerPrintView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public EpenTextExcerPrintPresenter_Factory(
      Provider<? extends TutorialModel> modelProvider,
      Provider<? extends EpenTextExcerPrintView> rootViewProvider,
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
  public EpenTextExcerPrintPresenter get() {
    // The constructor receives only the model and view, so the presenter cannot rely on the four
    // fields while it is being built. They are filled in the lines that follow, in a fixed order.
    EpenTextExcerPrintPresenter instance = new EpenTextExcerPrintPresenter(modelProvider.get(), rootViewProvider.get());
    instance.mErrorHandler = mErrorHandlerProvider.get();
    instance.mApplication = mApplicationProvider.get();
    instance.mImageLoader = mImageLoaderProvider.get();
    instance.mAppManager = mAppManagerProvider.get();
    return instance;
  }

  /**
   * Returns a new factory over the same six providers. Calling it twice gives two factories that
   * share those providers.
   */
  public static EpenTextExcerPrintPresenter_Factory create(
      Provider<? extends TutorialModel> modelProvider,
      Provider<? extends EpenTextExcerPrintView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new EpenTextExcerPrintPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }
}
