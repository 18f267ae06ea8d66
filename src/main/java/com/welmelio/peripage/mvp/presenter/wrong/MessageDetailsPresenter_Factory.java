/*
 * Produces MessageDetailsPresenter objects for Dagger: get() builds the presenter through
 * newInstance from the model and view providers, then sets its error handler, application, image
 * loader and app manager with the static setters of MessageDetailsPresenter_MembersInjector. Each
 * get() call reads every provider once and returns a new presenter; create only wraps the
 * constructor.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.IMessageDetailsModel;
import contract.MessageDetailView;

public final class MessageDetailsPresenter_Factory implements Factory<MessageDetailsPresenter> {
  private final Provider<IMessageDetailsModel> modelProvider;

  private final Provider<MessageDetailView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Keeps the six providers without calling them; values are resolved only in get().
   */
  public MessageDetailsPresenter_Factory(
      Provider<IMessageDetailsModel> modelProvider,
      Provider<MessageDetailView> rootViewProvider,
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
  public MessageDetailsPresenter get() {
    // The four injected fields are still null right after construction and are filled only by the
    // setter calls that follow.
    MessageDetailsPresenter instance =
        newInstance(modelProvider.get(), rootViewProvider.get());
    MessageDetailsPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    MessageDetailsPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    MessageDetailsPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    MessageDetailsPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static MessageDetailsPresenter_Factory create(
      Provider<IMessageDetailsModel> modelProvider,
      Provider<MessageDetailView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new MessageDetailsPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Calling this alone gives a presenter whose mErrorHandler is null, and that is the value both
   * of its requests pass to their subscribers.
   */
  public static MessageDetailsPresenter newInstance(
      IMessageDetailsModel model, MessageDetailView rootView) {
    return new MessageDetailsPresenter(model, rootView);
  }
}
