/*
 * Creates BusinessLabelDownloadPresenter objects for Dagger by combining constructor injection
 * with field injection. get() builds the presenter from the model and view providers. It then asks
 * the other four providers for the error handler, application, image loader and app manager and
 * stores them through the static setters of BusinessLabelDownloadPresenter_MembersInjector, so
 * both classes write the same fields the same way. Each of the six providers' get() is called once
 * per get() call here.
 */
package com.welmelio.peripage.mvp.presenter.businessLabel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.IBusinessLabelDownloadModel;
import contract.BusinessLabelDownloadView;

/**
 * Holds one Provider per dependency: the first two feed the constructor and the other four feed
 * fields.
 */
public final class BusinessLabelDownloadPresenter_Factory implements Factory<BusinessLabelDownloadPresenter> {
  private final Provider<IBusinessLabelDownloadModel> modelProvider;

  private final Provider<BusinessLabelDownloadView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public BusinessLabelDownloadPresenter_Factory(Provider<IBusinessLabelDownloadModel> modelProvider,
      Provider<BusinessLabelDownloadView> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public BusinessLabelDownloadPresenter get() {
    // The constructor receives only model and view, so the four injected fields are still null
    // while the presenter's constructor runs and are set only afterwards.
    BusinessLabelDownloadPresenter instance =
        newInstance(modelProvider.get(), rootViewProvider.get());
    BusinessLabelDownloadPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    BusinessLabelDownloadPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    BusinessLabelDownloadPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    BusinessLabelDownloadPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor, taking the same six providers in the same order.
   */
  public static BusinessLabelDownloadPresenter_Factory create(Provider<IBusinessLabelDownloadModel> modelProvider,
      Provider<BusinessLabelDownloadView> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new BusinessLabelDownloadPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Builds a presenter without field injection, so a caller using it directly gets an object whose
   * error handler, application, image loader and app manager are unset.
   */
  public static BusinessLabelDownloadPresenter newInstance(IBusinessLabelDownloadModel model,
      BusinessLabelDownloadView rootView) {
    return new BusinessLabelDownloadPresenter(model, rootView);
  }
}
