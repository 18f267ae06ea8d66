/*
 * Builds a CheckWifiTypePresenter in two steps. The model and view providers feed the constructor,
 * and five more providers then fill the presenter's injected fields through the static setters of
 * CheckWifiTypePresenter_MembersInjector. Each call to get() asks every provider again, so whether
 * two presenters share a dependency depends only on each provider's own scope. create() and the
 * constructor only store the seven providers for later use.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import contract.WifiTypeModel;
import contract2.CheckWifiTypeView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger factory: builds CheckWifiTypePresenter from its model and view, then sets the five
 * injected fields through its members injector.
 */
public final class CheckWifiTypePresenter_Factory implements Factory<CheckWifiTypePresenter> {
  /**
   * The wildcard types accept a provider of any WifiTypeModel or CheckWifiTypeView subtype, and
   * the value it returns goes to the presenter constructor unchanged.
   */
  private final Provider<? extends WifiTypeModel> modelProvider;

  private final Provider<? extends CheckWifiTypeView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<CommonPresenter> mCommonPresenterProvider;

  public CheckWifiTypePresenter_Factory(
      Provider<? extends WifiTypeModel> modelProvider,
      Provider<? extends CheckWifiTypeView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<CommonPresenter> mCommonPresenterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mCommonPresenterProvider = mCommonPresenterProvider;
  }

  @Override
  public CheckWifiTypePresenter get() {
    // The constructor runs before any field is set, so code inside the presenter's constructor
    // sees the five injected fields still unset. They are usable only once get() has returned.
    CheckWifiTypePresenter instance = new CheckWifiTypePresenter(modelProvider.get(), rootViewProvider.get());
    // Fields are set in a fixed order: error handler, application, image loader, app manager, then
    // the common presenter. The common presenter is the one dependency this presenter has beyond
    // the four that the editor presenters take.
    CheckWifiTypePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    CheckWifiTypePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    CheckWifiTypePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    CheckWifiTypePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    CheckWifiTypePresenter_MembersInjector.injectMCommonPresenter(instance, mCommonPresenterProvider.get());
    return instance;
  }

  public static CheckWifiTypePresenter_Factory create(
      Provider<? extends WifiTypeModel> modelProvider,
      Provider<? extends CheckWifiTypeView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<CommonPresenter> mCommonPresenterProvider) {
    return new CheckWifiTypePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider,
        mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mCommonPresenterProvider);
  }
}
