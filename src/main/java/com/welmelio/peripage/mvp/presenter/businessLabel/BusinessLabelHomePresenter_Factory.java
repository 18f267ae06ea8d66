/*
 * Builds the presenter from seven providers: the model and view go to the constructor, and the
 * other five dependencies are then assigned through the static methods of
 * BusinessLabelHomePresenter_MembersInjector. Each get call asks every provider again, so whether
 * instances are shared depends on how those providers are scoped.
 */
package com.welmelio.peripage.mvp.presenter.businessLabel;

import android.app.Application;

import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;

import contract.DraftRequestModel;
import contract.BusinessLabelHomeView;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

/**
 * Holds one provider for each constructor argument and each injected field of the presenter.
 */
public final class BusinessLabelHomePresenter_Factory implements Factory<BusinessLabelHomePresenter> {
  private final Provider<DraftRequestModel> modelProvider;

  private final Provider<BusinessLabelHomeView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<CommonFragmentPresenter> mCommonPresenterProvider;

  public BusinessLabelHomePresenter_Factory(Provider<DraftRequestModel> modelProvider,
      Provider<BusinessLabelHomeView> rootViewProvider,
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
  public BusinessLabelHomePresenter get() {
    // Fields are set only after construction, so none of the presenter's methods may run before
    // get returns.
    BusinessLabelHomePresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    BusinessLabelHomePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    BusinessLabelHomePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    BusinessLabelHomePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    BusinessLabelHomePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    BusinessLabelHomePresenter_MembersInjector.injectMCommonPresenter(instance, mCommonPresenterProvider.get());
    return instance;
  }

  /**
   * Static alternative to the constructor, taking the providers in the same order.
   */
  public static BusinessLabelHomePresenter_Factory create(
      Provider<DraftRequestModel> modelProvider,
      Provider<BusinessLabelHomeView> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<CommonFragmentPresenter> mCommonPresenterProvider) {
    return new BusinessLabelHomePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mCommonPresenterProvider);
  }

  /**
   * Takes only the constructor arguments; the injected fields of the returned presenter are still
   * null.
   */
  public static BusinessLabelHomePresenter newInstance(DraftRequestModel model,
      BusinessLabelHomeView rootView) {
    return new BusinessLabelHomePresenter(model, rootView);
  }
}
