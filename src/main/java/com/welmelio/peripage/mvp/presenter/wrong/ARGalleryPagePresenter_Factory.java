/*
 * Supplies ARGalleryPagePresenter instances from six providers: the model and view go into the
 * constructor, and the other four values are placed with ARGalleryPagePresenter_MembersInjector's
 * static setters. Each get() builds a new presenter and reads each provider once. newInstance
 * offers the constructor alone, without the injected fields.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.ARGalleryPageModel;
import contract.ARGalleryPageView;

/**
 * Builds an ARGalleryPagePresenter whose view is an ARGalleryPageView; four fields are set after
 * construction.
 */
public final class ARGalleryPagePresenter_Factory implements Factory {
  /**
   * Stored raw; get() casts its value to ARGalleryPageModel.
   */
  private final Provider modelProvider;

  private final Provider rootViewProvider;

  private final Provider mErrorHandlerProvider;

  private final Provider mApplicationProvider;

  private final Provider mImageLoaderProvider;

  private final Provider mAppManagerProvider;

  public ARGalleryPagePresenter_Factory(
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
  public ARGalleryPagePresenter get() {
    // Model and view are read from their providers, in that order, before any other provider is
    // read.
    ARGalleryPagePresenter instance =
        new ARGalleryPagePresenter(
            (ARGalleryPageModel) modelProvider.get(), (ARGalleryPageView) rootViewProvider.get());
    ARGalleryPagePresenter_MembersInjector.injectMErrorHandler(
        instance, (RxErrorHandler) mErrorHandlerProvider.get());
    ARGalleryPagePresenter_MembersInjector.injectMApplication(
        instance, (Application) mApplicationProvider.get());
    ARGalleryPagePresenter_MembersInjector.injectMImageLoader(
        instance, (ImageLoader) mImageLoaderProvider.get());
    ARGalleryPagePresenter_MembersInjector.injectMAppManager(
        instance, (AppManager) mAppManagerProvider.get());
    return instance;
  }

  /**
   * Static shortcut to the constructor; the argument order must match the constructor's, since all
   * six arguments share the raw Provider type and a swap would compile but fail at the casts in
   * get().
   */
  public static ARGalleryPagePresenter_Factory create(
      Provider modelProvider,
      Provider rootViewProvider,
      Provider mErrorHandlerProvider,
      Provider mApplicationProvider,
      Provider mImageLoaderProvider,
      Provider mAppManagerProvider) {
    return new ARGalleryPagePresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * The four fields stay null; downloadARVideo does not read them, and onDestroy or a later
   * injection still works on such an instance.
   */
  public static ARGalleryPagePresenter newInstance(ARGalleryPageModel model, ARGalleryPageView rootView) {
    return new ARGalleryPagePresenter(model, rootView);
  }
}
