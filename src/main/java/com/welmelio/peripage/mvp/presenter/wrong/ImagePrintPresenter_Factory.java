/*
 * Each get() call creates a new ImagePrintPresenter, asking every provider for one value. Field
 * values are written through the static setters of ImagePrintPresenter_MembersInjector, the same
 * ones its injectMembers uses. The static create method wraps the constructor with the same six
 * providers. newInstance builds a presenter with no field injection at all.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.ImagePrintModel;
import contract.ImagePrintView;

/**
 * Dagger factory for ImagePrintPresenter. It constructs the presenter with the model and the
 * ImagePrintView, then injects the four collaborator fields.
 */
@SuppressWarnings("unchecked")
public final class ImagePrintPresenter_Factory implements Factory<ImagePrintPresenter> {
  /**
   * The model and view providers feed the constructor; the remaining four feed field injection.
   */
  private final Provider<ImagePrintModel> modelProvider;

  private final Provider<ImagePrintView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Only stores the providers; they are first resolved in get().
   */
  public ImagePrintPresenter_Factory(
      Provider<ImagePrintModel> modelProvider,
      Provider<ImagePrintView> rootViewProvider,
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
  public ImagePrintPresenter get() {
    // The constructor receives the model and view before any field is set. The fields follow in
    // the order error handler, application, image loader, app manager.
    ImagePrintPresenter instance = new ImagePrintPresenter(modelProvider.get(), rootViewProvider.get());
    ImagePrintPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ImagePrintPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    ImagePrintPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    ImagePrintPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Static form of the constructor, with the providers in the same order.
   */
  public static ImagePrintPresenter_Factory create(
      Provider<ImagePrintModel> modelProvider,
      Provider<ImagePrintView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new ImagePrintPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * The returned presenter has null collaborator fields. dealImage reads mApplication when memory
   * runs out, so these fields should be injected before it is used.
   */
  public static ImagePrintPresenter newInstance(ImagePrintModel model, ImagePrintView rootView) {
    return new ImagePrintPresenter(model, rootView);
  }
}
