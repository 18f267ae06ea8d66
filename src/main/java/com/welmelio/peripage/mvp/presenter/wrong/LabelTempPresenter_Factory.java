/*
 * Builds LabelTempPresenter objects for Dagger from seven Providers. get calls the two-argument
 * constructor with the model and the view, then uses the static setters of
 * LabelTempPresenter_MembersInjector to set the error handler, application, image loader, app
 * manager and CommonPresenter. Every provider is asked once per get call. create only wraps the
 * constructor. newInstance builds a presenter with none of the five fields set.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.LabelModel;
import contract.LabelTempView;

public final class LabelTempPresenter_Factory implements Factory<LabelTempPresenter> {
  private final Provider<LabelModel> modelProvider;

  private final Provider<LabelTempView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * This is the only dependency this factory has beyond the LabelShapePresenter and
   * LabelToolsPresenter factories. It feeds mCommonPresenter, which both template requests use
   * when AES decoding fails.
   */
  private final Provider<CommonPresenter> mCommonPresenterProvider;

  public LabelTempPresenter_Factory(
      Provider<LabelModel> modelProvider,
      Provider<LabelTempView> rootViewProvider,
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
  public LabelTempPresenter get() {
    // Construction comes first because the field setters need a finished instance. The model and
    // the view are the only values passed through the constructor.
    LabelTempPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    LabelTempPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    LabelTempPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    LabelTempPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    LabelTempPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    // mCommonPresenter is set last, and before this presenter is returned. A request that fails
    // before this point would find it null, but none can start until get returns.
    LabelTempPresenter_MembersInjector.injectMCommonPresenter(instance, mCommonPresenterProvider.get());
    return instance;
  }

  public static LabelTempPresenter_Factory create(
      Provider<LabelModel> modelProvider,
      Provider<LabelTempView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<CommonPresenter> mCommonPresenterProvider) {
    return new LabelTempPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mCommonPresenterProvider);
  }

  /**
   * Returns a presenter whose five injected fields are still unset. Calling getLabelCategory on it
   * would then use a null mErrorHandler.
   */
  public static LabelTempPresenter newInstance(LabelModel model, LabelTempView rootView) {
    return new LabelTempPresenter(model, rootView);
  }
}
