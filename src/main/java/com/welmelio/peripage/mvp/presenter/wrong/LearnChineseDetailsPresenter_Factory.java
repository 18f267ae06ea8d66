/*
 * Builds LearnChineseDetailsPresenter instances from seven Providers. get constructs the presenter
 * with a model and view, then sets its five remaining fields by calling the static inject methods
 * of LearnChineseDetailsPresenter_MembersInjector one after another, so the returned object is
 * fully wired. create wraps the constructor, and newInstance builds a presenter without touching
 * the injected fields.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;

import contract.LearnWordDetailModel;
import contract.LearnWordDetailsView;

import dagger.internal.Factory;

import com.jess.arms.integration.AppManager;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

public final class LearnChineseDetailsPresenter_Factory
    implements Factory<LearnChineseDetailsPresenter> {
  private final Provider<LearnWordDetailModel> modelProvider;

  private final Provider<LearnWordDetailsView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<CommonPresenter> mCommonPresenterProvider;

  public LearnChineseDetailsPresenter_Factory(
      Provider<LearnWordDetailModel> modelProvider,
      Provider<LearnWordDetailsView> rootViewProvider,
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

  /**
   * Every call makes a new presenter and calls get on each provider once, in this order: model,
   * view, error handler, application, image loader, app manager, common presenter.
   */
  @Override
  public LearnChineseDetailsPresenter get() {
    LearnChineseDetailsPresenter instance =
        new LearnChineseDetailsPresenter(modelProvider.get(), rootViewProvider.get());
    // Fields are set only after the constructor returns, so they are still null while the
    // constructor runs.
    LearnChineseDetailsPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    LearnChineseDetailsPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    LearnChineseDetailsPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    LearnChineseDetailsPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    // mCommonPresenter is needed because getWordDetails calls it when a response fails with
    // ApiAesDecodeException.
    LearnChineseDetailsPresenter_MembersInjector.injectMCommonPresenter(
        instance, mCommonPresenterProvider.get());
    return instance;
  }

  public static LearnChineseDetailsPresenter_Factory create(
      Provider<LearnWordDetailModel> modelProvider,
      Provider<LearnWordDetailsView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<CommonPresenter> mCommonPresenterProvider) {
    return new LearnChineseDetailsPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mCommonPresenterProvider);
  }

  /**
   * Creates the presenter with only model and view. Its error handler, application, image loader,
   * app manager and common presenter stay null until a caller sets them, for example through the
   * MembersInjector.
   */
  public static LearnChineseDetailsPresenter newInstance(
      LearnWordDetailModel model, LearnWordDetailsView rootView) {
    return new LearnChineseDetailsPresenter(model, rootView);
  }
}
