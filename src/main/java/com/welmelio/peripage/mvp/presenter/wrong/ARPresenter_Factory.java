package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;

import dagger.internal.Factory;

import id.a_2;

import l8.c_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import o8.d_2;

import contract.ARModel;
import contract.ARModule;

/**
 * Builds an ARPresenter and fills five field dependencies, CommonPresenter included; this factory
 * takes one more provider than the gallery and scan factories.
 */
public final class ARPresenter_Factory implements Factory<ARPresenter> {
  private final a_2<ARModel> modelProvider;

  private final a_2<ARModule> rootViewProvider;

  private final a_2<RxErrorHandler> mErrorHandlerProvider;

  private final a_2<Application> mApplicationProvider;

  private final a_2<c_2> mImageLoaderProvider;

  private final a_2<d_2> mAppManagerProvider;

  private final a_2<CommonPresenter> mCommonPresenterProvider;

  public ARPresenter_Factory(
      a_2<ARModel> modelProvider,
      a_2<ARModule> rootViewProvider,
      a_2<RxErrorHandler> mErrorHandlerProvider,
      a_2<Application> mApplicationProvider,
      a_2<c_2> mImageLoaderProvider,
      a_2<d_2> mAppManagerProvider,
      a_2<CommonPresenter> mCommonPresenterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mCommonPresenterProvider = mCommonPresenterProvider;
  }

  @Override
  public ARPresenter get() {
    // Constructor arguments are resolved first, then the fields are injected in declaration order,
    // with CommonPresenter last.
    ARPresenter instance = new ARPresenter(modelProvider.get(), rootViewProvider.get());
    ARPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ARPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    ARPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    ARPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    ARPresenter_MembersInjector.injectMCommonPresenter(instance, mCommonPresenterProvider.get());
    return instance;
  }

  /**
   * Static creator; parameter order must match the constructor, because both hold several provider
   * parameters of the same generic shape.
   */
  public static ARPresenter_Factory create(
      a_2<ARModel> modelProvider,
      a_2<ARModule> rootViewProvider,
      a_2<RxErrorHandler> mErrorHandlerProvider,
      a_2<Application> mApplicationProvider,
      a_2<c_2> mImageLoaderProvider,
      a_2<d_2> mAppManagerProvider,
      a_2<CommonPresenter> mCommonPresenterProvider) {
    return new ARPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mCommonPresenterProvider);
  }

  /**
   * Leaves all five injected fields null; the caller must assign them before any request method
   * runs.
   */
  public static ARPresenter newInstance(ARModel model, ARModule rootView) {
    return new ARPresenter(model, rootView);
  }
}
