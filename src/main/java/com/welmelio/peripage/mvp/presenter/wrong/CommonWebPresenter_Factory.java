/*
 * Builds CommonWebPresenter instances from seven providers. The model and view go to the
 * constructor, and the other five are written into fields through
 * CommonWebPresenter_MembersInjector. Each get() call constructs a new presenter and asks every
 * provider for a value again, so any sharing depends on how the providers are scoped.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;

import contract.CommonWebView;
import contract.EasyModel;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

public final class CommonWebPresenter_Factory implements Factory<CommonWebPresenter> {
  private final Provider<EasyModel> modelProvider;

  private final Provider<CommonWebView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<CommonPresenter> mCommonPresenterProvider;

  /**
   * Only stores the providers; none of them is queried until get().
   */
  public CommonWebPresenter_Factory(
      Provider<EasyModel> modelProvider,
      Provider<CommonWebView> rootViewProvider,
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
  public CommonWebPresenter get() {
    // Constructor injection comes first, because field injection needs an existing instance.
    CommonWebPresenter instance = new CommonWebPresenter(modelProvider.get(), rootViewProvider.get());
    // Until these five calls finish, the presenter's injected fields are null. Each call
    // overwrites one field with a value taken from its provider.
    CommonWebPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    CommonWebPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    CommonWebPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    CommonWebPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    CommonWebPresenter_MembersInjector.injectMCommonPresenter(instance, mCommonPresenterProvider.get());
    return instance;
  }

  public static CommonWebPresenter_Factory create(
      Provider<EasyModel> modelProvider,
      Provider<CommonWebView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<CommonPresenter> mCommonPresenterProvider) {
    // Equivalent to the constructor; nothing is built until get() is called.
    return new CommonWebPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mCommonPresenterProvider);
  }

  /**
   * Runs only the constructor, so all five injected fields stay null unless a MembersInjector is
   * applied afterwards.
   */
  public static CommonWebPresenter newInstance(EasyModel model, CommonWebView rootView) {
    return new CommonWebPresenter(model, rootView);
  }
}
