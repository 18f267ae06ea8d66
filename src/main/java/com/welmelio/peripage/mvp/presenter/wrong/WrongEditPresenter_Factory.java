/*
 * Builds WrongEditPresenter objects for Dagger. Each get() call constructs a new presenter from
 * the model and view providers, then fills its five other fields through the static setters of
 * WrongEditPresenter_MembersInjector. The providers are stored at construction and are only asked
 * for values inside get(), once each per call. newInstance skips the field setters and sets only
 * the model and view.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;

import contract.RecoveryModel;
import contract.WrongEditView;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

public final class WrongEditPresenter_Factory implements Factory<WrongEditPresenter> {
  /**
   * Supplies the first constructor argument; rootViewProvider supplies the second, in the same
   * order the presenter's constructor takes them.
   */
  private final Provider<RecoveryModel> modelProvider;

  private final Provider<WrongEditView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Supplies the CommonPresenter field, which is written last in get().
   */
  private final Provider<CommonPresenter> mCommonPresenterProvider;

  public WrongEditPresenter_Factory(
      Provider<RecoveryModel> modelProvider,
      Provider<WrongEditView> rootViewProvider,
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
  public WrongEditPresenter get() {
    // The presenter must exist before its fields can be written, so no injected field is set while
    // the constructor runs.
    WrongEditPresenter instance = new WrongEditPresenter(modelProvider.get(), rootViewProvider.get());
    WrongEditPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    WrongEditPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    WrongEditPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    WrongEditPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    WrongEditPresenter_MembersInjector.injectMCommonPresenter(instance, mCommonPresenterProvider.get());
    return instance;
  }

  /**
   * Only wraps the seven providers; no provider is queried until get() is called on the returned
   * factory.
   */
  public static WrongEditPresenter_Factory create(
      Provider<RecoveryModel> modelProvider,
      Provider<WrongEditView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<CommonPresenter> mCommonPresenterProvider) {
    return new WrongEditPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mCommonPresenterProvider);
  }

  /**
   * Bypasses providers and field injection, so mErrorHandler, mApplication, mImageLoader,
   * mAppManager and mCommonPresenter are not set here and must be injected by the caller if
   * needed.
   */
  public static WrongEditPresenter newInstance(RecoveryModel model, WrongEditView rootView) {
    return new WrongEditPresenter(model, rootView);
  }
}
