/*
 * Produces a new DictionaryPresenter on every get() call. The message model and tip view providers
 * feed the constructor, and four field values are then pushed in through the static setters of
 * DictionaryPresenter_MembersInjector. The six providers are captured once and only read inside
 * get(), so each presenter gets the values the providers return at that time. create() only wraps
 * the constructor, while newInstance() skips field injection.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.MessageModel;
import contract.TipView;

public final class DictionaryPresenter_Factory implements Factory<DictionaryPresenter> {
  private final Provider<MessageModel> modelProvider;

  private final Provider<TipView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public DictionaryPresenter_Factory(Provider<MessageModel> modelProvider,
      Provider<TipView> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public DictionaryPresenter get() {
    // The instance must exist before its fields can be assigned, so construction comes first; the
    // four setter calls after it are independent single-field writes.
    DictionaryPresenter instance = new DictionaryPresenter(modelProvider.get(), rootViewProvider.get());
    DictionaryPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    DictionaryPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    DictionaryPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    DictionaryPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    // A fresh presenter comes back on every call, since no instance is kept.
    return instance;
  }

  public static DictionaryPresenter_Factory create(Provider<MessageModel> modelProvider,
      Provider<TipView> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new DictionaryPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Leaves mErrorHandler, mApplication, mImageLoader and mAppManager unassigned, so whoever uses
   * this path has to set them.
   */
  public static DictionaryPresenter newInstance(MessageModel model, TipView rootView) {
    return new DictionaryPresenter(model, rootView);
  }
}
