/*
 * Builds a wired ResourcesCollectPresenter from nine Providers. get() first constructs the
 * presenter from the model and view Providers, then sets the other seven fields through the static
 * setters of ResourcesCollectPresenter_MembersInjector, so the constructor arguments exist before
 * any field is written. Each get() call creates a new presenter and queries every Provider again.
 * newInstance builds a bare presenter from the two constructor arguments alone and leaves the
 * injected fields null.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.welmelio.peripage.mvp.model.entity.ResourcesEntity;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import com.welmelio.peripage.mvp.ui.adapter.wrong.CollectAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import java.util.ArrayList;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.IResourcesCollectModel;
import contract.ResourcesCollectView;

public final class ResourcesCollectPresenter_Factory
    implements Factory<ResourcesCollectPresenter> {
  /**
   * The first two Providers feed the constructor; the remaining seven match the presenter's
   * injected fields one for one.
   */
  private final Provider<IResourcesCollectModel> modelProvider;

  private final Provider<ResourcesCollectView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<CollectAdapter> mAdapterProvider;

  private final Provider<ArrayList<ResourcesEntity>> mListProvider;

  private final Provider<CommonFragmentPresenter> mCommonPresenterProvider;

  public ResourcesCollectPresenter_Factory(
      Provider<IResourcesCollectModel> modelProvider,
      Provider<ResourcesCollectView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<CollectAdapter> mAdapterProvider,
      Provider<ArrayList<ResourcesEntity>> mListProvider,
      Provider<CommonFragmentPresenter> mCommonPresenterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.mListProvider = mListProvider;
    this.mCommonPresenterProvider = mCommonPresenterProvider;
  }

  /**
   * Only the constructor has to run first; the field setters do not depend on each other. If any
   * Provider throws, creation stops and no partly filled presenter is returned.
   */
  @Override
  public ResourcesCollectPresenter get() {
    ResourcesCollectPresenter instance =
        new ResourcesCollectPresenter(modelProvider.get(), rootViewProvider.get());
    ResourcesCollectPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    ResourcesCollectPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    ResourcesCollectPresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    ResourcesCollectPresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    // mAdapterProvider must supply the CollectAdapter that getFavorite clears and appends pages
    // to.
    ResourcesCollectPresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    ResourcesCollectPresenter_MembersInjector.injectMList(instance, mListProvider.get());
    ResourcesCollectPresenter_MembersInjector.injectMCommonPresenter(
        instance, mCommonPresenterProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor; the Providers are stored without being queried.
   */
  public static ResourcesCollectPresenter_Factory create(
      Provider<IResourcesCollectModel> modelProvider,
      Provider<ResourcesCollectView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<CollectAdapter> mAdapterProvider,
      Provider<ArrayList<ResourcesEntity>> mListProvider,
      Provider<CommonFragmentPresenter> mCommonPresenterProvider) {
    return new ResourcesCollectPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mAdapterProvider,
        mListProvider,
        mCommonPresenterProvider);
  }

  /**
   * Uses no Provider, so the error handler, adapter, list and other injected fields stay null
   * until something sets them, such as the injector's static setters, and methods like getFavorite
   * need them first.
   */
  public static ResourcesCollectPresenter newInstance(
      IResourcesCollectModel model, ResourcesCollectView rootView) {
    return new ResourcesCollectPresenter(model, rootView);
  }
}
