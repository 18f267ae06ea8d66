/*
 * Builds ImageRomanticPresenter objects for Dagger. get() constructs the presenter from one model
 * value and one view value, then sets five fields through ImageRomanticPresenter_MembersInjector's
 * static setters. These are the usual error handler, application, image loader and app manager,
 * plus a CommonPresenter. Each get() call creates a new presenter and asks every provider once.
 * Whether two presenters share one CommonPresenter therefore depends on how that provider is
 * bound. newInstance only calls the constructor and leaves all five fields unset.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.IImageRomanticModel;
import contract.ImageRomanticView;

@SuppressWarnings("unchecked")
public final class ImageRomanticPresenter_Factory implements Factory<ImageRomanticPresenter> {
  /**
   * The first two providers feed the constructor, and the other five feed field injection.
   */
  private final Provider<IImageRomanticModel> modelProvider;

  private final Provider<ImageRomanticView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Supplies the extra collaborator that sets this factory apart from the other presenter
   * factories; it is requested on every get().
   */
  private final Provider<CommonPresenter> mCommonPresenterProvider;

  /**
   * Stores all seven providers; none is resolved until get().
   */
  public ImageRomanticPresenter_Factory(
      Provider<IImageRomanticModel> modelProvider,
      Provider<ImageRomanticView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<CommonPresenter> mCommonPresenterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mCommonPresenterProvider = mCommonPresenterProvider;
  }

  @Override
  public ImageRomanticPresenter get() {
    // The constructor runs before injection. CommonPresenter is injected last, after the four
    // shared collaborators.
    ImageRomanticPresenter instance = new ImageRomanticPresenter(modelProvider.get(), rootViewProvider.get());
    ImageRomanticPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ImageRomanticPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    ImageRomanticPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    ImageRomanticPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    ImageRomanticPresenter_MembersInjector.injectMCommonPresenter(instance, mCommonPresenterProvider.get());
    return instance;
  }

  /**
   * Static form of the constructor, taking the seven providers in the same order.
   */
  public static ImageRomanticPresenter_Factory create(
      Provider<IImageRomanticModel> modelProvider,
      Provider<ImageRomanticView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<CommonPresenter> mCommonPresenterProvider) {
    return new ImageRomanticPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mCommonPresenterProvider);
  }

  /**
   * The presenter returned here has neither the four shared collaborators nor the CommonPresenter
   * set.
   */
  public static ImageRomanticPresenter newInstance(IImageRomanticModel model, ImageRomanticView rootView) {
    return new ImageRomanticPresenter(model, rootView);
  }
}
