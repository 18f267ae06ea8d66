/*
 * Builds a PrintAssistantDetailsPresenter and fills its fields within one get() call, as a Dagger
 * Factory. It keeps six Providers: two supply the constructor arguments, and four supply the
 * static field setters on PrintAssistantDetailsPresenter_MembersInjector. Those setters are called
 * statically, so no injector object is created. Each get() returns a new presenter and calls every
 * Provider once, so whether the model, view or handlers are shared depends on how those Providers
 * are scoped.
 */
package com.welmelio.peripage.mvp.presenter;

import android.app.Application;

import contract.PrintAssistantDetailsView;
import contract.IPrintAssistantDetailsModel;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

public final class PrintAssistantDetailsPresenter_Factory
    implements Factory<PrintAssistantDetailsPresenter> {
  /**
   * These two Providers supply the constructor arguments. The remaining four supply the fields set
   * after construction.
   */
  private final Provider<IPrintAssistantDetailsModel> modelProvider;

  private final Provider<PrintAssistantDetailsView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public PrintAssistantDetailsPresenter_Factory(
      Provider<IPrintAssistantDetailsModel> modelProvider,
      Provider<PrintAssistantDetailsView> rootViewProvider,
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

  /**
   * Construction comes before injection, so the presenter's constructor cannot use mErrorHandler,
   * mApplication, mImageLoader or mAppManager. They stay null until the four setters below run.
   */
  @Override
  public PrintAssistantDetailsPresenter get() {
    PrintAssistantDetailsPresenter instance =
        new PrintAssistantDetailsPresenter(modelProvider.get(), rootViewProvider.get());
    PrintAssistantDetailsPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    PrintAssistantDetailsPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    PrintAssistantDetailsPresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    PrintAssistantDetailsPresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Wraps the six Providers without calling any of them. No object is resolved until get() runs.
   */
  public static PrintAssistantDetailsPresenter_Factory create(
      Provider<IPrintAssistantDetailsModel> modelProvider,
      Provider<PrintAssistantDetailsView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new PrintAssistantDetailsPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Builds a bare presenter from a model and view that are already resolved. None of the four
   * injected fields is set, so the caller must inject them before setPbFeel is used.
   */
  public static PrintAssistantDetailsPresenter newInstance(
      IPrintAssistantDetailsModel model, PrintAssistantDetailsView rootView) {
    return new PrintAssistantDetailsPresenter(model, rootView);
  }
}
