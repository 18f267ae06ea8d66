/*
 * Supplies KerryPrintPresenter instances to the injection graph. The model and view go to the
 * constructor, and the error handler, application, image loader and app manager are set on the new
 * object afterwards. The constructor and create only store the six providers and ask none of them
 * for a value. Every provider is first read inside get, so a failing or mistyped provider only
 * shows up when a presenter is requested.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import contract.MarkModel;
import contract.KerryPrintView;

/**
 * Builds a KerryPrintPresenter from the model and view providers, then sets the four member fields
 * through the static inject methods of KerryPrintPresenter_MembersInjector.
 */
public final class KerryPrintPresenter_Factory implements Factory<KerryPrintPresenter> {
  /**
   * The providers are raw, so get casts each value it returns; a provider that yields the wrong
   * type throws ClassCastException from get, not when the factory is built.
   */
  private final Provider modelProvider;
  private final Provider rootViewProvider;
  private final Provider mErrorHandlerProvider;
  private final Provider mApplicationProvider;
  private final Provider mImageLoaderProvider;
  private final Provider mAppManagerProvider;

  public KerryPrintPresenter_Factory(Provider modelProvider, Provider rootViewProvider,
      Provider mErrorHandlerProvider, Provider mApplicationProvider,
      Provider mImageLoaderProvider, Provider mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  /**
   * Static entry point; it only forwards the six providers to the constructor.
   */
  public static KerryPrintPresenter_Factory create(Provider modelProvider, Provider rootViewProvider,
      Provider mErrorHandlerProvider, Provider mApplicationProvider,
      Provider mImageLoaderProvider, Provider mAppManagerProvider) {
    return new KerryPrintPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider,
        mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Every call builds a new presenter and asks each provider once more.
   */
  @Override
  public KerryPrintPresenter get() {
    // The presenter's constructor runs before any of the four member fields are set, so they are
    // still null for the whole constructor body.
    KerryPrintPresenter instance = new KerryPrintPresenter((MarkModel) modelProvider.get(), (KerryPrintView) rootViewProvider.get());
    // The four fields are set in a fixed order: error handler, application, image loader, app
    // manager.
    KerryPrintPresenter_MembersInjector.injectMErrorHandler(instance, (RxErrorHandler) mErrorHandlerProvider.get());
    KerryPrintPresenter_MembersInjector.injectMApplication(instance, (Application) mApplicationProvider.get());
    KerryPrintPresenter_MembersInjector.injectMImageLoader(instance, (ImageLoader) mImageLoaderProvider.get());
    KerryPrintPresenter_MembersInjector.injectMAppManager(instance, (AppManager) mAppManagerProvider.get());
    return instance;
  }
}
