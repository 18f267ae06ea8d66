/*
 * Creates ready-to-use SelectDevicePresenter instances. get() first builds the presenter from the
 * model and view providers, then fills its four fields through the static setters of
 * SelectDevicePresenter_MembersInjector. The six providers are kept from construction onward, and
 * every get() call asks each of them again, so whether dependencies are shared between instances
 * is decided by those providers.
 */
package com.welmelio.peripage.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.PaperModel;
import contract.SelectDeviceView;

public final class SelectDevicePresenter_Factory implements Factory<SelectDevicePresenter> {
  /**
   * The providers are raw types. get() casts each result, so a provider that yields the wrong type
   * fails with a ClassCastException at that cast.
   */
  private final Provider modelProvider;

  private final Provider rootViewProvider;

  private final Provider mErrorHandlerProvider;

  private final Provider mApplicationProvider;

  private final Provider mImageLoaderProvider;

  private final Provider mAppManagerProvider;

  public SelectDevicePresenter_Factory(
      Provider modelProvider,
      Provider rootViewProvider,
      Provider mErrorHandlerProvider,
      Provider mApplicationProvider,
      Provider mImageLoaderProvider,
      Provider mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public SelectDevicePresenter get() {
    // Constructor arguments are resolved first because field injection needs an existing instance.
    SelectDevicePresenter instance = newInstance((PaperModel) modelProvider.get(), (SelectDeviceView) rootViewProvider.get());
    // Fields are set in the same order injectMembers uses: error handler, application, image
    // loader, app manager. If one provider throws, the fields before it are already set.
    SelectDevicePresenter_MembersInjector.injectMErrorHandler(instance, (RxErrorHandler) mErrorHandlerProvider.get());
    SelectDevicePresenter_MembersInjector.injectMApplication(instance, (Application) mApplicationProvider.get());
    SelectDevicePresenter_MembersInjector.injectMImageLoader(instance, (ImageLoader) mImageLoaderProvider.get());
    SelectDevicePresenter_MembersInjector.injectMAppManager(instance, (AppManager) mAppManagerProvider.get());
    return instance;
  }

  /**
   * A static entry point equivalent to the constructor. Since all parameters are untyped, the
   * providers must be passed in exactly this order, or the casts in get() fail.
   */
  public static SelectDevicePresenter_Factory create(
      Provider modelProvider,
      Provider rootViewProvider,
      Provider mErrorHandlerProvider,
      Provider mApplicationProvider,
      Provider mImageLoaderProvider,
      Provider mAppManagerProvider) {
    return new SelectDevicePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Builds a presenter without field injection, so its four fields stay null until injected.
   */
  public static SelectDevicePresenter newInstance(PaperModel model, SelectDeviceView rootView) {
    return new SelectDevicePresenter(model, rootView);
  }
}
