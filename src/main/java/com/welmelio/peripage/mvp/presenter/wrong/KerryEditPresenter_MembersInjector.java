/*
 * Assigns the four framework services to a KerryEditPresenter's package-visible fields.
 * injectMembers pulls one value from each stored provider and passes it to the matching static
 * setter. KerryEditPresenter_Factory reuses those same static setters after it calls the
 * constructor.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

public final class KerryEditPresenter_MembersInjector
  implements MembersInjector<KerryEditPresenter>
{
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;
  private final Provider<AppManager> mAppManagerProvider;
  
  /**
   * Stores the providers as given; they are resolved later, on each injectMembers call.
   */
  public KerryEditPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider)
  {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }
  
  public static MembersInjector<KerryEditPresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider)
  {
    return new KerryEditPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }
  
  /**
   * A bare assignment with no null check; calling it again replaces the earlier value.
   */
  public static void injectMAppManager(KerryEditPresenter presenter, AppManager mAppManager)
  {
    presenter.mAppManager = mAppManager;
  }
  
  public static void injectMApplication(KerryEditPresenter presenter, Application mApplication)
  {
    presenter.mApplication = mApplication;
  }
  
  public static void injectMErrorHandler(KerryEditPresenter presenter, RxErrorHandler mErrorHandler)
  {
    presenter.mErrorHandler = mErrorHandler;
  }
  
  public static void injectMImageLoader(KerryEditPresenter presenter, ImageLoader mImageLoader)
  {
    presenter.mImageLoader = mImageLoader;
  }
  
  /**
   * Fetches every provider on each call, in the order error handler, application, image loader,
   * then app manager. This has to finish before kerry runs, because kerry passes mErrorHandler to
   * its subscriber.
   */
  public void injectMembers(KerryEditPresenter presenter)
  {
    injectMErrorHandler(presenter, this.mErrorHandlerProvider.get());
    injectMApplication(presenter, this.mApplicationProvider.get());
    injectMImageLoader(presenter, this.mImageLoaderProvider.get());
    injectMAppManager(presenter, this.mAppManagerProvider.get());
  }
}
