/*
 * Produces a BusinessLabelTempHomePresenter each time get is called. It first constructs it from
 * the model and view providers, then sets its four remaining fields through the static setters of
 * BusinessLabelTempHomePresenter_MembersInjector. Construction and field assignment happen
 * together in get, so callers never receive a presenter whose fields were skipped. The static
 * create method builds the factory from six providers. newInstance only constructs the presenter
 * and assigns none of the fields.
 */
package com.welmelio.peripage.mvp.presenter.businessLabel;

import android.app.Application;

import contract.BusinessLabelTempHomeModel;
import contract.BusinessLabelTempHomeView;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

public final class BusinessLabelTempHomePresenter_Factory implements Factory<BusinessLabelTempHomePresenter> {
  /**
   * The first two providers are the constructor arguments. The other four supply field values
   * afterwards.
   */
  private final Provider<BusinessLabelTempHomeModel> modelProvider;

  private final Provider<BusinessLabelTempHomeView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public BusinessLabelTempHomePresenter_Factory(
      Provider<BusinessLabelTempHomeModel> modelProvider,
      Provider<BusinessLabelTempHomeView> rootViewProvider,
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
  public BusinessLabelTempHomePresenter get() {
    // The model is fetched before the view, in constructor order. A throw from either means no
    // presenter is built.
    BusinessLabelTempHomePresenter instance = new BusinessLabelTempHomePresenter(modelProvider.get(), rootViewProvider.get());
    // Each setter receives a fresh get result from its provider. An exception midway abandons the
    // instance with later fields unset.
    BusinessLabelTempHomePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    BusinessLabelTempHomePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    BusinessLabelTempHomePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    BusinessLabelTempHomePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static BusinessLabelTempHomePresenter_Factory create(
      Provider<BusinessLabelTempHomeModel> modelProvider,
      Provider<BusinessLabelTempHomeView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new BusinessLabelTempHomePresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Returns a presenter with all four fields still null, which the caller must inject itself.
   */
  public static BusinessLabelTempHomePresenter newInstance(
      BusinessLabelTempHomeModel model, BusinessLabelTempHomeView rootView) {
    return new BusinessLabelTempHomePresenter(model, rootView);
  }
}
