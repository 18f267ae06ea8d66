/*
 * Builds a fully wired BusinessLabelShapePresenter on each get call. The model and view providers
 * feed the constructor. The other four providers then feed the static setters of
 * BusinessLabelShapePresenter_MembersInjector, so field injection always follows construction
 * within the same call. create is a static way to build the factory from the six providers.
 * newInstance runs only the constructor and leaves the four fields null.
 */
package com.welmelio.peripage.mvp.presenter.businessLabel;

import android.app.Application;

import contract.BusinessLabelShapeView;
import contract.IBusinessLabelShapeModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

public final class BusinessLabelShapePresenter_Factory implements Factory<BusinessLabelShapePresenter> {
  /**
   * Only the model and view providers reach the constructor. The remaining four exist solely for
   * field injection.
   */
  private final Provider<IBusinessLabelShapeModel> modelProvider;

  private final Provider<BusinessLabelShapeView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public BusinessLabelShapePresenter_Factory(
      Provider<IBusinessLabelShapeModel> modelProvider,
      Provider<BusinessLabelShapeView> rootViewProvider,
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
  public BusinessLabelShapePresenter get() {
    // The model provider is queried before the view provider, following the constructor's argument
    // order.
    BusinessLabelShapePresenter instance = new BusinessLabelShapePresenter(modelProvider.get(), rootViewProvider.get());
    // The fields are set in the same order injectMembers uses. If any provider throws, the
    // half-wired presenter is never returned.
    BusinessLabelShapePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    BusinessLabelShapePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    BusinessLabelShapePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    BusinessLabelShapePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static BusinessLabelShapePresenter_Factory create(
      Provider<IBusinessLabelShapeModel> modelProvider,
      Provider<BusinessLabelShapeView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new BusinessLabelShapePresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Skips field injection, so a caller must set the four fields separately before code relies on
   * them.
   */
  public static BusinessLabelShapePresenter newInstance(
      IBusinessLabelShapeModel model, BusinessLabelShapeView rootView) {
    return new BusinessLabelShapePresenter(model, rootView);
  }
}
