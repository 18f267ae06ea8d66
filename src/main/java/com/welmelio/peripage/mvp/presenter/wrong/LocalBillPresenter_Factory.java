/*
 * Dagger factory for LocalBillPresenter: each get() builds a presenter with the LocalBillModel and
 * LocalBillView from the first two providers. It then hands the other four provider values to the
 * static setters of LocalBillPresenter_MembersInjector. The providers are untyped, so every value
 * is cast where it is used, and a binding of the wrong type throws ClassCastException inside
 * get(), after any earlier steps have run.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import contract.LocalBillModel;
import contract.LocalBillView;

/**
 * Builds a LocalBillPresenter from the model and view providers, then sets the four member fields
 * through the static inject methods of LocalBillPresenter_MembersInjector.
 */
public final class LocalBillPresenter_Factory implements Factory<LocalBillPresenter> {
  /**
   * The first two providers supply constructor arguments; the remaining four supply fields that
   * are set afterwards.
   */
  private final Provider modelProvider;
  private final Provider rootViewProvider;
  private final Provider mErrorHandlerProvider;
  private final Provider mApplicationProvider;
  private final Provider mImageLoaderProvider;
  private final Provider mAppManagerProvider;

  public LocalBillPresenter_Factory(Provider modelProvider, Provider rootViewProvider,
      Provider mErrorHandlerProvider, Provider mApplicationProvider,
      Provider mImageLoaderProvider, Provider mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  /**
   * Equivalent to the constructor; no provider is called here.
   */
  public static LocalBillPresenter_Factory create(Provider modelProvider, Provider rootViewProvider,
      Provider mErrorHandlerProvider, Provider mApplicationProvider,
      Provider mImageLoaderProvider, Provider mAppManagerProvider) {
    return new LocalBillPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider,
        mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Every call builds a new presenter and asks each provider once more.
   */
  @Override
  public LocalBillPresenter get() {
    // The presenter must exist before the setters can write to it, so its four injected fields are
    // null until the next four lines run.
    LocalBillPresenter instance = new LocalBillPresenter((LocalBillModel) modelProvider.get(), (LocalBillView) rootViewProvider.get());
    LocalBillPresenter_MembersInjector.injectMErrorHandler(instance, (RxErrorHandler) mErrorHandlerProvider.get());
    LocalBillPresenter_MembersInjector.injectMApplication(instance, (Application) mApplicationProvider.get());
    LocalBillPresenter_MembersInjector.injectMImageLoader(instance, (ImageLoader) mImageLoaderProvider.get());
    LocalBillPresenter_MembersInjector.injectMAppManager(instance, (AppManager) mAppManagerProvider.get());
    return instance;
  }
}
