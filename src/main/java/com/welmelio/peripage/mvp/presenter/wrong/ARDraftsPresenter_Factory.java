/*
 * Produces ARDraftsPresenter objects. get() builds one with a DraftsModel and an ARDraftsView,
 * then sets its error handler, application, image loader and app manager through
 * ARDraftsPresenter_MembersInjector's static setters. Each get() yields a new presenter and asks
 * each of the six providers for one value. create wraps the constructor, and newInstance skips the
 * four fields.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.DraftsModel;
import contract.ARDraftsView;

public final class ARDraftsPresenter_Factory implements Factory {
  /**
   * Raw provider; its value is cast to DraftsModel in get(), so a mismatched binding shows up as a
   * ClassCastException at that call.
   */
  private final Provider modelProvider;

  private final Provider rootViewProvider;

  private final Provider mErrorHandlerProvider;

  private final Provider mApplicationProvider;

  private final Provider mImageLoaderProvider;

  private final Provider mAppManagerProvider;

  public ARDraftsPresenter_Factory(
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
  public ARDraftsPresenter get() {
    // The presenter is fully built before any field is set, so nothing in its constructor can rely
    // on the four fields.
    ARDraftsPresenter instance =
        new ARDraftsPresenter(
            (DraftsModel) modelProvider.get(), (ARDraftsView) rootViewProvider.get());
    ARDraftsPresenter_MembersInjector.injectMErrorHandler(
        instance, (RxErrorHandler) mErrorHandlerProvider.get());
    ARDraftsPresenter_MembersInjector.injectMApplication(
        instance, (Application) mApplicationProvider.get());
    ARDraftsPresenter_MembersInjector.injectMImageLoader(
        instance, (ImageLoader) mImageLoaderProvider.get());
    ARDraftsPresenter_MembersInjector.injectMAppManager(
        instance, (AppManager) mAppManagerProvider.get());
    return instance;
  }

  /**
   * Static alternative to the constructor, with the same six-argument order; because every
   * argument has the same raw type, a swap compiles but fails at the casts in get().
   */
  public static ARDraftsPresenter_Factory create(
      Provider modelProvider,
      Provider rootViewProvider,
      Provider mErrorHandlerProvider,
      Provider mApplicationProvider,
      Provider mImageLoaderProvider,
      Provider mAppManagerProvider) {
    return new ARDraftsPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Returns a presenter whose four injected fields are still null.
   */
  public static ARDraftsPresenter newInstance(DraftsModel model, ARDraftsView rootView) {
    return new ARDraftsPresenter(model, rootView);
  }
}
