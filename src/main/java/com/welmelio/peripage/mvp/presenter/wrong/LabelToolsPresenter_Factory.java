/*
 * Builds LabelToolsPresenter objects for Dagger. get constructs the presenter with the model and
 * the view from their Providers, then sets four framework fields through the static setters of
 * LabelToolsPresenter_MembersInjector. Each provider is asked once per get call, so sharing
 * between presenters depends on the providers. create mirrors the public constructor. newInstance
 * builds a presenter without setting any of the four fields.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.OrderModel;
import contract.PreviewView;

public final class LabelToolsPresenter_Factory implements Factory<LabelToolsPresenter> {
  private final Provider<OrderModel> modelProvider;

  private final Provider<PreviewView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public LabelToolsPresenter_Factory(
      Provider<OrderModel> modelProvider,
      Provider<PreviewView> rootViewProvider,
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
  public LabelToolsPresenter get() {
    // The constructor runs first because the field setters below need an existing instance.
    LabelToolsPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    // The setters use the same order as LabelToolsPresenter_MembersInjector.injectMembers, so both
    // routes leave the presenter in the same state.
    LabelToolsPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    LabelToolsPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    LabelToolsPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    LabelToolsPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static LabelToolsPresenter_Factory create(
      Provider<OrderModel> modelProvider,
      Provider<PreviewView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new LabelToolsPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Only the model and the view are set here. The four injected fields stay unset until a caller
   * injects them.
   */
  public static LabelToolsPresenter newInstance(OrderModel model, PreviewView rootView) {
    return new LabelToolsPresenter(model, rootView);
  }
}
