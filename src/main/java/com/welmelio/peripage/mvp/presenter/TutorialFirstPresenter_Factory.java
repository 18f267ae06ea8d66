/*
 * Creates ready-to-use TutorialFirstPresenter instances. get() constructs the presenter from the
 * model and view providers, then assigns its four remaining fields through the static setters of
 * TutorialFirstPresenter_MembersInjector. Every get() call asks each of the six stored providers
 * again, so how instances and dependencies are shared depends entirely on those providers.
 */
package com.welmelio.peripage.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.PaperModel;
import contract.TutorialFirstView;

public final class TutorialFirstPresenter_Factory implements Factory<TutorialFirstPresenter> {
  /**
   * Raw Provider fields, so each value is cast in get(). A provider that yields the wrong type
   * fails with a ClassCastException there.
   */
  private final Provider modelProvider;

  private final Provider rootViewProvider;

  private final Provider mErrorHandlerProvider;

  private final Provider mApplicationProvider;

  private final Provider mImageLoaderProvider;

  private final Provider mAppManagerProvider;

  public TutorialFirstPresenter_Factory(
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
  public TutorialFirstPresenter get() {
    // The presenter must exist before any field can be injected, so the constructor arguments are
    // resolved first.
    TutorialFirstPresenter instance = newInstance((PaperModel) modelProvider.get(), (TutorialFirstView) rootViewProvider.get());
    // The same field order as injectMembers in the injector: error handler, application, image
    // loader, app manager. If a provider throws partway, the earlier fields are already set.
    TutorialFirstPresenter_MembersInjector.injectMErrorHandler(instance, (RxErrorHandler) mErrorHandlerProvider.get());
    TutorialFirstPresenter_MembersInjector.injectMApplication(instance, (Application) mApplicationProvider.get());
    TutorialFirstPresenter_MembersInjector.injectMImageLoader(instance, (ImageLoader) mImageLoaderProvider.get());
    TutorialFirstPresenter_MembersInjector.injectMAppManager(instance, (AppManager) mAppManagerProvider.get());
    return instance;
  }

  /**
   * A static equivalent of the constructor. The untyped providers must be passed in this exact
   * order, or the casts in get() fail.
   */
  public static TutorialFirstPresenter_Factory create(
      Provider modelProvider,
      Provider rootViewProvider,
      Provider mErrorHandlerProvider,
      Provider mApplicationProvider,
      Provider mImageLoaderProvider,
      Provider mAppManagerProvider) {
    return new TutorialFirstPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Builds a presenter without field injection, leaving its four fields null.
   */
  public static TutorialFirstPresenter newInstance(PaperModel model,
      TutorialFirstView rootView) {
    return new TutorialFirstPresenter(model, rootView);
  }
}
