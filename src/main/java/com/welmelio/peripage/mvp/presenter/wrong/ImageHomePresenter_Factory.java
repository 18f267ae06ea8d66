/*
 * Creates ImageHomePresenter instances for Dagger. On every get() it takes a model and a view from
 * their providers to call the constructor. It then takes the four collaborators and writes them in
 * through the static setters of ImageHomePresenter_MembersInjector. The providers are stored once
 * and asked again on each get(), so whether instances are shared depends only on those providers.
 * newInstance gives the bare constructor path with no field assignment.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import contract.IImageHomeModel;
import contract.IImageHomeView;

import dagger.internal.Factory;

import com.jess.arms.integration.AppManager;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

public final class ImageHomePresenter_Factory implements Factory {
  /**
   * Raw providers are stored: their types are checked only by the casts in get(), so a provider of
   * the wrong type throws ClassCastException there rather than at construction.
   */
  private final Provider modelProvider;

  private final Provider rootViewProvider;

  private final Provider mErrorHandlerProvider;

  private final Provider mApplicationProvider;

  private final Provider mImageLoaderProvider;

  private final Provider mAppManagerProvider;

  public ImageHomePresenter_Factory(
      Provider modelProvider,
      Provider rootViewProvider,
      Provider mErrorHandlerProvider,
      Provider mApplicationProvider,
      Provider mImageLoaderProvider,
      Provider mAppManagerProvider) {
    // The providers are only stored here; nothing is fetched until get() is called.
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public ImageHomePresenter get() {
    // Model and view are needed first because the base presenter receives them through its
    // constructor.
    ImageHomePresenter instance =
        new ImageHomePresenter(
            (IImageHomeModel) modelProvider.get(), (IImageHomeView) rootViewProvider.get());
    // The fields are not constructor parameters, so they are set after construction, in the order
    // error handler, application, image loader, app manager, the same order injectMembers uses.
    ImageHomePresenter_MembersInjector.injectMErrorHandler(
        instance, (RxErrorHandler) mErrorHandlerProvider.get());
    ImageHomePresenter_MembersInjector.injectMApplication(
        instance, (Application) mApplicationProvider.get());
    ImageHomePresenter_MembersInjector.injectMImageLoader(
        instance, (ImageLoader) mImageLoaderProvider.get());
    ImageHomePresenter_MembersInjector.injectMAppManager(
        instance, (AppManager) mAppManagerProvider.get());
    return instance;
  }

  /**
   * Each call returns a new factory wrapping the given providers; nothing is cached.
   */
  public static ImageHomePresenter_Factory create(
      Provider modelProvider,
      Provider rootViewProvider,
      Provider mErrorHandlerProvider,
      Provider mApplicationProvider,
      Provider mImageLoaderProvider,
      Provider mAppManagerProvider) {
    return new ImageHomePresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * A presenter made here skips all four field assignments, so those fields stay null until
   * something sets them.
   */
  public static ImageHomePresenter newInstance(
      IImageHomeModel model, IImageHomeView rootView) {
    return new ImageHomePresenter(model, rootView);
  }
}
