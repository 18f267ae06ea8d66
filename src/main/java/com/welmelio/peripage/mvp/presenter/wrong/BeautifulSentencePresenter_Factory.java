/*
 * A Dagger factory builds BeautifulSentencePresenter. It follows the same pattern as the other
 * factories but has a seventh provider, which supplies the CommonFragmentPresenter that
 * getBeautifulSentence calls when a response fails to decode. Each get constructs a new presenter
 * from the model and view, then injects five fields one after another, querying each provider
 * once.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.BeautifulSentenceView;
import contract.IBeautifulSentenceModel;

public final class BeautifulSentencePresenter_Factory implements Factory<BeautifulSentencePresenter> {
  /**
   * These two providers feed the constructor; the other five feed field injection.
   */
  private final Provider<IBeautifulSentenceModel> modelProvider;

  private final Provider<BeautifulSentenceView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Queried once per get; whether each presenter receives its own CommonFragmentPresenter depends
   * on what this provider returns.
   */
  private final Provider<CommonFragmentPresenter> mCommonPresenterProvider;

  /**
   * The parameter order here must match the order create uses, and it differs from the order in
   * which the presenter declares its fields.
   */
  public BeautifulSentencePresenter_Factory(
      Provider<IBeautifulSentenceModel> modelProvider,
      Provider<BeautifulSentenceView> rootViewProvider,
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
  public BeautifulSentencePresenter get() {
    // The presenter is built before any field is set, so all five fields are null during its
    // constructor.
    BeautifulSentencePresenter instance =
        newInstance(modelProvider.get(), rootViewProvider.get());
    BeautifulSentencePresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    BeautifulSentencePresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    BeautifulSentencePresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    BeautifulSentencePresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    // This field is injected last. getBeautifulSentence dereferences it on an
    // ApiAesDecodeException, so a presenter built with newInstance alone needs it set before such
    // an error arrives.
    BeautifulSentencePresenter_MembersInjector.injectMCommonPresenter(
        instance, mCommonPresenterProvider.get());
    return instance;
  }

  /**
   * create does the same as the constructor and takes all seven providers in the same order.
   */
  public static BeautifulSentencePresenter_Factory create(
      Provider<IBeautifulSentenceModel> modelProvider,
      Provider<BeautifulSentenceView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<CommonFragmentPresenter> mCommonPresenterProvider) {
    return new BeautifulSentencePresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mCommonPresenterProvider);
  }

  /**
   * newInstance skips field injection, which leaves mCommonPresenter and the other four injected
   * fields null.
   */
  public static BeautifulSentencePresenter newInstance(
      IBeautifulSentenceModel model, BeautifulSentenceView rootView) {
    return new BeautifulSentencePresenter(model, rootView);
  }
}
