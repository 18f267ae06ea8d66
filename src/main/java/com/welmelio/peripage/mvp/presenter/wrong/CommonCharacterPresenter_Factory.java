/*
 * Produces CommonCharacterPresenter instances for dependency injection. get constructs the
 * presenter from the model and view providers, then sets its five remaining fields through
 * CommonCharacterPresenter_MembersInjector's static setters. One of those fields is the
 * CommonFragmentPresenter used for decryption failures, so the returned presenter is fully wired.
 * newInstance runs only the constructor. The providers are raw, so each value is cast on
 * retrieval.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.WordsModel;
import contract.LearnWordsView;

/**
 * Holds only providers, so every get call builds a new presenter and queries each provider again.
 */
public final class CommonCharacterPresenter_Factory implements Factory {
  private final Provider modelProvider;
  private final Provider rootViewProvider;
  private final Provider mErrorHandlerProvider;
  private final Provider mApplicationProvider;
  private final Provider mImageLoaderProvider;
  private final Provider mAppManagerProvider;
  private final Provider mCommonPresenterProvider;

  public CommonCharacterPresenter_Factory(Provider modelProvider,
      Provider rootViewProvider,
      Provider mErrorHandlerProvider,
      Provider mApplicationProvider,
      Provider mImageLoaderProvider,
      Provider mAppManagerProvider,
      Provider mCommonPresenterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mCommonPresenterProvider = mCommonPresenterProvider;
  }

  public static CommonCharacterPresenter_Factory create(Provider modelProvider,
      Provider rootViewProvider,
      Provider mErrorHandlerProvider,
      Provider mApplicationProvider,
      Provider mImageLoaderProvider,
      Provider mAppManagerProvider,
      Provider mCommonPresenterProvider) {
    return new CommonCharacterPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mCommonPresenterProvider);
  }

  /**
   * Leaves all five injected fields null, including mCommonPresenter, until they are set through
   * the members injector.
   */
  public static CommonCharacterPresenter newInstance(WordsModel model,
      LearnWordsView rootView) {
    return new CommonCharacterPresenter(model, rootView);
  }

  @Override
  public CommonCharacterPresenter get() {
    // A provider of the wrong type throws ClassCastException here, before any field is injected.
    CommonCharacterPresenter instance = new CommonCharacterPresenter((WordsModel) modelProvider.get(), (LearnWordsView) rootViewProvider.get());
    CommonCharacterPresenter_MembersInjector.injectMErrorHandler(instance, (RxErrorHandler) mErrorHandlerProvider.get());
    CommonCharacterPresenter_MembersInjector.injectMApplication(instance, (Application) mApplicationProvider.get());
    CommonCharacterPresenter_MembersInjector.injectMImageLoader(instance, (ImageLoader) mImageLoaderProvider.get());
    CommonCharacterPresenter_MembersInjector.injectMAppManager(instance, (AppManager) mAppManagerProvider.get());
    // Set last, after the four fields that CloudBillPresenter_Factory also injects; this field has
    // no counterpart in that factory.
    CommonCharacterPresenter_MembersInjector.injectMCommonPresenter(instance, (CommonFragmentPresenter) mCommonPresenterProvider.get());
    return instance;
  }
}
