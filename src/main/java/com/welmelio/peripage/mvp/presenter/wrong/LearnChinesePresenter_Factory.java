/*
 * Creates LearnChinesePresenter instances from six Providers. get builds the presenter from a
 * model and view, then fills its error handler, application, image loader and app manager through
 * the static setters of LearnChinesePresenter_MembersInjector, so the caller receives a wired
 * object. create is a static shortcut to the constructor, and newInstance constructs without
 * injecting.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import contract.LearnChineseView;
import contract.ILearnChineseModel;

import dagger.internal.Factory;

import com.jess.arms.integration.AppManager;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

public final class LearnChinesePresenter_Factory implements Factory<LearnChinesePresenter> {
  /**
   * Held as providers, so values are requested when get runs, not when the factory is built.
   */
  private final Provider<ILearnChineseModel> modelProvider;

  private final Provider<LearnChineseView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public LearnChinesePresenter_Factory(
      Provider<ILearnChineseModel> modelProvider,
      Provider<LearnChineseView> rootViewProvider,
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

  /**
   * Each call returns a distinct presenter. The model and view are fetched first as constructor
   * arguments, then the four field providers in order.
   */
  @Override
  public LearnChinesePresenter get() {
    LearnChinesePresenter instance =
        new LearnChinesePresenter(modelProvider.get(), rootViewProvider.get());
    LearnChinesePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    LearnChinesePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    LearnChinesePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    LearnChinesePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static LearnChinesePresenter_Factory create(
      Provider<ILearnChineseModel> modelProvider,
      Provider<LearnChineseView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new LearnChinesePresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * The four injected fields stay null on a presenter from this method until something assigns
   * them.
   */
  public static LearnChinesePresenter newInstance(
      ILearnChineseModel model, LearnChineseView rootView) {
    return new LearnChinesePresenter(model, rootView);
  }
}
