/*
 * Sets the framework fields of an existing HomePresenter through Dagger's MembersInjector
 * contract. Five Providers are kept from construction. injectMembers calls get() on each one once
 * and passes the result to a static setter, which assigns the matching package-visible field. The
 * static setters can also be called on their own, so code that builds the presenter itself can
 * fill the same fields without creating this injector. Each setter writes only its own field, so
 * no assignment depends on another having run first.
 */
package com.welmelio.peripage.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import com.jess.arms.http.imageloader.ImageLoader;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

public final class HomePresenter_MembersInjector implements MembersInjector<HomePresenter> {
  /**
   * There is one Provider per injected field. Each is stored as given and queried only when
   * injectMembers runs, never at construction.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<CommonFragmentPresenter> mCommonPresenterProvider;

  public HomePresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<CommonFragmentPresenter> mCommonPresenterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mCommonPresenterProvider = mCommonPresenterProvider;
  }

  /**
   * This static entry point does the same as the constructor and adds no checks. A null Provider
   * only shows up later, as a NullPointerException when injectMembers calls get() on it.
   */
  public static MembersInjector<HomePresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<CommonFragmentPresenter> mCommonPresenterProvider) {
    return new HomePresenter_MembersInjector(
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mCommonPresenterProvider);
  }

  /**
   * get() is called once per injection. An unscoped Provider therefore gives each presenter its
   * own instance, while a scoped one hands back the shared instance. The presenter must already
   * exist, because only its fields are written.
   */
  @Override
  public void injectMembers(HomePresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMCommonPresenter(instance, mCommonPresenterProvider.get());
  }

  public static void injectMErrorHandler(
      HomePresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(
      HomePresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(
      HomePresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(
      HomePresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  /**
   * Assigns the CommonFragmentPresenter to the home presenter. Like the other setters, it writes
   * the field directly and replaces any value set earlier.
   */
  public static void injectMCommonPresenter(
      HomePresenter instance, CommonFragmentPresenter mCommonPresenter) {
    instance.mCommonPresenter = mCommonPresenter;
  }
}
