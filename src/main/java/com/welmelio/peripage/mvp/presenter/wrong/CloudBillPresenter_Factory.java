/*
 * Builds CloudBillPresenter instances for dependency injection from six providers. get first
 * constructs the presenter from the model and view providers. It then fills the four remaining
 * fields through the static setters of CloudBillPresenter_MembersInjector, so the presenter is
 * fully wired when returned. newInstance only runs the constructor.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.BillInfoModel;
import contract.FragmentListView;

/**
 * Keeps only providers, so every get call produces a new presenter and asks each provider again.
 */
public final class CloudBillPresenter_Factory implements Factory {
  private final Provider modelProvider;
  private final Provider rootViewProvider;
  private final Provider mErrorHandlerProvider;
  private final Provider mApplicationProvider;
  private final Provider mImageLoaderProvider;
  private final Provider mAppManagerProvider;

  public CloudBillPresenter_Factory(Provider modelProvider,
      Provider rootViewProvider,
      Provider mErrorHandlerProvider,
      Provider mApplicationProvider,
      Provider mImageLoaderProvider,
      Provider mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  public static CloudBillPresenter_Factory create(Provider modelProvider,
      Provider rootViewProvider,
      Provider mErrorHandlerProvider,
      Provider mApplicationProvider,
      Provider mImageLoaderProvider,
      Provider mAppManagerProvider) {
    return new CloudBillPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Skips field injection: the error handler, application, image loader and app manager stay null
   * until they are set through the members injector.
   */
  public static CloudBillPresenter newInstance(BillInfoModel model, FragmentListView rootView) {
    return new CloudBillPresenter(model, rootView);
  }

  @Override
  public CloudBillPresenter get() {
    // The raw providers are cast to the constructor's parameter types, so a provider of the wrong
    // type fails here with ClassCastException before any field is injected.
    CloudBillPresenter instance = new CloudBillPresenter((BillInfoModel) modelProvider.get(), (FragmentListView) rootViewProvider.get());
    // Uses the same order as CloudBillPresenter_MembersInjector.injectMembers, error handler first
    // and app manager last.
    CloudBillPresenter_MembersInjector.injectMErrorHandler(instance, (RxErrorHandler) mErrorHandlerProvider.get());
    CloudBillPresenter_MembersInjector.injectMApplication(instance, (Application) mApplicationProvider.get());
    CloudBillPresenter_MembersInjector.injectMImageLoader(instance, (ImageLoader) mImageLoaderProvider.get());
    CloudBillPresenter_MembersInjector.injectMAppManager(instance, (AppManager) mAppManagerProvider.get());
    return instance;
  }
}
