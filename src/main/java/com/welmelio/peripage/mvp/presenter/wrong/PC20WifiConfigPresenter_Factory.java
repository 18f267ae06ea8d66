/*
 * Holds seven providers and turns them into a PC20WifiConfigPresenter each time get() is called.
 * The model and view providers feed the constructor, and the other five are read one by one into
 * the presenter's fields before it is returned. Every get() call builds a new presenter and reads
 * each provider again, so whether dependencies are shared depends only on the providers passed in.
 * The static create method just forwards to the constructor, so both take the providers in the
 * same order.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import contract.PC20WifiConfigView;
import contract.IPC20WifiConfigModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger factory: builds PC20WifiConfigPresenter from its model and view, then sets the injected fields, the common
 * presenter among them.
 */
public final class PC20WifiConfigPresenter_Factory implements Factory<PC20WifiConfigPresenter> {
  /**
   * The wildcard bound accepts a provider of any subtype of the model interface, and its get()
   * result goes straight to the constructor without a cast.
   */
  private final Provider<? extends IPC20WifiConfigModel> modelProvider;

  private final Provider<? extends PC20WifiConfigView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<CommonPresenter> mCommonPresenterProvider;

  /**
   * Only stores the providers and reads none of them, so a provider that fails does so only when
   * get() builds a presenter.
   */
  public PC20WifiConfigPresenter_Factory(
      Provider<? extends IPC20WifiConfigModel> modelProvider,
      Provider<? extends PC20WifiConfigView> rootViewProvider,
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
  public PC20WifiConfigPresenter get() {
    // The constructor runs before any field below is set, so code reached from the presenter's
    // constructor sees these fields as null.
    PC20WifiConfigPresenter instance = new PC20WifiConfigPresenter(modelProvider.get(), rootViewProvider.get());
    instance.mErrorHandler = mErrorHandlerProvider.get();
    instance.mApplication = mApplicationProvider.get();
    instance.mImageLoader = mImageLoaderProvider.get();
    instance.mAppManager = mAppManagerProvider.get();
    // The common presenter is set last, after the four framework fields; this is the one
    // dependency this factory adds beyond those the other presenter factories here set.
    instance.mCommonPresenter = mCommonPresenterProvider.get();
    return instance;
  }

  /**
   * Static entry point that takes the same seven providers in the same order as the constructor
   * and adds no checks.
   */
  public static PC20WifiConfigPresenter_Factory create(
      Provider<? extends IPC20WifiConfigModel> modelProvider,
      Provider<? extends PC20WifiConfigView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<CommonPresenter> mCommonPresenterProvider) {
    return new PC20WifiConfigPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider,
        mImageLoaderProvider, mAppManagerProvider, mCommonPresenterProvider);
  }
}
