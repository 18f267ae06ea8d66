/*
 * Produces SearchPresenter instances from eight providers. Two of them, the model and the view,
 * feed the constructor. The other six supply values written into package-private fields once the
 * object exists. Each get() asks every provider again. Besides the four app-wide objects, this
 * factory also supplies an adapter and a list, which are set last.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.welmelio.peripage.mvp.ui.adapter.wrong.SearchAdapter;

import contract.ISearchModel;
import contract.SearchResultView;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger factory: builds SearchPresenter from its model and view, then sets the injected fields.
 */
public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
  private final Provider<? extends ISearchModel> modelProvider;

  private final Provider<? extends SearchResultView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Supplies the SearchAdapter that get() writes into mAdapter.
   */
  private final Provider<SearchAdapter> mAdapterProvider;

  /**
   * Declared as a raw List provider, but get() casts its value to java.util.ArrayList. The
   * provider therefore has to return an ArrayList, or get() throws a ClassCastException.
   */
  private final Provider<List> mListProvider;

  public SearchPresenter_Factory(
      Provider<? extends ISearchModel> modelProvider,
      Provider<? extends SearchResultView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<SearchAdapter> mAdapterProvider,
      Provider<List> mListProvider) {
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
  public SearchPresenter get() {
    // The constructor arguments come first. The fields are then set in the order error handler,
    // application, image loader, app manager, adapter, list.
    SearchPresenter instance = new SearchPresenter(modelProvider.get(), rootViewProvider.get());
    instance.mErrorHandler = mErrorHandlerProvider.get();
    instance.mApplication = mApplicationProvider.get();
    instance.mImageLoader = mImageLoaderProvider.get();
    instance.mAppManager = mAppManagerProvider.get();
    instance.mAdapter = mAdapterProvider.get();
    // Example: a value from new ArrayList<>() passes this cast, while a LinkedList or the result
    // of List.of fails here with a ClassCastException.
    instance.mList = (java.util.ArrayList) mListProvider.get();
    return instance;
  }

  /**
   * The parameters mirror the constructor exactly, including the raw Provider<List> for the list.
   */
  public static SearchPresenter_Factory create(
      Provider<? extends ISearchModel> modelProvider,
      Provider<? extends SearchResultView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<SearchAdapter> mAdapterProvider,
      Provider<List> mListProvider) {
    return new SearchPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mAdapterProvider, mListProvider);
  }
}
