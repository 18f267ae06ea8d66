package com.welmelio.peripage.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import id.a_2;

import l8.c_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import o8.d_2;

import contract.TutorialFirstContract;
import contract.TutorialFirstView;

/**
 * Builds TutorialFirstPresenter with constructor arguments from the first two providers, then sets
 * the four remaining fields through the members injector's static setters.
 */
public final class TutorialFirstPresenter_Factory implements Factory<TutorialFirstPresenter> {
  private final a_2 modelProvider;

  private final a_2 rootViewProvider;

  private final a_2 mErrorHandlerProvider;

  private final a_2 mApplicationProvider;

  private final a_2 mImageLoaderProvider;

  private final a_2 mAppManagerProvider;

  public TutorialFirstPresenter_Factory(
      a_2 modelProvider,
      a_2 rootViewProvider,
      a_2 mErrorHandlerProvider,
      a_2 mApplicationProvider,
      a_2 mImageLoaderProvider,
      a_2 mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  /**
   * Each call returns a new instance and calls get() on all six providers. Each result is cast to
   * its field type, so a provider of the wrong type fails with a ClassCastException at this point.
   */
  @Override
  public TutorialFirstPresenter get() {
    TutorialFirstPresenter instance = newInstance((TutorialFirstContract) modelProvider.get(), (TutorialFirstView) rootViewProvider.get());
    // The field injection order mirrors injectMembers, keeping the sequence of provider calls
    // identical on both paths.
    TutorialFirstPresenter_MembersInjector.injectMErrorHandler(instance, (RxErrorHandler) mErrorHandlerProvider.get());
    TutorialFirstPresenter_MembersInjector.injectMApplication(instance, (Application) mApplicationProvider.get());
    TutorialFirstPresenter_MembersInjector.injectMImageLoader(instance, (c_2) mImageLoaderProvider.get());
    TutorialFirstPresenter_MembersInjector.injectMAppManager(instance, (d_2) mAppManagerProvider.get());
    return instance;
  }

  public static TutorialFirstPresenter_Factory create(
      a_2 modelProvider,
      a_2 rootViewProvider,
      a_2 mErrorHandlerProvider,
      a_2 mApplicationProvider,
      a_2 mImageLoaderProvider,
      a_2 mAppManagerProvider) {
    return new TutorialFirstPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Plain construction only. The error handler, application, image loader and app manager remain
   * null until they are injected.
   */
  public static TutorialFirstPresenter newInstance(TutorialFirstContract model,
      TutorialFirstView rootView) {
    return new TutorialFirstPresenter(model, rootView);
  }
}
