/*
 * A Dagger factory builds BannerPrintSubitemPresenter. Each get call constructs a new presenter
 * from the model and view providers, then assigns its four injected fields through the members
 * injector's static setters. The six providers are kept for the life of the factory, and get
 * queries each of them once per call.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.DraftModel;
import contract.BannerPrintSubitemView;

public final class BannerPrintSubitemPresenter_Factory implements Factory<BannerPrintSubitemPresenter> {
  /**
   * These two providers supply the constructor arguments; the other four supply the values for
   * field injection.
   */
  private final Provider<DraftModel> modelProvider;

  private final Provider<BannerPrintSubitemView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * The parameter order here (error handler, application, image loader, app manager) differs from
   * the order in which the presenter declares its fields, so callers must follow this parameter
   * order.
   */
  public BannerPrintSubitemPresenter_Factory(
      Provider<DraftModel> modelProvider,
      Provider<BannerPrintSubitemView> rootViewProvider,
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
  public BannerPrintSubitemPresenter get() {
    // The presenter is constructed first and its fields are injected afterwards, so its four
    // fields are still null while its constructor runs. Whether repeated calls share the same
    // model or view depends on what the providers return.
    BannerPrintSubitemPresenter instance =
        newInstance(modelProvider.get(), rootViewProvider.get());
    // The fields are injected in the order error handler, application, image loader, app manager,
    // which is the same order the members injector's injectMembers uses.
    BannerPrintSubitemPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    BannerPrintSubitemPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    BannerPrintSubitemPresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    BannerPrintSubitemPresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * create does the same thing as the constructor and takes the same arguments in the same order.
   */
  public static BannerPrintSubitemPresenter_Factory create(
      Provider<DraftModel> modelProvider,
      Provider<BannerPrintSubitemView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new BannerPrintSubitemPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * newInstance skips field injection, so a presenter made this way keeps all four fields null
   * until they are assigned separately.
   */
  public static BannerPrintSubitemPresenter newInstance(DraftModel model, BannerPrintSubitemView rootView) {
    return new BannerPrintSubitemPresenter(model, rootView);
  }
}
