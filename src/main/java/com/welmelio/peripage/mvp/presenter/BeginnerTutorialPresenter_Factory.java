/*
 * Implements Dagger's Factory interface for BeginnerTutorialPresenter with one Provider per
 * dependency, none of which is read until get(). Each get() first calls the model and view
 * providers for the constructor, then reads the error handler, application, image loader and app
 * manager providers in that order and writes their values straight into the new presenter. Nothing
 * is cached, so every get() returns a fresh presenter and calls all six providers once.
 */
package com.welmelio.peripage.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import contract.BeginnerTutorialView;
import contract.PaperModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger factory: builds BeginnerTutorialPresenter from its model and view, then sets the injected fields.
 */
public final class BeginnerTutorialPresenter_Factory implements Factory<BeginnerTutorialPresenter> {
  /**
   * Wildcard bound, so a provider of any PaperModel subtype is accepted; the value still reaches
   * the constructor typed as PaperModel.
   */
  private final Provider<? extends PaperModel> modelProvider;

  private final Provider<? extends BeginnerTutorialView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public BeginnerTutorialPresenter_Factory(
      Provider<? extends PaperModel> modelProvider,
      Provider<? extends BeginnerTutorialView> rootViewProvider,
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
  public BeginnerTutorialPresenter get() {
    // If any provider throws here or below, get() propagates the exception and the half-built
    // presenter is dropped.
    BeginnerTutorialPresenter instance = new BeginnerTutorialPresenter(modelProvider.get(), rootViewProvider.get());
    instance.mErrorHandler = mErrorHandlerProvider.get();
    instance.mApplication = mApplicationProvider.get();
    instance.mImageLoader = mImageLoaderProvider.get();
    instance.mAppManager = mAppManagerProvider.get();
    return instance;
  }

  /**
   * Forwards the six providers to the constructor unchanged; each call makes a new factory.
   */
  public static BeginnerTutorialPresenter_Factory create(
      Provider<? extends PaperModel> modelProvider,
      Provider<? extends BeginnerTutorialView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new BeginnerTutorialPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }
}
