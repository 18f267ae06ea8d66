/*
 * Dagger factory that builds WrongDraftSearchPresenter in two steps. First the two-argument
 * constructor receives the model and view, and then the four remaining fields are filled through
 * the static setters of WrongDraftSearchPresenter_MembersInjector. Each call to get reads every
 * provider once and returns a new presenter, so nothing is cached between calls.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import contract.AllDataView;
import contract.IWrongDraftSearchModel;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WrongDraftSearchPresenter_Factory implements Factory<WrongDraftSearchPresenter> {
  private final Provider<IWrongDraftSearchModel> modelProvider;

  private final Provider<AllDataView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Only stores the six providers; no provider is queried until get is called.
   */
  public WrongDraftSearchPresenter_Factory(
          Provider<IWrongDraftSearchModel> modelProvider,
          Provider<AllDataView> rootViewProvider,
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
  public WrongDraftSearchPresenter get() {
    // Construction happens before field injection, so the constructor never sees the error
    // handler, application, image loader or app manager.
    WrongDraftSearchPresenter instance =
        newInstance(modelProvider.get(), rootViewProvider.get());
    // The injector's static setters are reused here, so a presenter built by this factory ends up
    // with the same field values as one passed to injectMembers.
    WrongDraftSearchPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    WrongDraftSearchPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    WrongDraftSearchPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    WrongDraftSearchPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point used by the generated component; it is equivalent to calling the
   * constructor with the same six providers.
   */
  public static WrongDraftSearchPresenter_Factory create(
      Provider<IWrongDraftSearchModel> modelProvider,
      Provider<AllDataView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new WrongDraftSearchPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Builds a presenter through the constructor alone, without field injection, so its four
   * injected fields stay null until they are set separately.
   */
  public static WrongDraftSearchPresenter newInstance(
      IWrongDraftSearchModel model, AllDataView versionLkView) {
    return new WrongDraftSearchPresenter(model, versionLkView);
  }
}
