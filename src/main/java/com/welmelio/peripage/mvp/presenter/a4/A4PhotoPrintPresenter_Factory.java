package com.welmelio.peripage.mvp.presenter.a4;

import android.app.Application;

import dagger.internal.Factory;

import l8.c_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import o8.d_2;

import contract.ShareCodeModel;
import contract.ScanResultView;

import id.a_2;

/**
 * Builds A4PhotoPrintPresenter by hand: the model and view go through the constructor, then the
 * four other fields are set one by one. Each provider is read again on every get() call.
 */
public final class A4PhotoPrintPresenter_Factory implements Factory<A4PhotoPrintPresenter> {
  private final a_2<ShareCodeModel> modelProvider;

  private final a_2<ScanResultView> rootViewProvider;

  private final a_2<RxErrorHandler> mErrorHandlerProvider;

  private final a_2<Application> mApplicationProvider;

  private final a_2<c_2> mImageLoaderProvider;

  private final a_2<d_2> mAppManagerProvider;

  public A4PhotoPrintPresenter_Factory(
      a_2<ShareCodeModel> modelProvider,
      a_2<ScanResultView> rootViewProvider,
      a_2<RxErrorHandler> mErrorHandlerProvider,
      a_2<Application> mApplicationProvider,
      a_2<c_2> mImageLoaderProvider,
      a_2<d_2> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public A4PhotoPrintPresenter get() {
    // The presenter is built before any field is set, so its constructor cannot rely on the error
    // handler, application, image loader or app manager, because they are all still null at that
    // point.
    A4PhotoPrintPresenter instance =
        newInstance((ShareCodeModel) modelProvider.get(), (ScanResultView) rootViewProvider.get());
    // These four field writes must come after newInstance returns, because they need the object
    // that it creates.
    A4PhotoPrintPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    A4PhotoPrintPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    A4PhotoPrintPresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    A4PhotoPrintPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static A4PhotoPrintPresenter_Factory create(
      a_2<ShareCodeModel> modelProvider,
      a_2<ScanResultView> rootViewProvider,
      a_2<RxErrorHandler> mErrorHandlerProvider,
      a_2<Application> mApplicationProvider,
      a_2<c_2> mImageLoaderProvider,
      a_2<d_2> mAppManagerProvider) {
    return new A4PhotoPrintPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Only the two constructor arguments are passed here, so a presenter made with this alone keeps
   * its four injected fields null.
   */
  public static A4PhotoPrintPresenter newInstance(
      ShareCodeModel model, ScanResultView rootView) {
    return new A4PhotoPrintPresenter(model, rootView);
  }
}
