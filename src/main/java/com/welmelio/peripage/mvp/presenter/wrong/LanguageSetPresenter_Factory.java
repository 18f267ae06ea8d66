/*
 * Creates LanguageSetPresenter instances. It calls the constructor with the model and view, then
 * sets the error handler, Application, image loader and app manager through
 * LanguageSetPresenter_MembersInjector. Each dependency comes from its own Provider, called once
 * per get().
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.ILanguageSetModel;
import contract.PagedPresenterHost;

/**
 * Holds one Provider per constructor argument and per injected field; the constructor and create
 * take them in the same order.
 */
public final class LanguageSetPresenter_Factory implements Factory<LanguageSetPresenter> {
  private final Provider<ILanguageSetModel> modelProvider;

  private final Provider<PagedPresenterHost> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public LanguageSetPresenter_Factory(
      Provider<ILanguageSetModel> modelProvider,
      Provider<PagedPresenterHost> rootViewProvider,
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
  public LanguageSetPresenter get() {
    // The constructor receives only the model and view; the four remaining dependencies are set on
    // the finished instance.
    LanguageSetPresenter instance =
        newInstance(modelProvider.get(), rootViewProvider.get());
    // The error handler is set before get() returns, so the presenter's subscriptions receive it.
    LanguageSetPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    LanguageSetPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    LanguageSetPresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    LanguageSetPresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the six providers without calling any of them.
   */
  public static LanguageSetPresenter_Factory create(
      Provider<ILanguageSetModel> modelProvider,
      Provider<PagedPresenterHost> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new LanguageSetPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Builds the presenter with no field injection, so the error handler and Application stay null
   * until they are set separately.
   */
  public static LanguageSetPresenter newInstance(ILanguageSetModel model, PagedPresenterHost rootView) {
    return new LanguageSetPresenter(model, rootView);
  }
}
