/*
 * A Dagger factory builds BarCodeToolPresenter. get constructs a presenter from the model and view
 * providers, then fills its four fields through the static setters of
 * BarCodeToolPresenter_MembersInjector. Every call to get asks each of the six providers once and
 * returns a new presenter.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.ConfigView;
import contract.IBarCodeToolModel;

public final class BarCodeToolPresenter_Factory implements Factory<BarCodeToolPresenter> {
  /**
   * The model and view providers feed the constructor; the remaining four feed field injection.
   */
  private final Provider<IBarCodeToolModel> modelProvider;

  private final Provider<ConfigView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * The arguments arrive in the order error handler, application, image loader, app manager, which
   * is not the order the presenter declares its fields.
   */
  public BarCodeToolPresenter_Factory(
      Provider<IBarCodeToolModel> modelProvider,
      Provider<ConfigView> rootViewProvider,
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
  public BarCodeToolPresenter get() {
    // Construction comes before injection, so the constructor runs while the four fields are still
    // null.
    BarCodeToolPresenter instance =
        newInstance(modelProvider.get(), rootViewProvider.get());
    // The fields are injected in the same order as in the members injector's injectMembers.
    BarCodeToolPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    BarCodeToolPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    BarCodeToolPresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    BarCodeToolPresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * This static method is the same as calling the constructor with the same argument order.
   */
  public static BarCodeToolPresenter_Factory create(
      Provider<IBarCodeToolModel> modelProvider,
      Provider<ConfigView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new BarCodeToolPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * newInstance does not inject fields, so all four stay null unless they are set afterwards.
   */
  public static BarCodeToolPresenter newInstance(IBarCodeToolModel model, ConfigView rootView) {
    return new BarCodeToolPresenter(model, rootView);
  }
}
