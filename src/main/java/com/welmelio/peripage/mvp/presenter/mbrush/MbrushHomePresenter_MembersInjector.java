/*
 * Assigns the five MbrushHomePresenter fields that are not constructor arguments. injectMembers
 * takes one value from each stored provider and writes it through the matching static inject
 * method, which the factory also calls directly. The writes happen after construction and reach
 * the fields through package access, so these fields must stay non-private and in the same
 * package. Until one of these paths runs, the presenter's injected fields are null.
 */
package com.welmelio.peripage.mvp.presenter.mbrush;

import android.app.Application;

import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

public final class MbrushHomePresenter_MembersInjector implements MembersInjector<MbrushHomePresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;
  private final Provider<AppManager> mAppManagerProvider;
  private final Provider<CommonFragmentPresenter> mCommonPresenterProvider;

  /**
   * Only the providers are stored here; no value is fetched until injectMembers runs.
   */
  public MbrushHomePresenter_MembersInjector(
          Provider<RxErrorHandler> mErrorHandlerProvider1,
          Provider<Application> mApplicationProvider1,
          Provider<ImageLoader> mImageLoaderProvider1,
          Provider<AppManager> mAppManagerProvider1,
          Provider<CommonFragmentPresenter> mCommonPresenterProvider1) {
    this.mErrorHandlerProvider = mErrorHandlerProvider1;
    this.mApplicationProvider = mApplicationProvider1;
    this.mImageLoaderProvider = mImageLoaderProvider1;
    this.mAppManagerProvider = mAppManagerProvider1;
    this.mCommonPresenterProvider = mCommonPresenterProvider1;
  }

  public static MembersInjector<MbrushHomePresenter> create(
          Provider<RxErrorHandler> mErrorHandlerProvider1,
          Provider<Application> mApplicationProvider1,
          Provider<ImageLoader> mImageLoaderProvider1,
          Provider<AppManager> mAppManagerProvider1,
          Provider<CommonFragmentPresenter> mCommonPresenterProvider1) {
    return new MbrushHomePresenter_MembersInjector(
            mErrorHandlerProvider1,
            mApplicationProvider1,
            mImageLoaderProvider1,
            mAppManagerProvider1,
            mCommonPresenterProvider1);
  }

  /**
   * Values are fetched at call time, so injecting two presenters can yield different objects when
   * a provider is unscoped.
   */
  @Override
  public void injectMembers(MbrushHomePresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMCommonPresenter(instance, mCommonPresenterProvider.get());
  }

  /**
   * Each static injector is a plain field write with no null check, so a null from a provider
   * leaves the field null.
   */
  public static void injectMErrorHandler(MbrushHomePresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(MbrushHomePresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(MbrushHomePresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(MbrushHomePresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMCommonPresenter(MbrushHomePresenter instance, CommonFragmentPresenter mCommonPresenter) {
    instance.mCommonPresenter = mCommonPresenter;
  }
}
