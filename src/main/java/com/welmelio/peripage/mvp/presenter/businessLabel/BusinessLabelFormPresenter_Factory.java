/*
 * Creates BusinessLabelFormPresenter objects for Dagger from six providers. get() builds the
 * presenter from the model and view, then sets four fields through the static setters of
 * BusinessLabelFormPresenter_MembersInjector. Unlike the edit presenter's factory, this one has no
 * common presenter provider.
 */
package com.welmelio.peripage.mvp.presenter.businessLabel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.IBusinessLabelFormModel;
import contract.BusinessLabelFormView;

public final class BusinessLabelFormPresenter_Factory implements Factory<BusinessLabelFormPresenter> {
  private final Provider<IBusinessLabelFormModel> modelProvider;

  private final Provider<BusinessLabelFormView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Keeps the providers without calling them; dependencies are resolved only in get().
   */
  public BusinessLabelFormPresenter_Factory(Provider<IBusinessLabelFormModel> modelProvider, Provider<BusinessLabelFormView> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public BusinessLabelFormPresenter get() {
    // Makes a new presenter on every call. The model and view providers are called first because
    // they supply the constructor arguments.
    BusinessLabelFormPresenter instance = new BusinessLabelFormPresenter(modelProvider.get(), rootViewProvider.get());
    // Fields are set after construction in this order: error handler, application, image loader,
    // app manager. Each provider is called once per get().
    BusinessLabelFormPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    BusinessLabelFormPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    BusinessLabelFormPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    BusinessLabelFormPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point that only wraps the six providers in a new factory.
   */
  public static BusinessLabelFormPresenter_Factory create(Provider<IBusinessLabelFormModel> modelProvider, Provider<BusinessLabelFormView> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new BusinessLabelFormPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Skips field injection, so this path leaves the four injected fields unassigned and the caller
   * must set them.
   */
  public static BusinessLabelFormPresenter newInstance(IBusinessLabelFormModel model, BusinessLabelFormView rootView) {
    return new BusinessLabelFormPresenter(model, rootView);
  }
}
