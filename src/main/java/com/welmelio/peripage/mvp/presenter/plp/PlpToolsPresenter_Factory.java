/*
 * Builds PlpToolsPresenter for Dagger. get() constructs the presenter from the model and view
 * providers, then assigns its four package-private fields through
 * PlpToolsPresenter_MembersInjector's static methods. Each get() returns a new presenter and asks
 * every provider for one value.
 */
package com.welmelio.peripage.mvp.presenter.plp;

import android.app.Application;

import contract.BannerRecordModel;
import contract.CommonFragmentView;

import dagger.internal.Factory;

import com.jess.arms.integration.AppManager;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

public final class PlpToolsPresenter_Factory implements Factory<PlpToolsPresenter> {
  private final Provider<BannerRecordModel> modelProvider;

  private final Provider<CommonFragmentView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Only stores the six providers; none is called until get().
   */
  public PlpToolsPresenter_Factory(Provider<BannerRecordModel> modelProvider,
      Provider<CommonFragmentView> rootViewProvider,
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
  public PlpToolsPresenter get() {
    // The constructor comes before field injection because the inject methods need an instance.
    // The four assignments are independent of each other.
    PlpToolsPresenter instance =
        newInstance(modelProvider.get(), rootViewProvider.get());
    PlpToolsPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    PlpToolsPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    PlpToolsPresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    PlpToolsPresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * A static entry point that does the same as the constructor.
   */
  public static PlpToolsPresenter_Factory create(
      Provider<BannerRecordModel> modelProvider,
      Provider<CommonFragmentView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new PlpToolsPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Constructs a presenter without field injection, so its error handler, application, image
   * loader and app manager stay null until assigned.
   */
  public static PlpToolsPresenter newInstance(
      BannerRecordModel model,
      CommonFragmentView rootView) {
    return new PlpToolsPresenter(model, rootView);
  }
}
