/*
 * Fills the error handler, application, image loader and app manager of a LabelDraftPresenter that
 * has already been constructed. An instance built through create holds the four providers and, on
 * injectMembers, reads each one and passes the value to a static setter. The setters can also be
 * called on their own to set a single field.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

/**
 * Sets the four package-private fields of an existing LabelDraftPresenter from its providers.
 */
public final class LabelDraftPresenter_MembersInjector implements MembersInjector {
  /**
   * The providers are raw, so values are cast in injectMembers; a provider of the wrong type
   * throws ClassCastException there.
   */
  private final Provider mErrorHandlerProvider;

  private final Provider mApplicationProvider;

  private final Provider mImageLoaderProvider;

  private final Provider mAppManagerProvider;

  /**
   * The constructor only stores the providers, so none of them is read until injectMembers runs.
   */
  public LabelDraftPresenter_MembersInjector(
      Provider mErrorHandlerProvider,
      Provider mApplicationProvider,
      Provider mImageLoaderProvider,
      Provider mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  /**
   * Returns the raw MembersInjector type, so callers lose the presenter type and use the Object
   * overload of injectMembers.
   */
  public static MembersInjector create(
      Provider mErrorHandlerProvider,
      Provider mApplicationProvider,
      Provider mImageLoaderProvider,
      Provider mAppManagerProvider) {
    return new LabelDraftPresenter_MembersInjector(
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * The untyped entry point casts its argument, so any object other than a LabelDraftPresenter
   * throws ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((LabelDraftPresenter) instance);
  }

  /**
   * Each provider is read once per call, and the fields are set in the same order as the factory
   * sets them.
   */
  public void injectMembers(LabelDraftPresenter instance) {
    // A provider that throws stops the sequence, leaving the later fields unset.
    injectMErrorHandler(instance, (RxErrorHandler) mErrorHandlerProvider.get());
    injectMApplication(instance, (Application) mApplicationProvider.get());
    injectMImageLoader(instance, (ImageLoader) mImageLoaderProvider.get());
    injectMAppManager(instance, (AppManager) mAppManagerProvider.get());
  }

  /**
   * These setters write the fields directly, so they must stay in the presenter's package.
   */
  public static void injectMErrorHandler(
      LabelDraftPresenter instance, RxErrorHandler mErrorHandler) {
    // Stores the argument as given, null included.
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(LabelDraftPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(LabelDraftPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(LabelDraftPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
