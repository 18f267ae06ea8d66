/*
 * Reads its six raw providers only inside get, never at construction or in create, so making the
 * factory performs no lookups. Each value is cast as it is read. A provider of the wrong type
 * therefore shows up as a ClassCastException when get runs, and no partly built presenter is
 * returned.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import contract.WrongDraftView;
import contract.WrongDraftModel;

/**
 * Builds a WrongDraftPresenter from the model and view providers, then sets the four member fields
 * through the static inject methods of WrongDraftPresenter_MembersInjector.
 */
public final class WrongDraftPresenter_Factory implements Factory<WrongDraftPresenter> {
  /**
   * Must yield a WrongDraftModel for the constructor cast.
   */
  private final Provider modelProvider;
  /**
   * Must yield a WrongDraftView, the presenter's root view.
   */
  private final Provider rootViewProvider;
  private final Provider mErrorHandlerProvider;
  private final Provider mApplicationProvider;
  private final Provider mImageLoaderProvider;
  private final Provider mAppManagerProvider;

  public WrongDraftPresenter_Factory(Provider modelProvider, Provider rootViewProvider,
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
   * Equivalent to the constructor. Since all six parameters share the raw Provider type, a
   * reordered call compiles and fails only at cast time.
   */
  public static WrongDraftPresenter_Factory create(Provider modelProvider, Provider rootViewProvider,
      Provider mErrorHandlerProvider, Provider mApplicationProvider,
      Provider mImageLoaderProvider, Provider mAppManagerProvider) {
    return new WrongDraftPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider,
        mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Every call builds a new presenter and asks each provider once more.
   */
  @Override
  public WrongDraftPresenter get() {
    WrongDraftPresenter instance = new WrongDraftPresenter((WrongDraftModel) modelProvider.get(), (WrongDraftView) rootViewProvider.get());
    // The setters run after the constructor, so these fields are null during construction. Each
    // writes a separate field, so their relative order does not matter.
    WrongDraftPresenter_MembersInjector.injectMErrorHandler(instance, (RxErrorHandler) mErrorHandlerProvider.get());
    WrongDraftPresenter_MembersInjector.injectMApplication(instance, (Application) mApplicationProvider.get());
    WrongDraftPresenter_MembersInjector.injectMImageLoader(instance, (ImageLoader) mImageLoaderProvider.get());
    WrongDraftPresenter_MembersInjector.injectMAppManager(instance, (AppManager) mAppManagerProvider.get());
    return instance;
  }
}
