/*
 * Builds a RecognitionPrintPresenter for Dagger. get() constructs it from the model and view
 * providers, then sets its five field dependencies through the static setters of
 * RecognitionPrintPresenter_MembersInjector. Every get() asks each provider again and returns a
 * new presenter, so any sharing of instances depends on the providers passed in.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.IRecognitionPrintModel;
import contract.RecognitionPrintView;

public final class RecognitionPrintPresenter_Factory implements Factory<RecognitionPrintPresenter> {
  private final Provider<IRecognitionPrintModel> modelProvider;

  private final Provider<RecognitionPrintView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<CommonPresenter> mCommonPresenterProvider;

  public RecognitionPrintPresenter_Factory(Provider<IRecognitionPrintModel> modelProvider, Provider<RecognitionPrintView> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider, Provider<CommonPresenter> mCommonPresenterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mCommonPresenterProvider = mCommonPresenterProvider;
  }

  @Override
  public RecognitionPrintPresenter get() {
    // Construction has to come first: the fields are written onto the already built instance, so
    // the constructor never sees them.
    RecognitionPrintPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    RecognitionPrintPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    RecognitionPrintPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    RecognitionPrintPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    RecognitionPrintPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    RecognitionPrintPresenter_MembersInjector.injectMCommonPresenter(instance, mCommonPresenterProvider.get());
    return instance;
  }

  /**
   * create only stores the providers; nothing is resolved until get is called.
   */
  public static RecognitionPrintPresenter_Factory create(Provider<IRecognitionPrintModel> modelProvider, Provider<RecognitionPrintView> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider, Provider<CommonPresenter> mCommonPresenterProvider) {
    return new RecognitionPrintPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mCommonPresenterProvider);
  }

  /**
   * The presenter built here gets constructor arguments only, and its injected fields stay null
   * unless a setter assigns them afterwards.
   */
  public static RecognitionPrintPresenter newInstance(IRecognitionPrintModel model, RecognitionPrintView rootView) {
    return new RecognitionPrintPresenter(model, rootView);
  }
}
