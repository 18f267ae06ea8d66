/*
 * Builds MbrushMangerPresenter for Dagger from six providers. get() calls the two-argument
 * constructor with the model and the view, then sets the four remaining fields through the static
 * setters of the members injector. Each call to get() reads every provider again and returns a new
 * presenter. create only wraps the providers, and newInstance builds a presenter without setting
 * those four fields.
 */
package com.welmelio.peripage.mvp.presenter.mbrush;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import contract.IMbrushMangerModel;
import contract.MbrushView;

import com.jess.arms.integration.AppManager;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MbrushMangerPresenter_Factory implements Factory<MbrushMangerPresenter> {
  private final Provider<IMbrushMangerModel> modelProvider;

  private final Provider<MbrushView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * The order of these parameters must match create and the order the providers are used in get().
   */
  public MbrushMangerPresenter_Factory(
      Provider<IMbrushMangerModel> modelProvider,
      Provider<MbrushView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public MbrushMangerPresenter get() {
    MbrushMangerPresenter instance =
        new MbrushMangerPresenter(modelProvider.get(), rootViewProvider.get());
    // Sets the same four fields as MbrushMangerPresenter_MembersInjector.injectMembers, without
    // creating an injector object.
    MbrushMangerPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    MbrushMangerPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    MbrushMangerPresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    MbrushMangerPresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    return instance;
  }

  public static MbrushMangerPresenter_Factory create(
      Provider<IMbrushMangerModel> modelProvider,
      Provider<MbrushView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new MbrushMangerPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * The presenter returned here has null mErrorHandler, mApplication, mImageLoader and mAppManager
   * until someone calls the injector setters.
   */
  public static MbrushMangerPresenter newInstance(
      IMbrushMangerModel model, MbrushView rootView) {
    return new MbrushMangerPresenter(model, rootView);
  }
}
