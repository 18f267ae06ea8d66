/*
 * Fills the error handler, application, image loader, app manager and CommonFragmentPresenter
 * fields of a BeautifulSentencePresenter that already exists. A caller builds the injector with
 * create or the constructor, then calls injectMembers, which takes one value from each provider
 * and passes it to the matching static setter. The injector implements the raw MembersInjector
 * type, so the Object overload is the entry point a generic caller reaches, and it forwards to the
 * typed overload.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

/**
 * Sets the five fields of a BeautifulSentencePresenter that are filled after construction. The
 * providers decide whether the injected objects are shared between presenters.
 */
public final class BeautifulSentencePresenter_MembersInjector implements MembersInjector {
  /**
   * These are raw providers, so each value is cast to its field's type inside injectMembers, and a
   * provider of the wrong type fails there with a ClassCastException.
   */
  private final Provider mErrorHandlerProvider;
  private final Provider mApplicationProvider;
  private final Provider mImageLoaderProvider;
  private final Provider mAppManagerProvider;
  private final Provider mCommonPresenterProvider;

  public BeautifulSentencePresenter_MembersInjector(Provider mErrorHandlerProvider,
      Provider mApplicationProvider,
      Provider mImageLoaderProvider,
      Provider mAppManagerProvider,
      Provider mCommonPresenterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mCommonPresenterProvider = mCommonPresenterProvider;
  }

  /**
   * Same as the constructor, but it returns the raw MembersInjector type, so a caller holding that
   * type reaches only the Object overload.
   */
  public static MembersInjector create(Provider mErrorHandlerProvider,
      Provider mApplicationProvider,
      Provider mImageLoaderProvider,
      Provider mAppManagerProvider,
      Provider mCommonPresenterProvider) {
    return new BeautifulSentencePresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mCommonPresenterProvider);
  }

  /**
   * Untyped entry point. It casts to BeautifulSentencePresenter, so any other instance throws before
   * any field is set.
   */
  public void injectMembers(Object instance) {
    injectMembers((BeautifulSentencePresenter) instance);
  }

  /**
   * Fields are written one at a time in this order. If a provider fails partway, the earlier
   * fields are already set.
   */
  public void injectMembers(BeautifulSentencePresenter instance) {
    // Each provider is called exactly once per injection, right before its setter. An instance
    // injected twice has its fields replaced with whatever the providers return the second time.
    injectMErrorHandler(instance, (RxErrorHandler) mErrorHandlerProvider.get());
    injectMApplication(instance, (Application) mApplicationProvider.get());
    injectMImageLoader(instance, (ImageLoader) mImageLoaderProvider.get());
    injectMAppManager(instance, (AppManager) mAppManagerProvider.get());
    injectMCommonPresenter(instance, (CommonFragmentPresenter) mCommonPresenterProvider.get());
  }

  /**
   * Static setters let the factory inject a presenter it built itself without creating an
   * injector. They only assign and do no null checks.
   */
  public static void injectMErrorHandler(BeautifulSentencePresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  /**
   * Each of these setters writes one package-private field and returns; passing null clears that
   * field.
   */
  public static void injectMApplication(BeautifulSentencePresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(BeautifulSentencePresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(BeautifulSentencePresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  /**
   * This is the only member that onError needs on a decode failure. If it is left null, aecDecode
   * throws a NullPointerException.
   */
  public static void injectMCommonPresenter(BeautifulSentencePresenter instance,
      CommonFragmentPresenter mCommonPresenter) {
    instance.mCommonPresenter = mCommonPresenter;
  }
}
