package com.welmelio.peripage.mvp.presenter.businessLabel;

import android.app.Application;

import contract.LearnWordListView;
import contract.WordSearchModel;

import dagger.internal.Factory;

import id.a_2;

import l8.c_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import o8.d_2;

/**
 * Builds a shape presenter from the model and view, then sets its four fields; each get() makes a
 * new instance.
 */
public final class BusinessLabelShapePresenter_Factory implements Factory<BusinessLabelShapePresenter> {
  private final a_2<WordSearchModel> modelProvider;

  private final a_2<LearnWordListView> rootViewProvider;

  private final a_2<RxErrorHandler> mErrorHandlerProvider;

  private final a_2<Application> mApplicationProvider;

  private final a_2<c_2> mImageLoaderProvider;

  private final a_2<d_2> mAppManagerProvider;

  public BusinessLabelShapePresenter_Factory(
      a_2<WordSearchModel> modelProvider,
      a_2<LearnWordListView> rootViewProvider,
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
  public BusinessLabelShapePresenter get() {
    // The model and view go through the constructor; the other four are only assigned afterwards,
    // so the constructor cannot see them.
    BusinessLabelShapePresenter instance = new BusinessLabelShapePresenter(modelProvider.get(), rootViewProvider.get());
    // Same steps as the members injector, called field by field so no injector object is needed
    // here.
    BusinessLabelShapePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    BusinessLabelShapePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    BusinessLabelShapePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    BusinessLabelShapePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static BusinessLabelShapePresenter_Factory create(
      a_2<WordSearchModel> modelProvider,
      a_2<LearnWordListView> rootViewProvider,
      a_2<RxErrorHandler> mErrorHandlerProvider,
      a_2<Application> mApplicationProvider,
      a_2<c_2> mImageLoaderProvider,
      a_2<d_2> mAppManagerProvider) {
    return new BusinessLabelShapePresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Returns a presenter with the four framework fields left null; callers must set them before
   * use.
   */
  public static BusinessLabelShapePresenter newInstance(
      WordSearchModel model, LearnWordListView rootView) {
    return new BusinessLabelShapePresenter(model, rootView);
  }
}
