/*
 * Builds LabelShapePresenter objects for Dagger. Each of the six dependencies comes from its own
 * Provider. get first constructs the presenter from the model and the view, then sets four
 * framework fields through the static setters of LabelShapePresenter_MembersInjector. get calls
 * every provider's get once per call, so whether two presenters share a dependency depends only on
 * the providers. create is a static twin of the constructor. newInstance runs the constructor step
 * alone and skips field injection.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.ILabelShapeModel;
import contract.LabelShapeView;

public final class LabelShapePresenter_Factory implements Factory<LabelShapePresenter> {
  private final Provider<ILabelShapeModel> modelProvider;

  private final Provider<LabelShapeView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public LabelShapePresenter_Factory(
      Provider<ILabelShapeModel> modelProvider,
      Provider<LabelShapeView> rootViewProvider,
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
  public LabelShapePresenter get() {
    // The constructor has to run first, because field injection needs an existing instance to
    // write into.
    LabelShapePresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    // The four setters run in the same order as LabelShapePresenter_MembersInjector.injectMembers,
    // so a presenter built here ends up like one injected there.
    LabelShapePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    LabelShapePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    LabelShapePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    LabelShapePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static LabelShapePresenter_Factory create(
      Provider<ILabelShapeModel> modelProvider,
      Provider<LabelShapeView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new LabelShapePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Calls only the two-argument constructor and sets none of the four injected fields. A caller
   * that uses this directly must inject those fields itself before the presenter depends on them.
   */
  public static LabelShapePresenter newInstance(ILabelShapeModel model, LabelShapeView rootView) {
    return new LabelShapePresenter(model, rootView);
  }
}
