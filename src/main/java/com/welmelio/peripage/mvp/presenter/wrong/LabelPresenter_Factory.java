/*
 * Builds LabelPresenter objects for Dagger from seven captured providers. Each get() call
 * constructs a presenter from the model and view providers, then sets five more fields through the
 * static helpers of LabelPresenter_MembersInjector. Because construction comes first, those five
 * fields are still unset while the LabelPresenter constructor runs.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;

import contract.LabelCcmModel;
import contract.LabelView2;

import dagger.internal.Factory;

import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LabelPresenter_Factory implements Factory<LabelPresenter> {
  private final Provider<LabelCcmModel> modelProvider;

  private final Provider<LabelView2> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<CommonPresenter> mCommonPresenterProvider;

  /**
   * Only stores the providers; nothing is requested from them until get() is called.
   */
  public LabelPresenter_Factory(
      Provider<LabelCcmModel> modelProvider,
      Provider<LabelView2> rootViewProvider,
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
  public LabelPresenter get() {
    // Each call asks every provider again, so a new presenter is returned each time, and whether
    // the model, view or helpers are shared depends on how those providers are scoped.
    LabelPresenter instance =
        newInstance(modelProvider.get(), rootViewProvider.get());
    // The five field injections run in a fixed order after construction; a presenter obtained
    // through newInstance alone keeps all five at their defaults.
    LabelPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    LabelPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    LabelPresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    LabelPresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    LabelPresenter_MembersInjector.injectMCommonPresenter(
        instance, mCommonPresenterProvider.get());
    return instance;
  }

  /**
   * Static entry point equivalent to the constructor, letting a component build the factory from
   * the same seven providers.
   */
  public static LabelPresenter_Factory create(
      Provider<LabelCcmModel> modelProvider,
      Provider<LabelView2> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<CommonPresenter> mCommonPresenterProvider) {
    return new LabelPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mCommonPresenterProvider);
  }

  /**
   * Constructs the presenter with only its two constructor arguments and performs no field
   * injection.
   */
  public static LabelPresenter newInstance(LabelCcmModel model, LabelView2 rootView) {
    return new LabelPresenter(model, rootView);
  }
}
