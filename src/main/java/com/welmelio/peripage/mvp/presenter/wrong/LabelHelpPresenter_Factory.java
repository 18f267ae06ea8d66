/*
 * Dagger factory for LabelHelpPresenter: get() casts the first two provider values to
 * TextPrintModel and LabelHelpView and passes them to the constructor. It then writes the error
 * handler, Application, ImageLoader and AppManager straight into the presenter's package-private
 * fields. Because the providers are raw, a mismatched binding surfaces as ClassCastException
 * inside get().
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import contract.LabelHelpView;
import contract.TextPrintModel;

import dagger.internal.Factory;

import com.jess.arms.integration.AppManager;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

/**
 * Builds the label help presenter from its model and view, then fills the four app-wide fields.
 */
public final class LabelHelpPresenter_Factory implements Factory<LabelHelpPresenter> {
  /**
   * Each get() call asks every provider again, so the factory returns a new presenter each time
   * and shares whatever the providers share.
   */
  private final Provider modelProvider;

  private final Provider rootViewProvider;

  private final Provider mErrorHandlerProvider;

  private final Provider mApplicationProvider;

  private final Provider mImageLoaderProvider;

  private final Provider mAppManagerProvider;

  public LabelHelpPresenter_Factory(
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
  public LabelHelpPresenter get() {
    LabelHelpPresenter instance =
        new LabelHelpPresenter((TextPrintModel) modelProvider.get(), (LabelHelpView) rootViewProvider.get());
    // Fields are set in the same order as in the other factories of this package: error handler,
    // Application, ImageLoader, AppManager. Each is a plain assignment, so none depends on
    // another.
    instance.mErrorHandler = (RxErrorHandler) mErrorHandlerProvider.get();
    instance.mApplication = (Application) mApplicationProvider.get();
    instance.mImageLoader = (ImageLoader) mImageLoaderProvider.get();
    instance.mAppManager = (AppManager) mAppManagerProvider.get();
    return instance;
  }

  /**
   * Only stores the providers; nothing is fetched until get().
   */
  public static LabelHelpPresenter_Factory create(
      Provider modelProvider,
      Provider rootViewProvider,
      Provider mErrorHandlerProvider,
      Provider mApplicationProvider,
      Provider mImageLoaderProvider,
      Provider mAppManagerProvider) {
    return new LabelHelpPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }
}
