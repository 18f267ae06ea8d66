/*
 * Creates ImageMultiplePartsPresenter instances for Dagger. Every get() takes a model and a view
 * from their providers for the constructor. It then fetches the four collaborators and assigns
 * them through ImageMultiplePartsPresenter_MembersInjector's static setters. The six providers are
 * kept for the factory's lifetime and asked again on each get(), so sharing depends on them alone.
 * newInstance skips the providers and the field assignments entirely.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import contract.IImageMultiplePartsModel;
import contract.IImageMultiplePartsView;

import dagger.internal.Factory;

import com.jess.arms.integration.AppManager;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

public final class ImageMultiplePartsPresenter_Factory implements Factory {
  /**
   * A raw Provider: the cast in get() is the only type check, so a mismatched provider fails with
   * ClassCastException only when a presenter is requested.
   */
  private final Provider modelProvider;

  private final Provider rootViewProvider;

  private final Provider mErrorHandlerProvider;

  private final Provider mApplicationProvider;

  private final Provider mImageLoaderProvider;

  private final Provider mAppManagerProvider;

  public ImageMultiplePartsPresenter_Factory(
      Provider modelProvider,
      Provider rootViewProvider,
      Provider mErrorHandlerProvider,
      Provider mApplicationProvider,
      Provider mImageLoaderProvider,
      Provider mAppManagerProvider) {
    // The providers are only stored here; no value is fetched until get().
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public ImageMultiplePartsPresenter get() {
    // Construction comes first because the model and view must reach the base presenter's
    // constructor.
    ImageMultiplePartsPresenter instance =
        new ImageMultiplePartsPresenter(
            (IImageMultiplePartsModel) modelProvider.get(),
            (IImageMultiplePartsView) rootViewProvider.get());
    // The collaborators are assigned after construction in a fixed order (error handler,
    // application, image loader, app manager), matching the injector's injectMembers.
    ImageMultiplePartsPresenter_MembersInjector.injectMErrorHandler(
        instance, (RxErrorHandler) mErrorHandlerProvider.get());
    ImageMultiplePartsPresenter_MembersInjector.injectMApplication(
        instance, (Application) mApplicationProvider.get());
    ImageMultiplePartsPresenter_MembersInjector.injectMImageLoader(
        instance, (ImageLoader) mImageLoaderProvider.get());
    ImageMultiplePartsPresenter_MembersInjector.injectMAppManager(
        instance, (AppManager) mAppManagerProvider.get());
    return instance;
  }

  /**
   * Returns a new factory over the given providers on each call; no instance is reused.
   */
  public static ImageMultiplePartsPresenter_Factory create(
      Provider modelProvider,
      Provider rootViewProvider,
      Provider mErrorHandlerProvider,
      Provider mApplicationProvider,
      Provider mImageLoaderProvider,
      Provider mAppManagerProvider) {
    return new ImageMultiplePartsPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Only the constructor runs, so the four collaborator fields of the returned presenter stay
   * null.
   */
  public static ImageMultiplePartsPresenter newInstance(
      IImageMultiplePartsModel model, IImageMultiplePartsView rootView) {
    return new ImageMultiplePartsPresenter(model, rootView);
  }
}
