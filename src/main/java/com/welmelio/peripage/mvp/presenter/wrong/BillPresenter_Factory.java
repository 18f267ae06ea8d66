/*
 * Every get call returns a new BillPresenter. The raw providers are called at that point and each
 * value is cast to its target type, so a provider of the wrong type throws a ClassCastException
 * inside get rather than when the factory is built. The constructor and create only store the six
 * providers.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import contract.BillModel;
import contract.BillView;

/**
 * Builds a BillPresenter from the model and view providers, then sets the four member fields
 * through the static inject methods of BillPresenter_MembersInjector.
 */
public final class BillPresenter_Factory implements Factory<BillPresenter> {
  /**
   * The model and view go to the presenter's constructor; the other four go to the member setters
   * after it.
   */
  private final Provider modelProvider;
  private final Provider rootViewProvider;
  private final Provider mErrorHandlerProvider;
  private final Provider mApplicationProvider;
  private final Provider mImageLoaderProvider;
  private final Provider mAppManagerProvider;

  public BillPresenter_Factory(Provider modelProvider, Provider rootViewProvider,
      Provider mErrorHandlerProvider, Provider mApplicationProvider,
      Provider mImageLoaderProvider, Provider mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  public static BillPresenter_Factory create(Provider modelProvider, Provider rootViewProvider,
      Provider mErrorHandlerProvider, Provider mApplicationProvider,
      Provider mImageLoaderProvider, Provider mAppManagerProvider) {
    return new BillPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider,
        mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Every call builds a new presenter and asks each provider once more.
   */
  @Override
  public BillPresenter get() {
    // The presenter is built before any setter runs, because the setters write into it. Its four
    // fields stay null until those calls finish, and if a provider throws midway, the partly
    // filled instance is dropped.
    BillPresenter instance = new BillPresenter((BillModel) modelProvider.get(), (BillView) rootViewProvider.get());
    BillPresenter_MembersInjector.injectMErrorHandler(instance, (RxErrorHandler) mErrorHandlerProvider.get());
    BillPresenter_MembersInjector.injectMApplication(instance, (Application) mApplicationProvider.get());
    BillPresenter_MembersInjector.injectMImageLoader(instance, (ImageLoader) mImageLoaderProvider.get());
    // The setters write separate fields, so their order does not change the result.
    BillPresenter_MembersInjector.injectMAppManager(instance, (AppManager) mAppManagerProvider.get());
    return instance;
  }
}
