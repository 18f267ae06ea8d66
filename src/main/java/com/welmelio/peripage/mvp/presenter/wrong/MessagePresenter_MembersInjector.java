/*
 * Sets the six field-injected dependencies of a MessagePresenter after construction: error
 * handler, application, image loader, app manager, the list adapter and a List of MessageEntity.
 * injectMembers asks each provider once and passes the value to a static setter that writes the
 * package-visible field directly; MessagePresenter_Factory uses the same setters in the same
 * order. Of these, MessagePresenter.onDestroy resets four to null and leaves the adapter and list
 * as set here.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.welmelio.peripage.mvp.model.entity.MessageEntity;
import com.welmelio.peripage.mvp.ui.adapter.wrong.MessageAdapter;

import javax.inject.Provider;

import java.util.List;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

public final class MessagePresenter_MembersInjector implements MembersInjector<MessagePresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<MessageAdapter> mAdapterProvider;

  private final Provider<List<MessageEntity>> mListProvider;

  public MessagePresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<MessageAdapter> mAdapterProvider,
      Provider<List<MessageEntity>> mListProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.mListProvider = mListProvider;
  }

  public static MembersInjector<MessagePresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<MessageAdapter> mAdapterProvider,
      Provider<List<MessageEntity>> mListProvider) {
    return new MessagePresenter_MembersInjector(
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mAdapterProvider,
        mListProvider);
  }

  /**
   * Each call takes fresh values from the providers and overwrites the fields, so re-injecting a
   * presenter swaps its adapter for whatever the provider returns now.
   */
  @Override
  public void injectMembers(MessagePresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectMList(instance, mListProvider.get());
  }

  public static void injectMErrorHandler(MessagePresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(MessagePresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(MessagePresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(MessagePresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  /**
   * The adapter stored here is the object getMsgList calls setList and addData on; the presenter
   * does not create one itself.
   */
  public static void injectMAdapter(MessagePresenter instance, MessageAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  /**
   * Stores the provided list reference as given, with no copy and no null check.
   */
  public static void injectMList(MessagePresenter instance, List<MessageEntity> mList) {
    instance.mList = mList;
  }
}
