/*
 * Builds ImagePrePrintPresenter objects for Dagger. Each get() call creates a new presenter: it
 * asks the model and view providers for one value each, passes them to the constructor, and then
 * fills the four collaborator fields through ImagePrePrintPresenter_MembersInjector's static
 * setters. The static create method only wraps the constructor. newInstance builds a presenter
 * without field injection, so its four fields stay null until something injects them.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.ImagePrePrintView;
import contract.IImagePrePrintModel;

@SuppressWarnings("unchecked")
public final class ImagePrePrintPresenter_Factory implements Factory<ImagePrePrintPresenter> {
  /**
   * The model and view providers feed the constructor; the other four feed field injection. Each
   * provider is asked once per get() call.
   */
  private final Provider<IImagePrePrintModel> modelProvider;

  private final Provider<ImagePrePrintView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public ImagePrePrintPresenter_Factory(
      Provider<IImagePrePrintModel> modelProvider,
      Provider<ImagePrePrintView> rootViewProvider,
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
  public ImagePrePrintPresenter get() {
    // Constructor arguments are resolved first. The fields are then set one at a time, in the same
    // order as the injector's injectMembers.
    ImagePrePrintPresenter instance = new ImagePrePrintPresenter(modelProvider.get(), rootViewProvider.get());
    ImagePrePrintPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ImagePrePrintPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    ImagePrePrintPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    ImagePrePrintPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Takes the same six providers, in the same order, as the constructor.
   */
  public static ImagePrePrintPresenter_Factory create(
      Provider<IImagePrePrintModel> modelProvider,
      Provider<ImagePrePrintView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new ImagePrePrintPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Skips field injection, so the caller must set the error handler, application, image loader and
   * app manager separately.
   */
  public static ImagePrePrintPresenter newInstance(IImagePrePrintModel model, ImagePrePrintView rootView) {
    return new ImagePrePrintPresenter(model, rootView);
  }
}
