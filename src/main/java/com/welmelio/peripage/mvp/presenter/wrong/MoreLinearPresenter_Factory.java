/*
 * Dagger factory that builds MoreLinearPresenter. get() calls the constructor with the model and
 * view from their providers, then fills the four injected fields through
 * MoreLinearPresenter_MembersInjector's static methods, so a returned presenter is fully set up.
 * Each get() queries every provider again and returns a new presenter.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import contract.MoreLinearView;
import contract.CooperationModel;

import dagger.internal.Factory;

import com.jess.arms.integration.AppManager;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

public final class MoreLinearPresenter_Factory implements Factory<MoreLinearPresenter> {
  /**
   * These two providers supply the constructor arguments; the other four feed field injection.
   */
  private final Provider<CooperationModel> modelProvider;

  private final Provider<MoreLinearView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public MoreLinearPresenter_Factory(Provider<CooperationModel> modelProvider,
      Provider<MoreLinearView> rootViewProvider,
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
  public MoreLinearPresenter get() {
    // Construction has to come first, because the injected fields belong to the instance being
    // built.
    MoreLinearPresenter instance = new MoreLinearPresenter(modelProvider.get(), rootViewProvider.get());
    MoreLinearPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    MoreLinearPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    MoreLinearPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    MoreLinearPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static MoreLinearPresenter_Factory create(Provider<CooperationModel> modelProvider,
      Provider<MoreLinearView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    // Only stores the providers; nothing is fetched until get() is called.
    return new MoreLinearPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Uses the constructor alone. The error handler, application, image loader and app manager stay
   * null until injected separately, so getBusinessAd or login would build subscribers with a null
   * error handler.
   */
  public static MoreLinearPresenter newInstance(CooperationModel model, MoreLinearView rootView) {
    return new MoreLinearPresenter(model, rootView);
  }
}
