/*
 * Injects the seven non-constructor dependencies of a ResourcesCollectPresenter from Providers.
 * injectMembers calls get() on every Provider and writes each result straight into the matching
 * package-visible field. The static per-field setters do the same with a supplied value;
 * ResourcesCollectPresenter_Factory.get() uses them right after constructing a presenter.
 * Presenter methods rely on these fields, e.g. getFavorite uses mAdapter, mList and mErrorHandler,
 * so a presenter has to go through one of these paths before use.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.welmelio.peripage.mvp.model.entity.ResourcesEntity;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import com.welmelio.peripage.mvp.ui.adapter.wrong.CollectAdapter;

import javax.inject.Provider;

import java.util.ArrayList;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

public final class ResourcesCollectPresenter_MembersInjector
    implements MembersInjector<ResourcesCollectPresenter> {
  /**
   * The Providers are only held here; nothing is resolved until injectMembers calls get().
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<CollectAdapter> mAdapterProvider;

  private final Provider<ArrayList<ResourcesEntity>> mListProvider;

  private final Provider<CommonFragmentPresenter> mCommonPresenterProvider;

  public ResourcesCollectPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<CollectAdapter> mAdapterProvider,
      Provider<ArrayList<ResourcesEntity>> mListProvider,
      Provider<CommonFragmentPresenter> mCommonPresenterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.mListProvider = mListProvider;
    this.mCommonPresenterProvider = mCommonPresenterProvider;
  }

  public static MembersInjector<ResourcesCollectPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<CollectAdapter> mAdapterProvider,
      Provider<ArrayList<ResourcesEntity>> mListProvider,
      Provider<CommonFragmentPresenter> mCommonPresenterProvider) {
    return new ResourcesCollectPresenter_MembersInjector(
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mAdapterProvider,
        mListProvider,
        mCommonPresenterProvider);
  }

  /**
   * Overwrites all seven fields, including the four onDestroy sets to null, so calling it again on
   * a destroyed presenter fills them with fresh Provider values.
   */
  @Override
  public void injectMembers(ResourcesCollectPresenter instance) {
    instance.mErrorHandler = mErrorHandlerProvider.get();
    instance.mApplication = mApplicationProvider.get();
    instance.mImageLoader = mImageLoaderProvider.get();
    instance.mAppManager = mAppManagerProvider.get();
    // Must be the CollectAdapter that the presenter's list loading clears and appends to.
    instance.mAdapter = mAdapterProvider.get();
    instance.mList = mListProvider.get();
    instance.mCommonPresenter = mCommonPresenterProvider.get();
  }

  /**
   * Assigns the given value without any check; ResourcesCollectPresenter_Factory calls each of
   * these setters once for every presenter it builds.
   */
  public static void injectMErrorHandler(
      ResourcesCollectPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(
      ResourcesCollectPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(
      ResourcesCollectPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(
      ResourcesCollectPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMAdapter(
      ResourcesCollectPresenter instance, CollectAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectMList(
      ResourcesCollectPresenter instance, ArrayList<ResourcesEntity> mList) {
    instance.mList = mList;
  }

  public static void injectMCommonPresenter(
      ResourcesCollectPresenter instance,
      CommonFragmentPresenter mCommonPresenter) {
    instance.mCommonPresenter = mCommonPresenter;
  }
}
