/*
 * Produces MessagePresenter objects for Dagger: get() builds the presenter through newInstance
 * from the model and view providers. It then sets six fields, among them the MessageAdapter that
 * getMsgList fills and a List of MessageEntity, using the static setters of
 * MessagePresenter_MembersInjector. Each get() call reads every provider once and returns a new
 * presenter. The static create method only wraps the constructor for the component's use.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.welmelio.peripage.mvp.model.entity.MessageEntity;
import com.welmelio.peripage.mvp.ui.adapter.wrong.MessageAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import java.util.List;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.IMessageModel;
import contract.MessageView;

public final class MessagePresenter_Factory implements Factory<MessagePresenter> {
  private final Provider<IMessageModel> modelProvider;

  private final Provider<MessageView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * The adapter must be provided before getMsgList runs, since its success and refresh-error paths
   * call setList or addData on it.
   */
  private final Provider<MessageAdapter> mAdapterProvider;

  private final Provider<List<MessageEntity>> mListProvider;

  /**
   * Stores the eight providers unevaluated.
   */
  public MessagePresenter_Factory(
      Provider<IMessageModel> modelProvider,
      Provider<MessageView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<MessageAdapter> mAdapterProvider,
      Provider<List<MessageEntity>> mListProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.mListProvider = mListProvider;
  }

  @Override
  public MessagePresenter get() {
    // The injected fields, the adapter included, are null until the setter calls below run, so no
    // list load may start before get() returns.
    MessagePresenter instance =
        newInstance(modelProvider.get(), rootViewProvider.get());
    MessagePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    MessagePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    MessagePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    MessagePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    MessagePresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    MessagePresenter_MembersInjector.injectMList(instance, mListProvider.get());
    return instance;
  }

  public static MessagePresenter_Factory create(
      Provider<IMessageModel> modelProvider,
      Provider<MessageView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<MessageAdapter> mAdapterProvider,
      Provider<List<MessageEntity>> mListProvider) {
    return new MessagePresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mAdapterProvider,
        mListProvider);
  }

  /**
   * A presenter built by this alone has no adapter, and a successful getMsgList would then throw a
   * NullPointerException at its first adapter call.
   */
  public static MessagePresenter newInstance(
      IMessageModel model, MessageView rootView) {
    return new MessagePresenter(model, rootView);
  }
}
