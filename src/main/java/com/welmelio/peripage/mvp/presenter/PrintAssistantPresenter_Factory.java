/*
 * Builds a PrintAssistantPresenter and injects its five fields in each get() call, as a Dagger
 * Factory. The model and ListView Providers supply the constructor. The other five supply the
 * static setters of PrintAssistantPresenter_MembersInjector, which are called directly so no
 * injector instance is needed. Every get() calls each of the seven Providers once and returns a
 * new presenter, so whether the CommonPresenter or the handlers are shared depends on the scopes
 * of those Providers.
 */
package com.welmelio.peripage.mvp.presenter;

import android.app.Application;

import contract.IPrintAssistantModel;
import contract.ListView;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

public final class PrintAssistantPresenter_Factory implements Factory<PrintAssistantPresenter> {
  private final Provider<IPrintAssistantModel> modelProvider;

  private final Provider<ListView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Supplies the CommonPresenter on which getPbQuestion calls aecDecode after an
   * ApiAesDecodeException.
   */
  private final Provider<CommonPresenter> mCommonPresenterProvider;

  public PrintAssistantPresenter_Factory(
      Provider<IPrintAssistantModel> modelProvider,
      Provider<ListView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<CommonPresenter> mCommonPresenterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mCommonPresenterProvider = mCommonPresenterProvider;
  }

  /**
   * The constructor runs with only the model and view. The five fields are null until the setters
   * below assign them, so the presenter's constructor must not use them.
   */
  @Override
  public PrintAssistantPresenter get() {
    PrintAssistantPresenter instance =
        new PrintAssistantPresenter(modelProvider.get(), rootViewProvider.get());
    PrintAssistantPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    PrintAssistantPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    PrintAssistantPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    PrintAssistantPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    PrintAssistantPresenter_MembersInjector.injectMCommonPresenter(
        instance, mCommonPresenterProvider.get());
    return instance;
  }

  /**
   * Stores the seven Providers without resolving any of them. Resolution happens on each get()
   * call.
   */
  public static PrintAssistantPresenter_Factory create(
      Provider<IPrintAssistantModel> modelProvider,
      Provider<ListView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<CommonPresenter> mCommonPresenterProvider) {
    return new PrintAssistantPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mCommonPresenterProvider);
  }

  /**
   * Returns a presenter that has only its model and view. The caller must set the five injected
   * fields before getPbQuestion runs, for example through PrintAssistantPresenter_MembersInjector.
   */
  public static PrintAssistantPresenter newInstance(
      IPrintAssistantModel model, ListView rootView) {
    return new PrintAssistantPresenter(model, rootView);
  }
}
