package com.welmelio.peripage.mvp.presenter.a4;

import android.app.Application;

import dagger.internal.Factory;

import id.a_2;

import l8.c_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import o8.d_2;

import contract.WordListModel;
import contract.WebPrintView;

/**
 * Builds the presenter from providers. The model and view go through the constructor, and the
 * other four fields are set by member injection afterwards, so they are unset during construction.
 */
public final class A4WebPrintPresenter_Factory implements Factory<A4WebPrintPresenter> {
  private final a_2 modelProvider;

  private final a_2 rootViewProvider;

  private final a_2 mErrorHandlerProvider;

  private final a_2 mApplicationProvider;

  private final a_2 mImageLoaderProvider;

  private final a_2 mAppManagerProvider;

  public A4WebPrintPresenter_Factory(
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

  @Override
  public A4WebPrintPresenter get() {
    A4WebPrintPresenter instance =
        new A4WebPrintPresenter((WordListModel) modelProvider.get(), (WebPrintView) rootViewProvider.get());
    A4WebPrintPresenter_MembersInjector.injectMErrorHandler(
        instance, (RxErrorHandler) mErrorHandlerProvider.get());
    A4WebPrintPresenter_MembersInjector.injectMApplication(
        instance, (Application) mApplicationProvider.get());
    A4WebPrintPresenter_MembersInjector.injectMImageLoader(
        instance, (c_2) mImageLoaderProvider.get());
    A4WebPrintPresenter_MembersInjector.injectMAppManager(
        instance, (d_2) mAppManagerProvider.get());
    return instance;
  }

  public static A4WebPrintPresenter_Factory create(
      a_2 modelProvider,
      a_2 rootViewProvider,
      a_2 mErrorHandlerProvider,
      a_2 mApplicationProvider,
      a_2 mImageLoaderProvider,
      a_2 mAppManagerProvider) {
    return new A4WebPrintPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Builds a presenter without the injected fields; mAppManager stays null, so startDownloadTask
   * would fail on such an instance.
   */
  public static A4WebPrintPresenter newInstance(WordListModel model, WebPrintView rootView) {
    return new A4WebPrintPresenter(model, rootView);
  }
}
