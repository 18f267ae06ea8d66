/*
 * Builds PlpTemplateDetailsPresenter for Dagger. get() constructs the presenter from the model and
 * view providers, then fills its four package-private fields through
 * PlpTemplateDetailsPresenter_MembersInjector's static methods. Each get() call returns a new
 * presenter and asks every provider for one value.
 */
package com.welmelio.peripage.mvp.presenter.plp;

import android.app.Application;

import contract.IPlpTemplateDetailsModel;
import contract.TemplateDetailsView;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

public final class PlpTemplateDetailsPresenter_Factory implements Factory<PlpTemplateDetailsPresenter> {
  private final Provider<IPlpTemplateDetailsModel> modelProvider;

  private final Provider<TemplateDetailsView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Only stores the providers; none is called until get().
   */
  public PlpTemplateDetailsPresenter_Factory(Provider<IPlpTemplateDetailsModel> modelProvider,
      Provider<TemplateDetailsView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public PlpTemplateDetailsPresenter get() {
    // The constructor runs first because field injection needs an instance. None of the four field
    // assignments depends on another.
    PlpTemplateDetailsPresenter instance =
        newInstance(modelProvider.get(), rootViewProvider.get());
    PlpTemplateDetailsPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    PlpTemplateDetailsPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    PlpTemplateDetailsPresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    PlpTemplateDetailsPresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * A static entry point that does the same as the constructor.
   */
  public static PlpTemplateDetailsPresenter_Factory create(
      Provider<IPlpTemplateDetailsModel> modelProvider,
      Provider<TemplateDetailsView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new PlpTemplateDetailsPresenter_Factory(modelProvider, rootViewProvider,
        mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Builds a presenter without field injection, so its four fields stay null until something
   * assigns them.
   */
  public static PlpTemplateDetailsPresenter newInstance(IPlpTemplateDetailsModel model,
      TemplateDetailsView rootView) {
    return new PlpTemplateDetailsPresenter(model, rootView);
  }
}
