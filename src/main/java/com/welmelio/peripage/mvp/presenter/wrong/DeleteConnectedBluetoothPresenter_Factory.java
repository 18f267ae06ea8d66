/*
 * Builds DeleteConnectedBluetoothPresenter instances for injection. get() constructs one from the
 * model and view providers, then assigns its four fields through
 * DeleteConnectedBluetoothPresenter_MembersInjector's static setters. Every get() returns a new
 * presenter and asks each of the six providers once.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.DeleteBluetoothModel;
import contract.DeleteConnectedBluetoothView;

public final class DeleteConnectedBluetoothPresenter_Factory implements Factory<DeleteConnectedBluetoothPresenter> {
  /**
   * These two providers feed the constructor; the remaining four feed field injection.
   */
  private final Provider<DeleteBluetoothModel> modelProvider;

  private final Provider<DeleteConnectedBluetoothView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Stores the providers; none is called until get().
   */
  public DeleteConnectedBluetoothPresenter_Factory(
      Provider<DeleteBluetoothModel> modelProvider,
      Provider<DeleteConnectedBluetoothView> rootViewProvider,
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
  public DeleteConnectedBluetoothPresenter get() {
    // Construction comes first, so the injected fields are set on the finished object and are null
    // inside the constructor.
    DeleteConnectedBluetoothPresenter instance = new DeleteConnectedBluetoothPresenter(modelProvider.get(), rootViewProvider.get());
    DeleteConnectedBluetoothPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    DeleteConnectedBluetoothPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    DeleteConnectedBluetoothPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    DeleteConnectedBluetoothPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order.
   */
  public static DeleteConnectedBluetoothPresenter_Factory create(
      Provider<DeleteBluetoothModel> modelProvider,
      Provider<DeleteConnectedBluetoothView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new DeleteConnectedBluetoothPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Constructs without injection, leaving mErrorHandler, mApplication, mImageLoader and
   * mAppManager null.
   */
  public static DeleteConnectedBluetoothPresenter newInstance(
      DeleteBluetoothModel model, DeleteConnectedBluetoothView rootView) {
    return new DeleteConnectedBluetoothPresenter(model, rootView);
  }
}
