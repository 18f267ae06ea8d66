/*
 * Dagger factory that creates ResourcesChildrenPresenter. get() builds the presenter from the
 * model and view providers, then sets its seven @Inject fields through
 * ResourcesChildrenPresenter_MembersInjector. Each call to get() asks every provider for a value
 * again, so whether instances are shared depends on the providers' scopes. create() wraps a set of
 * providers, and newInstance() builds a presenter with the constructor alone.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.welmelio.peripage.mvp.model.entity.ResourcesEntity;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import com.welmelio.peripage.mvp.ui.adapter.wrong.ResourcesAdapter;

import contract.IResourcesChildrenModel;
import contract.ResourcesChildrenView;

import dagger.internal.Factory;

import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import java.util.ArrayList;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds one provider per constructor argument and per injected field, nine in all, and asks none
 * of them for a value until get() is called.
 */
public final class ResourcesChildrenPresenter_Factory implements Factory<ResourcesChildrenPresenter> {
  private final Provider<IResourcesChildrenModel> modelProvider;

  private final Provider<ResourcesChildrenView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<ResourcesAdapter> mAdapterProvider;

  private final Provider<ArrayList<ResourcesEntity>> mListProvider;

  private final Provider<CommonFragmentPresenter> mCommonPresenterProvider;

  /**
   * Only stores the providers, which keeps building the factory cheap; values are fetched later,
   * in get().
   */
  public ResourcesChildrenPresenter_Factory(
      Provider<IResourcesChildrenModel> modelProvider,
      Provider<ResourcesChildrenView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<ResourcesAdapter> mAdapterProvider,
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

  @Override
  public ResourcesChildrenPresenter get() {
    // The constructor must run first, and the fields are set on the finished instance. Each field
    // is set on its own, so the order of the calls below does not matter.
    ResourcesChildrenPresenter instance = new ResourcesChildrenPresenter(modelProvider.get(), rootViewProvider.get());
    ResourcesChildrenPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ResourcesChildrenPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    ResourcesChildrenPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    ResourcesChildrenPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    ResourcesChildrenPresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    ResourcesChildrenPresenter_MembersInjector.injectMList(instance, mListProvider.get());
    ResourcesChildrenPresenter_MembersInjector.injectMCommonPresenter(instance, mCommonPresenterProvider.get());
    return instance;
  }

  /**
   * Static shortcut that takes the same nine providers, in the same order, as the constructor.
   */
  public static ResourcesChildrenPresenter_Factory create(
      Provider<IResourcesChildrenModel> modelProvider,
      Provider<ResourcesChildrenView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<ResourcesAdapter> mAdapterProvider,
      Provider<ArrayList<ResourcesEntity>> mListProvider,
      Provider<CommonFragmentPresenter> mCommonPresenterProvider) {
    return new ResourcesChildrenPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mAdapterProvider, mListProvider, mCommonPresenterProvider);
  }

  public static ResourcesChildrenPresenter newInstance(IResourcesChildrenModel model,
      ResourcesChildrenView rootView) {
    return new ResourcesChildrenPresenter(model, rootView);
  }
}
