/*
 * Assigns the four injected fields of an existing BusinessLabelFormPresenter. injectMembers()
 * fetches one value from each provider and passes it to the matching static setter. The factory
 * calls those same setters after construction, so both paths write the fields the same way.
 */
package com.welmelio.peripage.mvp.presenter.businessLabel;

import android.app.Application;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

public final class BusinessLabelFormPresenter_MembersInjector implements MembersInjector<BusinessLabelFormPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public BusinessLabelFormPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  /**
   * Builds an injector around the providers; nothing is fetched until injectMembers() runs.
   */
  public static MembersInjector<BusinessLabelFormPresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new BusinessLabelFormPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  @Override
  public void injectMembers(BusinessLabelFormPresenter instance) {
    // Every call fetches fresh values, so a second injection replaces all four fields with
    // whatever the providers return at that point.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * Direct field write with no checks, so passing null clears the field. The presenter sets these
   * same fields to null in onDestroy(), and calling this setter again afterwards would refill
   * them.
   */
  public static void injectMErrorHandler(BusinessLabelFormPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(BusinessLabelFormPresenter instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(BusinessLabelFormPresenter instance,
      ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(BusinessLabelFormPresenter instance,
      AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
