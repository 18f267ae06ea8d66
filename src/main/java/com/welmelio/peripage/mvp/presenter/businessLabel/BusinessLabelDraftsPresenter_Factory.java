/*
 * Creates BusinessLabelDraftsPresenter objects for Dagger. get() constructs the presenter from the
 * model and view providers, then fills five fields through the static setters of
 * BusinessLabelDraftsPresenter_MembersInjector. The last of these is the CommonPresenter, which
 * the drafts presenter calls for its not-logged-in and AES-decode handling. Each of the seven
 * providers is queried once per get() call.
 */
package com.welmelio.peripage.mvp.presenter.businessLabel;

import android.app.Application;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.BusinessLabelDraftsView;
import contract.DraftSaveModel;

/**
 * One Provider per dependency: two for the constructor and five for field injection.
 */
public final class BusinessLabelDraftsPresenter_Factory implements Factory<BusinessLabelDraftsPresenter> {
  private final Provider<DraftSaveModel> modelProvider;

  private final Provider<BusinessLabelDraftsView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<CommonPresenter> mCommonPresenterProvider;

  public BusinessLabelDraftsPresenter_Factory(Provider<DraftSaveModel> modelProvider,
      Provider<BusinessLabelDraftsView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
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
  public BusinessLabelDraftsPresenter get() {
    // Fields are injected only after construction, so the presenter's constructor sees all five as
    // null.
    BusinessLabelDraftsPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    BusinessLabelDraftsPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    BusinessLabelDraftsPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    BusinessLabelDraftsPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    BusinessLabelDraftsPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    // mCommonPresenter must be set before dataTransferOrGetDrafts or getDraftList reach their
    // login or decode paths, because both call it there.
    BusinessLabelDraftsPresenter_MembersInjector.injectMCommonPresenter(instance, mCommonPresenterProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor; the argument order must match it, with the model
   * provider first and the CommonPresenter provider last.
   */
  public static BusinessLabelDraftsPresenter_Factory create(Provider<DraftSaveModel> modelProvider,
      Provider<BusinessLabelDraftsView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<CommonPresenter> mCommonPresenterProvider) {
    return new BusinessLabelDraftsPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mCommonPresenterProvider);
  }

  /**
   * Builds a presenter without any field injection, so its five injected fields stay unset.
   */
  public static BusinessLabelDraftsPresenter newInstance(DraftSaveModel model,
      BusinessLabelDraftsView rootView) {
    return new BusinessLabelDraftsPresenter(model, rootView);
  }
}
