/*
 * Builds FontStoreSettingPresenter instances for Dagger. get() constructs one from the model and
 * view providers, then sets its four framework fields through
 * FontStoreSettingPresenter_MembersInjector's static methods. Each get() call asks every provider
 * for a value, so two presenters share an object only if its provider is scoped that way. create
 * builds the factory from six providers, and newInstance skips field injection.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.PaperModel;
import contract.FontStoreSettingView;

public final class FontStoreSettingPresenter_Factory implements Factory<FontStoreSettingPresenter> {
  private final Provider<PaperModel> modelProvider;

  private final Provider<FontStoreSettingView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Only stores the providers; none is resolved until get() is called.
   */
  public FontStoreSettingPresenter_Factory(Provider<PaperModel> modelProvider,
      Provider<FontStoreSettingView> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public FontStoreSettingPresenter get() {
    // The model and view are constructor arguments because BasePresenter takes them in its
    // constructor.
    FontStoreSettingPresenter instance =
        new FontStoreSettingPresenter(modelProvider.get(), rootViewProvider.get());
    // Each step sets one independent field, so their order does not matter, but all four must run
    // before the presenter is used.
    FontStoreSettingPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    FontStoreSettingPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    FontStoreSettingPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    FontStoreSettingPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static FontStoreSettingPresenter_Factory create(
      Provider<PaperModel> modelProvider,
      Provider<FontStoreSettingView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new FontStoreSettingPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Returns a presenter whose four injected fields stay null until something sets them.
   */
  public static FontStoreSettingPresenter newInstance(PaperModel model, FontStoreSettingView rootView) {
    return new FontStoreSettingPresenter(model, rootView);
  }
}
