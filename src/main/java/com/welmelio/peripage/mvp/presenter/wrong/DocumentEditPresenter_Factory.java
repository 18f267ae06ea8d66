/*
 * Builds DocumentEditPresenter instances for Dagger. The model and view go through the
 * constructor, and the error handler, Application, image loader and app manager are then set as
 * fields through the static helpers of DocumentEditPresenter_MembersInjector. Providers are stored
 * instead of values, so each dependency is looked up only when get() runs.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import contract.IDocumentEditModel;
import contract.DocumentEditView;

import dagger.internal.Factory;

import com.jess.arms.integration.AppManager;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

public final class DocumentEditPresenter_Factory implements Factory<DocumentEditPresenter> {
  /**
   * Each of the six providers is asked for its value once per get() call. Whether two calls
   * receive the same object depends on the provider passed in.
   */
  private final Provider<IDocumentEditModel> modelProvider;

  private final Provider<DocumentEditView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public DocumentEditPresenter_Factory(Provider<IDocumentEditModel> modelProvider,
      Provider<DocumentEditView> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public DocumentEditPresenter get() {
    // Every call builds a new presenter with new. The four fields are filled only after the
    // constructor returns, so the constructor cannot see them.
    DocumentEditPresenter instance =
        new DocumentEditPresenter(modelProvider.get(), rootViewProvider.get());
    // The setters run in a fixed order: error handler, Application, image loader, app manager.
    // This is the same order used by the members injector's injectMembers.
    DocumentEditPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    DocumentEditPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    DocumentEditPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    DocumentEditPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point for component code. It does the same as calling the constructor with the
   * same six providers.
   */
  public static DocumentEditPresenter_Factory create(Provider<IDocumentEditModel> modelProvider,
      Provider<DocumentEditView> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new DocumentEditPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Constructs the presenter without field injection, so the error handler, Application, image
   * loader and app manager stay null until they are set separately.
   */
  public static DocumentEditPresenter newInstance(IDocumentEditModel model, DocumentEditView rootView) {
    return new DocumentEditPresenter(model, rootView);
  }
}
