/*
 * Dagger factory that builds a fully injected MbrushHomePresenter. get() constructs the presenter
 * from the model and view providers, then fills its five remaining fields through the static
 * methods of MbrushHomePresenter_MembersInjector. Each provider is queried again on every get()
 * call, so whether instances are shared depends on the providers, not on this class. create and
 * newInstance give other wiring code a way to obtain the factory or an uninjected presenter.
 */
package com.welmelio.peripage.mvp.presenter.mbrush;

import android.app.Application;

import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.ObservableModel;
import contract.FragmentPageView;

public final class MbrushHomePresenter_Factory implements Factory<MbrushHomePresenter> {
  private final Provider<ObservableModel> modelProvider;

  private final Provider<FragmentPageView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<CommonFragmentPresenter> mCommonPresenterProvider;

  public MbrushHomePresenter_Factory(
      Provider<ObservableModel> modelProvider,
      Provider<FragmentPageView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<CommonFragmentPresenter> mCommonPresenterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mCommonPresenterProvider = mCommonPresenterProvider;
  }

  @Override
  public MbrushHomePresenter get() {
    // The constructor takes only model and view, so the field assignments below must follow before
    // the presenter is handed out; skipping them leaves those fields null.
    MbrushHomePresenter instance =
        newInstance(modelProvider.get(), rootViewProvider.get());
    // The presenter's constructor reads none of these fields, so their order does not matter; all
    // five are assigned before the instance is returned.
    MbrushHomePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    MbrushHomePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    MbrushHomePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    MbrushHomePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    MbrushHomePresenter_MembersInjector.injectMCommonPresenter(instance, mCommonPresenterProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the seven providers in a new factory, keeping the constructor's
   * parameter order.
   */
  public static MbrushHomePresenter_Factory create(
      Provider<ObservableModel> modelProvider,
      Provider<FragmentPageView>  rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<CommonFragmentPresenter> mCommonPresenterProvider) {
    return new MbrushHomePresenter_Factory(
        modelProvider,
        rootViewProvider,
            mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mCommonPresenterProvider);
  }

  /**
   * Returns a presenter with only model and view set; callers using this directly must inject the
   * other fields themselves.
   */
  public static MbrushHomePresenter newInstance(ObservableModel model,FragmentPageView rootView) {
    return new MbrushHomePresenter(model, rootView);
  }
}
