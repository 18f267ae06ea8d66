/*
 * Builds A4PhotoEraserPresenter objects for Dagger. get() creates the presenter from an
 * IA4PhotoEraserModel and an A4PhotoEraserView, then sets four more fields through the static
 * setters of A4PhotoEraserPresenter_MembersInjector. The providers are captured once when the
 * factory is made, and each get() call reads every provider once and returns a newly constructed
 * presenter.
 */
package com.welmelio.peripage.mvp.presenter.a4;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.IA4PhotoEraserModel;
import contract.A4PhotoEraserView;

import javax.inject.Provider;

public final class A4PhotoEraserPresenter_Factory implements Factory<A4PhotoEraserPresenter> {
  /**
   * This provider and rootViewProvider supply the constructor arguments; the remaining four supply
   * the fields set after construction.
   */
  private final Provider<IA4PhotoEraserModel> modelProvider;

  private final Provider<A4PhotoEraserView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public A4PhotoEraserPresenter_Factory(
      Provider<IA4PhotoEraserModel> modelProvider,
      Provider<A4PhotoEraserView> rootViewProvider,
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
  public A4PhotoEraserPresenter get() {
    // Because construction precedes injection, the presenter constructor cannot rely on the four
    // injected fields; they are assigned only on the lines that follow.
    A4PhotoEraserPresenter instance =
        newInstance(modelProvider.get(), rootViewProvider.get());
    // Assignment follows the same order as A4PhotoEraserPresenter_MembersInjector.injectMembers,
    // and the presenter is handed out only after all four fields are set.
    A4PhotoEraserPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    A4PhotoEraserPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    A4PhotoEraserPresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    A4PhotoEraserPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Only delegates to the constructor, giving the same factory as constructing it directly.
   */
  public static A4PhotoEraserPresenter_Factory create(
      Provider<IA4PhotoEraserModel> modelProvider,
      Provider<A4PhotoEraserView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new A4PhotoEraserPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Builds the presenter without field injection, so its four injected fields stay unset unless
   * the caller assigns them, for example through A4PhotoEraserPresenter_MembersInjector.
   */
  public static A4PhotoEraserPresenter newInstance(IA4PhotoEraserModel model, A4PhotoEraserView rootView) {
    return new A4PhotoEraserPresenter(model, rootView);
  }
}
