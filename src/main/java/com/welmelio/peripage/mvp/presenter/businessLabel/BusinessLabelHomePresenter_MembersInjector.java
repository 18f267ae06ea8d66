/*
 * Fills the five presenter fields that its constructor does not take, either for an existing
 * instance through injectMembers or one field at a time through the static methods that
 * BusinessLabelHomePresenter_Factory also calls. Direct field assignment works because the
 * presenter's fields have default access and both classes share a package. Each injectMembers call
 * fetches a new value from every provider.
 */
package com.welmelio.peripage.mvp.presenter.businessLabel;

import android.app.Application;

import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;

import dagger.MembersInjector;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

/**
 * Keeps a provider for each injected field, in the same order the factory passes them.
 */
public final class BusinessLabelHomePresenter_MembersInjector implements MembersInjector<BusinessLabelHomePresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<CommonFragmentPresenter> mCommonPresenterProvider;

  public BusinessLabelHomePresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<CommonFragmentPresenter> mCommonPresenterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mCommonPresenterProvider = mCommonPresenterProvider;
  }

  /**
   * Static alternative to the constructor with the same provider order.
   */
  public static MembersInjector<BusinessLabelHomePresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<CommonFragmentPresenter> mCommonPresenterProvider) {
    return new BusinessLabelHomePresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mCommonPresenterProvider);
  }

  @Override
  public void injectMembers(BusinessLabelHomePresenter instance) {
    // The assignment order does not matter, since none of these setters reads another field.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMCommonPresenter(instance, mCommonPresenterProvider.get());
  }

  /**
   * Injects the {@code mErrorHandler} field.
   */
  public static void injectMErrorHandler(BusinessLabelHomePresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  /**
   * Injects the {@code mApplication} field.
   */
  public static void injectMApplication(BusinessLabelHomePresenter instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }

  /**
   * Injects the {@code mImageLoader} field.
   */
  public static void injectMImageLoader(BusinessLabelHomePresenter instance,
      ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  /**
   * Injects the {@code mAppManager} field.
   */
  public static void injectMAppManager(BusinessLabelHomePresenter instance,
      AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  /**
   * Injects the {@code mCommonPresenter} field.
   */
  public static void injectMCommonPresenter(BusinessLabelHomePresenter instance,
      CommonFragmentPresenter mCommonPresenter) {
    // getDraftList's decode-error path and the popup's login path both call this reference, so it
    // must be set before either runs.
    instance.mCommonPresenter = mCommonPresenter;
  }
}
