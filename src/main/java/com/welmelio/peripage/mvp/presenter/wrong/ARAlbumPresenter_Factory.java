/*
 * Creates ARAlbumPresenter objects from six providers. get() passes the model and view to the
 * constructor, then fills the remaining fields through the static setters of
 * ARAlbumPresenter_MembersInjector. Every get() call makes a new presenter and calls each provider
 * once. newInstance builds a presenter with only the model and view, leaving the other four fields
 * null.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.AlbumModel;
import contract.ARAlbumView;

public final class ARAlbumPresenter_Factory implements Factory {
  /**
   * Providers are raw, so each value is cast in get(); a provider that returns the wrong type
   * fails there with a ClassCastException.
   */
  private final Provider modelProvider;

  private final Provider rootViewProvider;

  private final Provider mErrorHandlerProvider;

  private final Provider mApplicationProvider;

  private final Provider mImageLoaderProvider;

  private final Provider mAppManagerProvider;

  public ARAlbumPresenter_Factory(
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
  public ARAlbumPresenter get() {
    // The constructor arguments come first because the presenter is built from model and view; the
    // fields are set afterwards in the order error handler, application, image loader, app
    // manager.
    ARAlbumPresenter instance =
        new ARAlbumPresenter(
            (AlbumModel) modelProvider.get(), (ARAlbumView) rootViewProvider.get());
    ARAlbumPresenter_MembersInjector.injectMErrorHandler(
        instance, (RxErrorHandler) mErrorHandlerProvider.get());
    ARAlbumPresenter_MembersInjector.injectMApplication(
        instance, (Application) mApplicationProvider.get());
    ARAlbumPresenter_MembersInjector.injectMImageLoader(
        instance, (ImageLoader) mImageLoaderProvider.get());
    ARAlbumPresenter_MembersInjector.injectMAppManager(
        instance, (AppManager) mAppManagerProvider.get());
    return instance;
  }

  /**
   * Same as calling the constructor; it keeps the argument order model, view, error handler,
   * application, image loader, app manager.
   */
  public static ARAlbumPresenter_Factory create(
      Provider modelProvider,
      Provider rootViewProvider,
      Provider mErrorHandlerProvider,
      Provider mApplicationProvider,
      Provider mImageLoaderProvider,
      Provider mAppManagerProvider) {
    return new ARAlbumPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * No field injection happens here, so the caller sets the four fields, for example with the
   * injector's static setters, if they are needed.
   */
  public static ARAlbumPresenter newInstance(AlbumModel model, ARAlbumView rootView) {
    return new ARAlbumPresenter(model, rootView);
  }
}
