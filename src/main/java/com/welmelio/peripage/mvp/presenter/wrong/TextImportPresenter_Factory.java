/*
 * Produces TextImportPresenter instances. get() builds one from the model and view providers, then
 * gives each of the other four provider results to a static setter of
 * TextImportPresenter_MembersInjector, in the order error handler, application, image loader, app
 * manager. The providers are stored raw, so every value is cast as it is fetched, and a provider
 * of the wrong type fails with ClassCastException inside get(). create() and the public
 * constructor take the same six providers in the same order.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import contract.TextImportModel;
import contract.TextImportView;

/**
 * Builds a TextImportPresenter from the model and view providers, then sets the four member fields
 * through the static inject methods of TextImportPresenter_MembersInjector.
 */
public final class TextImportPresenter_Factory implements Factory<TextImportPresenter> {
  /**
   * Set once in the constructor and never reassigned. Each get() calls them again, so whether
   * presenters share objects is decided only by these providers.
   */
  private final Provider modelProvider;
  private final Provider rootViewProvider;
  private final Provider mErrorHandlerProvider;
  private final Provider mApplicationProvider;
  private final Provider mImageLoaderProvider;
  private final Provider mAppManagerProvider;

  /**
   * All six parameters are raw Provider, so swapping two still compiles and surfaces only as a
   * ClassCastException when get() runs.
   */
  public TextImportPresenter_Factory(Provider modelProvider, Provider rootViewProvider,
      Provider mErrorHandlerProvider, Provider mApplicationProvider,
      Provider mImageLoaderProvider, Provider mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  public static TextImportPresenter_Factory create(Provider modelProvider, Provider rootViewProvider,
      Provider mErrorHandlerProvider, Provider mApplicationProvider,
      Provider mImageLoaderProvider, Provider mAppManagerProvider) {
    return new TextImportPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider,
        mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Every call builds a new presenter and asks each provider once more.
   */
  @Override
  public TextImportPresenter get() {
    // The constructor receives model and view. The four other fields are null until the setter
    // calls below run.
    TextImportPresenter instance = new TextImportPresenter((TextImportModel) modelProvider.get(), (TextImportView) rootViewProvider.get());
    TextImportPresenter_MembersInjector.injectMErrorHandler(instance, (RxErrorHandler) mErrorHandlerProvider.get());
    TextImportPresenter_MembersInjector.injectMApplication(instance, (Application) mApplicationProvider.get());
    TextImportPresenter_MembersInjector.injectMImageLoader(instance, (ImageLoader) mImageLoaderProvider.get());
    TextImportPresenter_MembersInjector.injectMAppManager(instance, (AppManager) mAppManagerProvider.get());
    return instance;
  }
}
