/*
 * Supplies EpenPhotoTranslationPrintPresenter instances to the Dagger graph, and each call to
 * get() makes a new presenter instead of reusing one. The model and view reach the presenter
 * through its constructor. The error handler, application, image loader and app manager are then
 * written straight into fields that have no access modifier, which works because both classes
 * share a package. The static create method and the public constructor are two equal ways to
 * capture the six providers, and neither one calls a provider.
 */
package com.welmelio.peripage.mvp.presenter.epen;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import contract.EpenPhotoTranslationPrintView;
import contract.TutorialModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger factory: builds EpenPhotoTranslationPrintPresenter from its model and view, then sets the injected fields.
 */
public final class EpenPhotoTranslationPrintPresenter_Factory implements Factory<EpenPhotoTranslationPrintPresenter> {
  /**
   * These are wildcard provider types, so a provider of any implementation of the model or view
   * interface is accepted.
   */
  private final Provider<? extends TutorialModel> modelProvider;

  private final Provider<? extends EpenPhotoTranslationPrintView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public EpenPhotoTranslationPrintPresenter_Factory(
      Provider<? extends TutorialModel> modelProvider,
      Provider<? extends EpenPhotoTranslationPrintView> rootViewProvider,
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
  public EpenPhotoTranslationPrintPresenter get() {
    // Model and view go in first because the constructor hands them to BasePresenter. The other
    // four fields are filled only after construction, so the constructor itself cannot use them.
    EpenPhotoTranslationPrintPresenter instance = new EpenPhotoTranslationPrintPresenter(modelProvider.get(), rootViewProvider.get());
    instance.mErrorHandler = mErrorHandlerProvider.get();
    instance.mApplication = mApplicationProvider.get();
    instance.mImageLoader = mImageLoaderProvider.get();
    instance.mAppManager = mAppManagerProvider.get();
    return instance;
  }

  /**
   * This static entry point builds the same factory as the constructor. No provider is called
   * here; they are called only on each later get().
   */
  public static EpenPhotoTranslationPrintPresenter_Factory create(
      Provider<? extends TutorialModel> modelProvider,
      Provider<? extends EpenPhotoTranslationPrintView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new EpenPhotoTranslationPrintPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }
}
