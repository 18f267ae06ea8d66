/*
 * Creates A4HomePresenter instances for Dagger. The model and view providers feed the constructor,
 * and the static setters in A4HomePresenter_MembersInjector then fill mErrorHandler, mApplication,
 * mImageLoader and mAppManager. The presenter takes only two constructor arguments, so the other
 * four dependencies must be set after construction, which get() does before returning.
 */
package com.welmelio.peripage.mvp.presenter.a4;

import android.app.Application;

import contract.A4HomeModel;
import contract.CommonFragmentSwapView;

import dagger.internal.Factory;

import com.jess.arms.integration.AppManager;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

public final class A4HomePresenter_Factory
    implements Factory<A4HomePresenter> {
  /**
   * Providers are kept rather than values. Each get() call asks all six again, and the new
   * presenter receives whatever they return at that moment.
   */
  private final Provider<A4HomeModel> modelProvider;
  private final Provider<CommonFragmentSwapView> rootViewProvider;
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;
  private final Provider<AppManager> mAppManagerProvider;
  public A4HomePresenter_Factory(
      Provider<A4HomeModel> modelProvider,
      Provider<CommonFragmentSwapView> rootViewProvider,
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
  public A4HomePresenter get() {
    // Every call constructs a separate presenter. The four field assignments happen only after the
    // constructor returns, so the constructor itself finds those fields null.
    A4HomePresenter instance =
        newInstance(modelProvider.get(), rootViewProvider.get());
    A4HomePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    A4HomePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    A4HomePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    A4HomePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }
  public static A4HomePresenter_Factory create(
      Provider<A4HomeModel> modelProvider,
      Provider<CommonFragmentSwapView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // create() just stores the providers. newInstance() calls the constructor alone, so a
    // presenter made through it keeps its four injected fields unset until an injector runs.
    return new A4HomePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }
  public static A4HomePresenter newInstance(A4HomeModel model,
      CommonFragmentSwapView rootView) {
    return new A4HomePresenter(model, rootView);
  }
}
