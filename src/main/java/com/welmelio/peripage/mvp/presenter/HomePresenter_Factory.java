/*
 * Dagger factory that builds HomePresenter. get() creates the presenter from the model and view
 * providers through newInstance, then sets the five injected fields via
 * HomePresenter_MembersInjector. Those fields are therefore filled only after construction, and
 * each get() call returns a new presenter and calls every provider once.
 */
package com.welmelio.peripage.mvp.presenter;

import android.app.Application;

import contract.ListSelectView;
import contract.IHomeModel;

import dagger.internal.Factory;

import com.jess.arms.integration.AppManager;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

/**
 * Holds one Provider per dependency. The constructor receives two of them, and field injection
 * receives the other five.
 */
public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final Provider<IHomeModel> modelProvider;

  private final Provider<ListSelectView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<CommonFragmentPresenter> mCommonPresenterProvider;

  public HomePresenter_Factory(
      Provider<IHomeModel> modelProvider,
      Provider<ListSelectView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<CommonFragmentPresenter> mCommonPresenterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mCommonPresenterProvider = mCommonPresenterProvider;
  }

  @Override
  public HomePresenter get() {
    // The constructor takes only the model and the view. The other dependencies arrive by field
    // injection straight after it.
    HomePresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    HomePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HomePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HomePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HomePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    HomePresenter_MembersInjector.injectMCommonPresenter(instance, mCommonPresenterProvider.get());
    return instance;
  }

  /**
   * Static creation entry point. It only stores the providers and calls none of them, so no
   * dependency is resolved until get().
   */
  public static HomePresenter_Factory create(
      Provider<IHomeModel> modelProvider,
      Provider<ListSelectView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<CommonFragmentPresenter> mCommonPresenterProvider) {
    return new HomePresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mCommonPresenterProvider);
  }

  /**
   * Builds a presenter with no field injection. A caller using it directly must set the injected
   * fields before calling any method that reads them.
   */
  public static HomePresenter newInstance(IHomeModel model, ListSelectView rootView) {
    return new HomePresenter(model, rootView);
  }
}
