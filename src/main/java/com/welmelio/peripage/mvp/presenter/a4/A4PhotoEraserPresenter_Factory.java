package com.welmelio.peripage.mvp.presenter.a4;

import android.app.Application;

import dagger.internal.Factory;

import l8.c_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import o8.d_2;

import contract.StatisticsModel;
import contract.AlbumView;

import id.a_2;

/**
 * Builds A4PhotoEraserPresenter by hand: the model and view go through the constructor, then the
 * four other fields are set one by one. Each provider is read again on every get() call.
 */
public final class A4PhotoEraserPresenter_Factory implements Factory<A4PhotoEraserPresenter> {
  private final a_2<StatisticsModel> modelProvider;

  private final a_2<AlbumView> rootViewProvider;

  private final a_2<RxErrorHandler> mErrorHandlerProvider;

  private final a_2<Application> mApplicationProvider;

  private final a_2<c_2> mImageLoaderProvider;

  private final a_2<d_2> mAppManagerProvider;

  public A4PhotoEraserPresenter_Factory(
      a_2<StatisticsModel> modelProvider,
      a_2<AlbumView> rootViewProvider,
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
  public A4PhotoEraserPresenter get() {
    // The presenter is built before any field is set, so its constructor cannot rely on the error
    // handler, application, image loader or app manager, because they are all still null at that
    // point.
    A4PhotoEraserPresenter instance =
        newInstance((StatisticsModel) modelProvider.get(), (AlbumView) rootViewProvider.get());
    // These four field writes must come after newInstance returns, because they need the object
    // that it creates.
    A4PhotoEraserPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    A4PhotoEraserPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    A4PhotoEraserPresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    A4PhotoEraserPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static A4PhotoEraserPresenter_Factory create(
      a_2<StatisticsModel> modelProvider,
      a_2<AlbumView> rootViewProvider,
      a_2<RxErrorHandler> mErrorHandlerProvider,
      a_2<Application> mApplicationProvider,
      a_2<c_2> mImageLoaderProvider,
      a_2<d_2> mAppManagerProvider) {
    return new A4PhotoEraserPresenter_Factory(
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
  public static A4PhotoEraserPresenter newInstance(StatisticsModel model, AlbumView rootView) {
    return new A4PhotoEraserPresenter(model, rootView);
  }
}
