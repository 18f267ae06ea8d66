/*
 * Builds A4PhotoPrintPresenter objects for Dagger. get() constructs the presenter from an
 * IA4PhotoPrintModel and an A4PhotoPrintView, then assigns four further fields through the static
 * setters of A4PhotoPrintPresenter_MembersInjector. The six providers are stored once, and each
 * get() call reads each of them once to produce a new presenter.
 */
package com.welmelio.peripage.mvp.presenter.a4;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.IA4PhotoPrintModel;
import contract.A4PhotoPrintView;

import javax.inject.Provider;

public final class A4PhotoPrintPresenter_Factory implements Factory<A4PhotoPrintPresenter> {
  /**
   * Only this provider and rootViewProvider reach the constructor; the others are used for field
   * injection after the object exists.
   */
  private final Provider<IA4PhotoPrintModel> modelProvider;

  private final Provider<A4PhotoPrintView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public A4PhotoPrintPresenter_Factory(
      Provider<IA4PhotoPrintModel> modelProvider,
      Provider<A4PhotoPrintView> rootViewProvider,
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
  public A4PhotoPrintPresenter get() {
    // Construction happens before injection, so the presenter constructor runs while the four
    // injected fields are still unset.
    A4PhotoPrintPresenter instance =
        newInstance(modelProvider.get(), rootViewProvider.get());
    // The setters run in the same order as A4PhotoPrintPresenter_MembersInjector.injectMembers, so
    // the presenter is returned only after all four fields hold provider values.
    A4PhotoPrintPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    A4PhotoPrintPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    A4PhotoPrintPresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    A4PhotoPrintPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * A thin wrapper around the constructor; the resulting factory is identical to one built
   * directly.
   */
  public static A4PhotoPrintPresenter_Factory create(
      Provider<IA4PhotoPrintModel> modelProvider,
      Provider<A4PhotoPrintView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new A4PhotoPrintPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Does no field injection; a presenter obtained here needs its four injected fields assigned
   * separately before they are used.
   */
  public static A4PhotoPrintPresenter newInstance(
      IA4PhotoPrintModel model, A4PhotoPrintView rootView) {
    return new A4PhotoPrintPresenter(model, rootView);
  }
}
