/*
 * Produces a new DiscoveryPresenter on each get() call. The discovery model and upload-progress
 * view providers feed the constructor, and four field values are then set through the static
 * setters of DiscoveryPresenter_MembersInjector. The six providers are fixed at construction and
 * only read inside get(), so every presenter receives values fetched at that moment. create()
 * simply forwards to the constructor, while newInstance() builds a presenter without any field
 * injection.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.IDiscoveryModel;
import contract.UploadProgressView;

public final class DiscoveryPresenter_Factory implements Factory<DiscoveryPresenter> {
  private final Provider<IDiscoveryModel> modelProvider;

  private final Provider<UploadProgressView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public DiscoveryPresenter_Factory(Provider<IDiscoveryModel> modelProvider,
      Provider<UploadProgressView> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider,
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
  public DiscoveryPresenter get() {
    // The constructor runs first because the setters need the instance; the four assignments after
    // it do not depend on one another.
    DiscoveryPresenter instance = new DiscoveryPresenter(modelProvider.get(), rootViewProvider.get());
    DiscoveryPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    // sendError2Service reads mApplication for the device header and failure strings, so a
    // presenter built without this step would lack it.
    DiscoveryPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    DiscoveryPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    DiscoveryPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static DiscoveryPresenter_Factory create(Provider<IDiscoveryModel> modelProvider,
      Provider<UploadProgressView> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new DiscoveryPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Leaves the error handler, application, image loader and app manager unassigned; those fields
   * must be set separately before sendError2Service uses mApplication.
   */
  public static DiscoveryPresenter newInstance(IDiscoveryModel model, UploadProgressView rootView) {
    return new DiscoveryPresenter(model, rootView);
  }
}
