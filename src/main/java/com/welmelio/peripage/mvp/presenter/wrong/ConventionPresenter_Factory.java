/*
 * Factory that builds a fully wired ConventionPresenter. get() constructs the presenter from the
 * model and view providers, then fills its four fields through
 * ConventionPresenter_MembersInjector's static setters. Each get() call asks each of the six
 * providers once and returns a new presenter; no instance is cached here.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.IConventionModel;
import contract.ConventionView;

public final class ConventionPresenter_Factory implements Factory<ConventionPresenter> {
  /**
   * These two providers feed the constructor; the remaining four feed field injection.
   */
  private final Provider<IConventionModel> modelProvider;

  private final Provider<ConventionView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Only stores the providers; none is asked for a value until get().
   */
  public ConventionPresenter_Factory(
      Provider<IConventionModel> modelProvider,
      Provider<ConventionView> rootViewProvider,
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
  public ConventionPresenter get() {
    // Construction comes first and injection follows. The fields are therefore set before the
    // instance is returned, but they are still null while the constructor runs.
    ConventionPresenter instance = new ConventionPresenter(modelProvider.get(), rootViewProvider.get());
    ConventionPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ConventionPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    ConventionPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    ConventionPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order.
   */
  public static ConventionPresenter_Factory create(
      Provider<IConventionModel> modelProvider,
      Provider<ConventionView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new ConventionPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Builds the presenter from model and view only. Its four injected fields stay null until
   * something assigns them.
   */
  public static ConventionPresenter newInstance(IConventionModel model, ConventionView rootView) {
    return new ConventionPresenter(model, rootView);
  }
}
