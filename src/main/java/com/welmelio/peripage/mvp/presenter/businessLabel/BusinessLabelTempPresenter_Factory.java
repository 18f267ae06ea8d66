/*
 * Creates a wired BusinessLabelTempPresenter on every get call. The SaveDraftModel and view
 * providers go to the constructor, and the other four providers then fill the fields through
 * BusinessLabelTempPresenter_MembersInjector's static setters. This keeps construction and field
 * assignment in one step for any caller of get. create builds the factory from the six providers,
 * while newInstance only constructs the presenter and leaves its fields null.
 */
package com.welmelio.peripage.mvp.presenter.businessLabel;

import android.app.Application;

import contract.BusinessLabelTempView;
import contract.SaveDraftModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

public final class BusinessLabelTempPresenter_Factory implements Factory<BusinessLabelTempPresenter> {
  /**
   * Only this provider and the view provider feed the constructor. The rest serve field injection.
   */
  private final Provider<SaveDraftModel> modelProvider;

  private final Provider<BusinessLabelTempView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public BusinessLabelTempPresenter_Factory(
      Provider<SaveDraftModel> modelProvider,
      Provider<BusinessLabelTempView> rootViewProvider,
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
  public BusinessLabelTempPresenter get() {
    // Model before view, matching the constructor's parameter order.
    BusinessLabelTempPresenter instance = new BusinessLabelTempPresenter(modelProvider.get(), rootViewProvider.get());
    // Fields are written one at a time. If a provider throws, the instance is discarded with the
    // remaining fields unset.
    BusinessLabelTempPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    BusinessLabelTempPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    BusinessLabelTempPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    BusinessLabelTempPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static BusinessLabelTempPresenter_Factory create(
      Provider<SaveDraftModel> modelProvider,
      Provider<BusinessLabelTempView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new BusinessLabelTempPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * No field injection happens here, so the four fields need setting elsewhere before use.
   */
  public static BusinessLabelTempPresenter newInstance(SaveDraftModel model, BusinessLabelTempView rootView) {
    return new BusinessLabelTempPresenter(model, rootView);
  }
}
