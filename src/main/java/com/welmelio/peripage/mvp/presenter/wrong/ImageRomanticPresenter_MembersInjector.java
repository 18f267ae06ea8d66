/*
 * Fills the five framework-managed fields of an ImageRomanticPresenter after the presenter has
 * been built: error handler, application, image loader, app manager and a CommonPresenter. The
 * providers are captured once at construction. Each injectMembers call asks every provider for a
 * value again and writes it straight into the presenter's field through the matching static inject
 * method. The static methods can also be called on their own, so a factory can fill the fields
 * without holding an injector instance. The direct field writes need the presenter's fields to be
 * visible from this package.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

public final class ImageRomanticPresenter_MembersInjector
  implements MembersInjector<ImageRomanticPresenter>
{
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;
  private final Provider<AppManager> mAppManagerProvider;
  private final Provider<CommonPresenter> mCommonPresenterProvider;
  
  /**
   * Only stores the providers and does not call them, so nothing is resolved until injectMembers
   * runs.
   */
  public ImageRomanticPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider, Provider<CommonPresenter> mCommonPresenterProvider)
  {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mCommonPresenterProvider = mCommonPresenterProvider;
  }
  
  /**
   * Static entry point that just wraps the constructor.
   */
  public static MembersInjector<ImageRomanticPresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider, Provider<CommonPresenter> mCommonPresenterProvider)
  {
    return new ImageRomanticPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mCommonPresenterProvider);
  }
  
  /**
   * Plain field assignment with no null check, so passing null clears the field.
   */
  public static void injectMAppManager(ImageRomanticPresenter presenter, AppManager mAppManager)
  {
    presenter.mAppManager = mAppManager;
  }
  
  public static void injectMApplication(ImageRomanticPresenter presenter, Application mApplication)
  {
    presenter.mApplication = mApplication;
  }
  
  public static void injectMCommonPresenter(ImageRomanticPresenter presenter, CommonPresenter mCommonPresenter)
  {
    presenter.mCommonPresenter = mCommonPresenter;
  }
  
  public static void injectMErrorHandler(ImageRomanticPresenter presenter, RxErrorHandler mErrorHandler)
  {
    presenter.mErrorHandler = mErrorHandler;
  }
  
  public static void injectMImageLoader(ImageRomanticPresenter presenter, ImageLoader mImageLoader)
  {
    presenter.mImageLoader = mImageLoader;
  }
  
  /**
   * Calls get() on each provider in turn, so whether a value is shared or fresh depends on how
   * that provider was bound. Fields are written in a fixed order: error handler, application,
   * image loader, app manager, then common presenter. If a provider throws, the earlier fields
   * stay set and the later ones are left untouched.
   */
  public void injectMembers(ImageRomanticPresenter presenter)
  {
    injectMErrorHandler(presenter, this.mErrorHandlerProvider.get());
    injectMApplication(presenter, this.mApplicationProvider.get());
    injectMImageLoader(presenter, this.mImageLoaderProvider.get());
    injectMAppManager(presenter, this.mAppManagerProvider.get());
    injectMCommonPresenter(presenter, this.mCommonPresenterProvider.get());
  }
}
