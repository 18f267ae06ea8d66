/*
 * Creates LearnChinesePreviewPresenter instances from six Providers. get constructs the presenter
 * with a WordCountModel and ToolbarView. It then passes the error handler, application, image
 * loader and app manager to the matching static inject methods of
 * LearnChinesePreviewPresenter_MembersInjector before returning the presenter. create wraps the
 * constructor, and newInstance returns a presenter built from model and view alone.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import contract.ToolbarView;
import contract.WordCountModel;

import dagger.internal.Factory;

import com.jess.arms.integration.AppManager;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

public final class LearnChinesePreviewPresenter_Factory
    implements Factory<LearnChinesePreviewPresenter> {
  /**
   * Values are requested only when get runs, not when the factory is created.
   */
  private final Provider<WordCountModel> modelProvider;

  private final Provider<ToolbarView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public LearnChinesePreviewPresenter_Factory(
      Provider<WordCountModel> modelProvider,
      Provider<ToolbarView> rootViewProvider,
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

  /**
   * Returns a new presenter each call. Providers are asked once per call: model and view first as
   * constructor arguments, then the four fields in order.
   */
  @Override
  public LearnChinesePreviewPresenter get() {
    LearnChinesePreviewPresenter instance =
        new LearnChinesePreviewPresenter(modelProvider.get(), rootViewProvider.get());
    // learnChineseWordCount reads mErrorHandler when it subscribes, so the presenter needs that
    // field filled before its first request.
    LearnChinesePreviewPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    LearnChinesePreviewPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    LearnChinesePreviewPresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    LearnChinesePreviewPresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    return instance;
  }

  public static LearnChinesePreviewPresenter_Factory create(
      Provider<WordCountModel> modelProvider,
      Provider<ToolbarView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new LearnChinesePreviewPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Nothing here fills the four fields, so a caller using this must set them before requesting a
   * word count, since the request reads the error handler.
   */
  public static LearnChinesePreviewPresenter newInstance(
      WordCountModel model, ToolbarView rootView) {
    return new LearnChinesePreviewPresenter(model, rootView);
  }
}
