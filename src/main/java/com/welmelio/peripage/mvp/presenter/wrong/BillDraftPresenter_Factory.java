/*
 * Every value the providers return is cast when get runs, since the providers are raw types, so a
 * mismatched provider fails there with a ClassCastException, not when the factory is built.
 * Nothing is cached: create and the constructor only store the providers, and no field setter runs
 * until the presenter exists.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import contract.BillDraftModel;
import contract.BillDraftView;

/**
 * Builds a BillDraftPresenter from the model and view providers, then sets the four member fields
 * through the static inject methods of BillDraftPresenter_MembersInjector.
 */
public final class BillDraftPresenter_Factory implements Factory<BillDraftPresenter> {
  /**
   * The model and view providers feed the constructor; the other four feed the member setters.
   */
  private final Provider modelProvider;
  private final Provider rootViewProvider;
  private final Provider mErrorHandlerProvider;
  private final Provider mApplicationProvider;
  private final Provider mImageLoaderProvider;
  private final Provider mAppManagerProvider;

  public BillDraftPresenter_Factory(Provider modelProvider, Provider rootViewProvider,
      Provider mErrorHandlerProvider, Provider mApplicationProvider,
      Provider mImageLoaderProvider, Provider mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  public static BillDraftPresenter_Factory create(Provider modelProvider, Provider rootViewProvider,
      Provider mErrorHandlerProvider, Provider mApplicationProvider,
      Provider mImageLoaderProvider, Provider mAppManagerProvider) {
    return new BillDraftPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider,
        mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Every call builds a new presenter and asks each provider once more.
   */
  @Override
  public BillDraftPresenter get() {
    // The presenter must exist before any setter runs, since each setter writes into it. Until the
    // four calls below finish, those fields are null, and if a provider throws partway, the
    // instance is never returned.
    BillDraftPresenter instance = new BillDraftPresenter((BillDraftModel) modelProvider.get(), (BillDraftView) rootViewProvider.get());
    BillDraftPresenter_MembersInjector.injectMErrorHandler(instance, (RxErrorHandler) mErrorHandlerProvider.get());
    BillDraftPresenter_MembersInjector.injectMApplication(instance, (Application) mApplicationProvider.get());
    BillDraftPresenter_MembersInjector.injectMImageLoader(instance, (ImageLoader) mImageLoaderProvider.get());
    // Each setter writes a separate field, so the order of the four calls has no effect on the
    // result.
    BillDraftPresenter_MembersInjector.injectMAppManager(instance, (AppManager) mAppManagerProvider.get());
    return instance;
  }
}
