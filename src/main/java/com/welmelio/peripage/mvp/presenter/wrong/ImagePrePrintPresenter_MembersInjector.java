/*
 * Fills the four package-private collaborator fields of an ImagePrePrintPresenter that already
 * exists. injectMembers asks each provider for one value and assigns the fields in a fixed order:
 * error handler, application, image loader, then app manager. The static inject methods assign one
 * field each. ImagePrePrintPresenter_Factory calls them directly after construction, so injection
 * behaves the same whichever entry point is used.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

@SuppressWarnings("unchecked")
public final class ImagePrePrintPresenter_MembersInjector implements MembersInjector<ImagePrePrintPresenter> {
  /**
   * Each of these providers is asked once per injectMembers call.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Stores the providers without resolving them.
   */
  public ImagePrePrintPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  /**
   * Static form of the constructor, taking the providers in the same order.
   */
  public static MembersInjector<ImagePrePrintPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new ImagePrePrintPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  @Override
  public void injectMembers(ImagePrePrintPresenter instance) {
    // Every call replaces all four fields with fresh provider values, including fields that are
    // already set.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * Writes the field directly, which works only because the field has package access and this
   * class is in the same package.
   */
  public static void injectMErrorHandler(ImagePrePrintPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(ImagePrePrintPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(ImagePrePrintPresenter instance,
      ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  /**
   * Also called by the factory; there is no null check, so a null value is stored as given.
   */
  public static void injectMAppManager(ImagePrePrintPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
