/*
 * Builds A4PhotoEditPresenter objects for Dagger. get() first constructs the presenter from a
 * SettingsModel and an A4PhotoEditView, then assigns four further fields through the static
 * setters of A4PhotoEditPresenter_MembersInjector. All six providers are fixed when the factory is
 * created, and each get() call asks each of them once, producing a separate presenter per call.
 */
package com.welmelio.peripage.mvp.presenter.a4;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.SettingsModel;
import contract.A4PhotoEditView;

import javax.inject.Provider;

public final class A4PhotoEditPresenter_Factory implements Factory<A4PhotoEditPresenter> {
  /**
   * Together with rootViewProvider, this is the only provider used for the constructor; the other
   * four are used for field injection.
   */
  private final Provider<SettingsModel> modelProvider;

  private final Provider<A4PhotoEditView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public A4PhotoEditPresenter_Factory(
      Provider<SettingsModel> modelProvider,
      Provider<A4PhotoEditView> rootViewProvider,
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
  public A4PhotoEditPresenter get() {
    // The instance exists before any field is injected, so the presenter constructor runs with the
    // four injected fields still unset.
    A4PhotoEditPresenter instance =
        newInstance(modelProvider.get(), rootViewProvider.get());
    // The setters run in the same order as in A4PhotoEditPresenter_MembersInjector.injectMembers,
    // and the instance is returned only after all four have been assigned.
    A4PhotoEditPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    A4PhotoEditPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    A4PhotoEditPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    A4PhotoEditPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Only wraps the constructor, so the result is the same as calling it directly with these six
   * providers.
   */
  public static A4PhotoEditPresenter_Factory create(
      Provider<SettingsModel> modelProvider,
      Provider<A4PhotoEditView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new A4PhotoEditPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Performs no field injection; callers using this directly must assign the four fields
   * themselves before relying on them.
   */
  public static A4PhotoEditPresenter newInstance(SettingsModel model, A4PhotoEditView rootView) {
    return new A4PhotoEditPresenter(model, rootView);
  }
}
