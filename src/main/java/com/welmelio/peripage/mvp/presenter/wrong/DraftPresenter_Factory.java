/*
 * Builds a DraftPresenter from six providers. The model and view go to the constructor through
 * newInstance, and the error handler, application, image loader and app manager are then written
 * into its fields by DraftPresenter_MembersInjector's static methods. Every get call creates a new
 * presenter and asks each provider again.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import contract.DraftModel;
import contract.DraftView;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unchecked")
public final class DraftPresenter_Factory implements Factory<DraftPresenter> {
  /**
   * Only stored here. No provider is called before get.
   */
  private final Provider<DraftModel> modelProvider;

  private final Provider<DraftView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public DraftPresenter_Factory(
      Provider<DraftModel> modelProvider,
      Provider<DraftView> rootViewProvider,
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
   * Injection happens right after construction, so the fields are null only inside the
   * constructor. Each provider is resolved on this call, so one that returns a new object per call
   * gives each presenter its own.
   */
  @Override
  public DraftPresenter get() {
    DraftPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    DraftPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    DraftPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    DraftPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    DraftPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the six providers without resolving them.
   */
  public static DraftPresenter_Factory create(
      Provider<DraftModel> modelProvider,
      Provider<DraftView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new DraftPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Returns a presenter without injected fields, which stay null unless set afterwards.
   */
  public static DraftPresenter newInstance(DraftModel model, DraftView rootView) {
    return new DraftPresenter(model, rootView);
  }
}
