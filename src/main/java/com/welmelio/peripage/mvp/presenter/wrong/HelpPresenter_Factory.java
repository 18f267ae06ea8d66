/*
 * Builds HelpPresenter instances from eight providers. Two of them feed the constructor (model and
 * root view). The other six feed package-visible fields that are assigned afterwards through
 * HelpPresenter_MembersInjector's static setters. create wraps the providers in a factory, get
 * returns a fully populated presenter on each call, and newInstance runs the constructor alone.
 * The field setters run only after the constructor returns, so the presenter's constructor cannot
 * rely on the error handler, application, image loader, app manager, title adapter or title list.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.welmelio.peripage.mvp.ui.adapter.wrong.HelpTitleAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import java.util.List;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.IHelpModel;
import contract.ListClearView;

public final class HelpPresenter_Factory implements Factory<HelpPresenter> {
  /**
   * The providers are only stored here and not read until get runs, so every lookup happens when a
   * presenter is created, not when the factory is built.
   */
  private final Provider<IHelpModel> modelProvider;

  private final Provider<ListClearView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<HelpTitleAdapter> mTitleAdapterProvider;

  private final Provider<List<String>> mTitleListProvider;

  public HelpPresenter_Factory(
      Provider<IHelpModel> modelProvider,
      Provider<ListClearView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<HelpTitleAdapter> mTitleAdapterProvider,
      Provider<List<String>> mTitleListProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mTitleAdapterProvider = mTitleAdapterProvider;
    this.mTitleListProvider = mTitleListProvider;
  }

  @Override
  public HelpPresenter get() {
    // Constructor arguments are resolved first; the six field providers are queried only once the
    // object exists, and each is queried once per get call.
    HelpPresenter instance = new HelpPresenter(modelProvider.get(), rootViewProvider.get());
    // The setters assign in a fixed order: error handler, application, image loader, app manager,
    // title adapter, title list.
    HelpPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HelpPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HelpPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HelpPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    HelpPresenter_MembersInjector.injectMTitleAdapter(instance, mTitleAdapterProvider.get());
    HelpPresenter_MembersInjector.injectMTitleList(instance, mTitleListProvider.get());
    return instance;
  }

  /**
   * Static entry point equivalent to the constructor; it takes the providers in the same order
   * that get consumes them.
   */
  public static HelpPresenter_Factory create(
      Provider<IHelpModel> modelProvider,
      Provider<ListClearView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<HelpTitleAdapter> mTitleAdapterProvider,
      Provider<List<String>> mTitleListProvider) {
    return new HelpPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mTitleAdapterProvider,
        mTitleListProvider);
  }

  /**
   * Sets none of the six injected fields. A caller using this must inject them itself, for example
   * through HelpPresenter_MembersInjector.injectMembers, before the presenter touches them.
   */
  public static HelpPresenter newInstance(IHelpModel model, ListClearView rootView) {
    return new HelpPresenter(model, rootView);
  }
}
