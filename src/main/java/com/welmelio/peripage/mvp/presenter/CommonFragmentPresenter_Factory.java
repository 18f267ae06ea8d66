/*
 * Produces CommonFragmentPresenter instances for Dagger from six providers held as final fields.
 * The EpenModel and PrintPreviewView providers supply the constructor arguments; the remaining
 * four supply values assigned afterwards to the presenter's mErrorHandler, mApplication,
 * mImageLoader and mAppManager. Every get() builds a new presenter and asks each provider again,
 * so whether those objects are shared depends on the providers, not on this class.
 */
package com.welmelio.peripage.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import contract.EpenModel;
import contract.PrintPreviewView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger factory: builds CommonFragmentPresenter from its model and view, then sets the injected fields.
 */
public final class CommonFragmentPresenter_Factory implements Factory<CommonFragmentPresenter> {
  /**
   * Upper-bounded wildcards on both constructor providers let a provider of a concrete model or
   * view subtype be supplied.
   */
  private final Provider<? extends EpenModel> modelProvider;

  private final Provider<? extends PrintPreviewView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public CommonFragmentPresenter_Factory(
      Provider<? extends EpenModel> modelProvider,
      Provider<? extends PrintPreviewView> rootViewProvider,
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
  public CommonFragmentPresenter get() {
    // The model is resolved before the view, and both before any field provider; the four fields
    // are null until the assignments below.
    CommonFragmentPresenter instance = new CommonFragmentPresenter(modelProvider.get(), rootViewProvider.get());
    instance.mErrorHandler = mErrorHandlerProvider.get();
    instance.mApplication = mApplicationProvider.get();
    instance.mImageLoader = mImageLoaderProvider.get();
    instance.mAppManager = mAppManagerProvider.get();
    return instance;
  }

  /**
   * Static shortcut for the constructor; it stores the providers without calling any of them.
   */
  public static CommonFragmentPresenter_Factory create(
      Provider<? extends EpenModel> modelProvider,
      Provider<? extends PrintPreviewView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new CommonFragmentPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }
}
