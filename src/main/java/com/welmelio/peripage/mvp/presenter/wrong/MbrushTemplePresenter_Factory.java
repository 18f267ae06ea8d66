/*
 * Produces MbrushTemplePresenter objects for Dagger in two stages: get() first calls the
 * constructor through newInstance with the model and view taken from their providers, then fills
 * five fields (error handler, application, image loader, app manager and a CommonPresenter)
 * through the static setters of MbrushTemplePresenter_MembersInjector. Every provider is asked
 * once per get() call, and a new presenter comes back each time. The static create method only
 * wraps the constructor, so the component can build the factory from its providers.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.MbrushSkinModel;
import contract.MbrushTempleView;

public final class MbrushTemplePresenter_Factory implements Factory<MbrushTemplePresenter> {
  private final Provider<MbrushSkinModel> modelProvider;

  private final Provider<MbrushTempleView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<CommonPresenter> mCommonPresenterProvider;

  /**
   * Stores the seven providers without calling them; no dependency is resolved until get() runs.
   */
  public MbrushTemplePresenter_Factory(
      Provider<MbrushSkinModel> modelProvider,
      Provider<MbrushTempleView> rootViewProvider,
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
  public MbrushTemplePresenter get() {
    // Constructor arguments are resolved first; the five injected fields stay null until the
    // setter calls below have run, so nothing may use them during construction.
    MbrushTemplePresenter instance =
        newInstance(modelProvider.get(), rootViewProvider.get());
    MbrushTemplePresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    MbrushTemplePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    MbrushTemplePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    MbrushTemplePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    MbrushTemplePresenter_MembersInjector.injectMCommonPresenter(
        instance, mCommonPresenterProvider.get());
    return instance;
  }

  public static MbrushTemplePresenter_Factory create(
      Provider<MbrushSkinModel> modelProvider,
      Provider<MbrushTempleView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<CommonPresenter> mCommonPresenterProvider) {
    return new MbrushTemplePresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mCommonPresenterProvider);
  }

  /**
   * Builds the presenter with only its constructor arguments; a caller that uses this alone gets a
   * presenter whose injected fields are still unset.
   */
  public static MbrushTemplePresenter newInstance(
      MbrushSkinModel model, MbrushTempleView rootView) {
    return new MbrushTemplePresenter(model, rootView);
  }
}
