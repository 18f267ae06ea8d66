/*
 * Dagger factory that builds a fully wired BusinessLabelMenuChildPresenter from six providers.
 * Construction happens in two steps. First, newInstance passes the model and the view to the
 * constructor. Then get assigns the error handler, application, image loader and app manager
 * through the static setters of BusinessLabelMenuChildPresenter_MembersInjector. Each get call
 * asks every provider again and returns a new presenter, while create and the constructor only
 * store the providers.
 */
package com.welmelio.peripage.mvp.presenter.businessLabel;

import android.app.Application;

import com.welmelio.peripage.mvp.model.BusinessLabelMenuChildModel;
import contract.BusinessLabelMenuChildView;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

public final class BusinessLabelMenuChildPresenter_Factory implements Factory<BusinessLabelMenuChildPresenter> {
  /**
   * Providers are kept instead of resolved values, so each get call obtains its dependencies at
   * the moment it runs.
   */
  private final Provider<BusinessLabelMenuChildModel> modelProvider;

  private final Provider<BusinessLabelMenuChildView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public BusinessLabelMenuChildPresenter_Factory(
      Provider<BusinessLabelMenuChildModel> modelProvider,
      Provider<BusinessLabelMenuChildView> rootViewProvider,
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
  public BusinessLabelMenuChildPresenter get() {
    // The constructor receives only the model and the view; without the four injections below, the
    // presenter's framework fields would stay null.
    BusinessLabelMenuChildPresenter instance =
        newInstance(modelProvider.get(), rootViewProvider.get());
    // Fields are assigned in the order error handler, application, image loader, app manager; none
    // of these setters reads another field, so the order carries no dependency.
    BusinessLabelMenuChildPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    BusinessLabelMenuChildPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    BusinessLabelMenuChildPresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    BusinessLabelMenuChildPresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor; it stores the six providers and resolves none of them.
   */
  public static BusinessLabelMenuChildPresenter_Factory create(
      Provider<BusinessLabelMenuChildModel> modelProvider,
      Provider<BusinessLabelMenuChildView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new BusinessLabelMenuChildPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Constructs without field injection, so anyone calling it directly must still assign the four
   * framework fields.
   */
  public static BusinessLabelMenuChildPresenter newInstance(
      BusinessLabelMenuChildModel model, BusinessLabelMenuChildView rootView) {
    return new BusinessLabelMenuChildPresenter(model, rootView);
  }
}
