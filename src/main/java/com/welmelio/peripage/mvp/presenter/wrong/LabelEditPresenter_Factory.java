/*
 * Dagger factory for LabelEditPresenter: get() passes the model and view from two providers to the
 * constructor, then fetches the error handler, Application, ImageLoader and AppManager and writes
 * them through the static setters of LabelEditPresenter_MembersInjector. The six providers are
 * untyped, so every value is cast where it is used. A provider bound to the wrong type fails with
 * ClassCastException only when get() runs.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import contract.IEditView;
import contract.ILabelEditModel;

/**
 * Builds a LabelEditPresenter from the model and view providers, then sets the four member fields
 * through the static inject methods of LabelEditPresenter_MembersInjector.
 */
public final class LabelEditPresenter_Factory implements Factory<LabelEditPresenter> {
  /**
   * The model and view providers feed the constructor; the other four feed field injection after
   * it.
   */
  private final Provider modelProvider;
  private final Provider rootViewProvider;
  private final Provider mErrorHandlerProvider;
  private final Provider mApplicationProvider;
  private final Provider mImageLoaderProvider;
  private final Provider mAppManagerProvider;

  public LabelEditPresenter_Factory(Provider modelProvider, Provider rootViewProvider,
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
   * Same as the constructor: it keeps the providers and calls none of them, so nothing is built
   * until get() is called.
   */
  public static LabelEditPresenter_Factory create(Provider modelProvider, Provider rootViewProvider,
      Provider mErrorHandlerProvider, Provider mApplicationProvider,
      Provider mImageLoaderProvider, Provider mAppManagerProvider) {
    return new LabelEditPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider,
        mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Every call builds a new presenter and asks each provider once more.
   */
  @Override
  public LabelEditPresenter get() {
    // The presenter is constructed first because the setters need an instance to write to; until
    // they run, its four injected fields are still null.
    LabelEditPresenter instance = new LabelEditPresenter((ILabelEditModel) modelProvider.get(), (IEditView) rootViewProvider.get());
    LabelEditPresenter_MembersInjector.injectMErrorHandler(instance, (RxErrorHandler) mErrorHandlerProvider.get());
    LabelEditPresenter_MembersInjector.injectMApplication(instance, (Application) mApplicationProvider.get());
    LabelEditPresenter_MembersInjector.injectMImageLoader(instance, (ImageLoader) mImageLoaderProvider.get());
    LabelEditPresenter_MembersInjector.injectMAppManager(instance, (AppManager) mAppManagerProvider.get());
    return instance;
  }
}
