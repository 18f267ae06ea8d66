/*
 * Builds DailyConversationPresenter instances. get() calls the constructor with the model and view
 * from their providers. It then sets the five fields through
 * DailyConversationPresenter_MembersInjector's static setters, including the
 * CommonFragmentPresenter used on decryption errors. Each get() call asks all seven providers once
 * and yields a new presenter.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.DailyConversationModel;
import contract.DailyConversationView;

public final class DailyConversationPresenter_Factory implements Factory<DailyConversationPresenter> {
  /**
   * These two providers feed the constructor; the other five feed field injection.
   */
  private final Provider<DailyConversationModel> modelProvider;

  private final Provider<DailyConversationView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Supplies the presenter that the built instance calls when a request fails with
   * ApiAesDecodeException.
   */
  private final Provider<CommonFragmentPresenter> mCommonPresenterProvider;

  /**
   * Only stores the providers; none is called until get().
   */
  public DailyConversationPresenter_Factory(
      Provider<DailyConversationModel> modelProvider,
      Provider<DailyConversationView> rootViewProvider,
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
  public DailyConversationPresenter get() {
    // Field injection follows construction, so the constructor never sees the injected fields.
    // mCommonPresenter is set last.
    DailyConversationPresenter instance = new DailyConversationPresenter(modelProvider.get(), rootViewProvider.get());
    DailyConversationPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    DailyConversationPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    DailyConversationPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    DailyConversationPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    DailyConversationPresenter_MembersInjector.injectMCommonPresenter(instance, mCommonPresenterProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor, taking the seven providers in the same order.
   */
  public static DailyConversationPresenter_Factory create(
      Provider<DailyConversationModel> modelProvider,
      Provider<DailyConversationView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<CommonFragmentPresenter> mCommonPresenterProvider) {
    return new DailyConversationPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mCommonPresenterProvider);
  }

  /**
   * Skips injection: all five fields of the returned presenter stay null until assigned,
   * mCommonPresenter included.
   */
  public static DailyConversationPresenter newInstance(
      DailyConversationModel model, DailyConversationView rootView) {
    return new DailyConversationPresenter(model, rootView);
  }
}
