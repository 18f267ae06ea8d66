/*
 * Creates BusinessLabelEditPresenter objects for Dagger. The factory keeps one Provider per
 * dependency. get() builds the presenter from the model and view providers, then fills its five
 * remaining fields through the static setters of BusinessLabelEditPresenter_MembersInjector.
 * create() is the static way to build the factory, and newInstance() builds a presenter from
 * constructor arguments alone.
 */
package com.welmelio.peripage.mvp.presenter.businessLabel;

import android.app.Application;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.IBusinessLabelEditModel;
import contract.StickerEditView;

public final class BusinessLabelEditPresenter_Factory implements Factory<BusinessLabelEditPresenter> {
  private final Provider<IBusinessLabelEditModel> modelProvider;

  private final Provider<StickerEditView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<CommonPresenter> mCommonPresenterProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get() runs.
   */
  public BusinessLabelEditPresenter_Factory(Provider<IBusinessLabelEditModel> modelProvider, Provider<StickerEditView> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider, Provider<CommonPresenter> commonPresenterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mCommonPresenterProvider = commonPresenterProvider;
  }

  @Override
  public BusinessLabelEditPresenter get() {
    // Each get() call makes a new presenter and calls every provider's get() once, in this order:
    // model, view, error handler, application, image loader, app manager, common presenter.
    // Whether those values are shared across presenters depends on the providers, not on this
    // factory.
    BusinessLabelEditPresenter instance =
        new BusinessLabelEditPresenter(modelProvider.get(), rootViewProvider.get());
    // These fields are set only after the constructor returns, so code running inside the
    // constructor cannot rely on any of the five being injected yet.
    BusinessLabelEditPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    BusinessLabelEditPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    BusinessLabelEditPresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    BusinessLabelEditPresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    BusinessLabelEditPresenter_MembersInjector.injectMCommonPresenter(
        instance, mCommonPresenterProvider.get());
    return instance;
  }

  public static BusinessLabelEditPresenter_Factory create(
      Provider<IBusinessLabelEditModel> modelProvider,
      Provider<StickerEditView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<CommonPresenter> commonPresenterProvider) {
    return new BusinessLabelEditPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        commonPresenterProvider);
  }

  /**
   * Does not assign the error handler, application, image loader, app manager or common presenter.
   * A caller using this path must set them itself, for example through the injector's static
   * methods.
   */
  public static BusinessLabelEditPresenter newInstance(
      IBusinessLabelEditModel model, StickerEditView rootView) {
    return new BusinessLabelEditPresenter(model, rootView);
  }
}
