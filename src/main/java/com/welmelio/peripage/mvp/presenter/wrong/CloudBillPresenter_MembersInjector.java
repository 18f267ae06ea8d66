/*
 * Fills the four dependency fields of an already built CloudBillPresenter from their providers.
 * injectMembers reads each provider once per call and passes the value, cast to the field type, to
 * a static setter. CloudBillPresenter_Factory uses the same setters right after construction.
 * Unlike the other two injectors here, this one has no common presenter field to fill.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

/**
 * Stateless apart from the providers, so one instance can inject any number of presenters.
 */
public final class CloudBillPresenter_MembersInjector implements MembersInjector {
  private final Provider mErrorHandlerProvider;
  private final Provider mApplicationProvider;
  private final Provider mImageLoaderProvider;
  private final Provider mAppManagerProvider;

  public CloudBillPresenter_MembersInjector(Provider mErrorHandlerProvider,
      Provider mApplicationProvider,
      Provider mImageLoaderProvider,
      Provider mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  public static MembersInjector create(Provider mErrorHandlerProvider,
      Provider mApplicationProvider,
      Provider mImageLoaderProvider,
      Provider mAppManagerProvider) {
    return new CloudBillPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public void injectMembers(Object instance) {
    // Called through the untyped interface; any object that is not a CloudBillPresenter throws
    // ClassCastException.
    injectMembers((CloudBillPresenter) instance);
  }

  public void injectMembers(CloudBillPresenter instance) {
    // If a provider throws, the fields set before it keep their values and the rest stay null.
    injectMErrorHandler(instance, (RxErrorHandler) mErrorHandlerProvider.get());
    injectMApplication(instance, (Application) mApplicationProvider.get());
    injectMImageLoader(instance, (ImageLoader) mImageLoaderProvider.get());
    injectMAppManager(instance, (AppManager) mAppManagerProvider.get());
  }

  public static void injectMErrorHandler(CloudBillPresenter instance,
      RxErrorHandler mErrorHandler) {
    // A direct field write, which works because the presenter fields are package-private and this
    // class is in the same package.
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(CloudBillPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(CloudBillPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(CloudBillPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
