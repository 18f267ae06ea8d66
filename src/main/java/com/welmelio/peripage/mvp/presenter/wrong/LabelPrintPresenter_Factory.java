/*
 * Builds LabelPrintPresenter objects for Dagger from six providers. get() first constructs the
 * presenter from the model and view, which is when the constructor reads the KEY_WRONG_PHOTO_LIST
 * preference. It then sets the four remaining fields through LabelPrintPresenter_MembersInjector.
 * Because injection follows construction, mErrorHandler, mApplication, mImageLoader and
 * mAppManager are still null inside the constructor.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import contract.LabelPrintView;
import contract.ILabelPrintModel;

import dagger.internal.Factory;

import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LabelPrintPresenter_Factory implements Factory<LabelPrintPresenter> {
  private final Provider<ILabelPrintModel> modelProvider;

  private final Provider<LabelPrintView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Stores the providers only; they are first queried when get() runs.
   */
  public LabelPrintPresenter_Factory(
      Provider<ILabelPrintModel> modelProvider,
      Provider<LabelPrintView> rootViewProvider,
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
  public LabelPrintPresenter get() {
    // Each call builds a new presenter and asks every provider once, so whether the model, view
    // and helpers are shared depends on how their providers are scoped.
    LabelPrintPresenter instance =
        newInstance(modelProvider.get(), rootViewProvider.get());
    LabelPrintPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    LabelPrintPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    LabelPrintPresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    LabelPrintPresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Static alternative to the constructor, taking the same six providers.
   */
  public static LabelPrintPresenter_Factory create(
      Provider<ILabelPrintModel> modelProvider,
      Provider<LabelPrintView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new LabelPrintPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Calls only the constructor, so the four injected fields stay null unless set afterwards.
   */
  public static LabelPrintPresenter newInstance(ILabelPrintModel model, LabelPrintView rootView) {
    return new LabelPrintPresenter(model, rootView);
  }
}
