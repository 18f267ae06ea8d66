/*
 * Fills the seven injectable fields of a ResourcesChildrenPresenter from javax.inject Providers,
 * one Provider per field. A caller builds the injector with the constructor or create, then hands
 * an existing presenter to injectMembers. Each call asks every Provider for a value through get()
 * again, so whether two presenters share an object depends on how that Provider is scoped. The
 * static inject methods set a single field from a value passed in and leave the Providers alone.
 * Fields are written directly, so the presenter's fields must be visible within this package.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.welmelio.peripage.mvp.model.entity.ResourcesEntity;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import com.welmelio.peripage.mvp.ui.adapter.wrong.ResourcesAdapter;

import javax.inject.Provider;

import java.util.ArrayList;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

public final class ResourcesChildrenPresenter_MembersInjector
    implements MembersInjector<ResourcesChildrenPresenter> {
  /**
   * Each Provider is only stored here and is first queried inside injectMembers, so building the
   * injector resolves nothing; a null Provider fails only when injectMembers reaches it.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<ResourcesAdapter> mAdapterProvider;

  private final Provider<ArrayList<ResourcesEntity>> mListProvider;

  private final Provider<CommonFragmentPresenter> mCommonPresenterProvider;

  public ResourcesChildrenPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<ResourcesAdapter> mAdapterProvider,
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

  /**
   * Same as calling the constructor, but typed as the MembersInjector interface so callers see
   * only injectMembers.
   */
  public static MembersInjector<ResourcesChildrenPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<ResourcesAdapter> mAdapterProvider,
      Provider<ArrayList<ResourcesEntity>> mListProvider,
      Provider<CommonFragmentPresenter> mCommonPresenterProvider) {
    return new ResourcesChildrenPresenter_MembersInjector(
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mAdapterProvider,
        mListProvider,
        mCommonPresenterProvider);
  }

  /**
   * Assigns the fields in declaration order, error handler first and common presenter last; if a
   * Provider throws, the earlier fields stay set and the later ones keep their old values. Calling
   * it again overwrites every field with fresh get() results.
   */
  @Override
  public void injectMembers(ResourcesChildrenPresenter instance) {
    instance.mErrorHandler = mErrorHandlerProvider.get();
    instance.mApplication = mApplicationProvider.get();
    instance.mImageLoader = mImageLoaderProvider.get();
    instance.mAppManager = mAppManagerProvider.get();
    instance.mAdapter = mAdapterProvider.get();
    // The list object is assigned as returned by mListProvider, not copied, so any sharing of it
    // follows from that Provider.
    instance.mList = mListProvider.get();
    instance.mCommonPresenter = mCommonPresenterProvider.get();
  }

  /**
   * Each static setter writes one field with exactly the value given, bypassing the Providers; a
   * null argument is stored as is.
   */
  public static void injectMErrorHandler(
      ResourcesChildrenPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(
      ResourcesChildrenPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(
      ResourcesChildrenPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(
      ResourcesChildrenPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMAdapter(
      ResourcesChildrenPresenter instance, ResourcesAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectMList(
      ResourcesChildrenPresenter instance, ArrayList<ResourcesEntity> mList) {
    instance.mList = mList;
  }

  public static void injectMCommonPresenter(
      ResourcesChildrenPresenter instance, CommonFragmentPresenter mCommonPresenter) {
    instance.mCommonPresenter = mCommonPresenter;
  }
}
