/*
 * Dagger factory for NotesPresenter. get() constructs the presenter with the model and loading
 * view, then uses NotesPresenter_MembersInjector to set the error handler, application, image
 * loader, app manager, NotesAdapter and draft list. Each get() queries every provider again, so
 * whether two presenters share one adapter or list depends on how those providers are scoped.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.welmelio.peripage.mvp.model.entity.DraftDataEntity;
import com.welmelio.peripage.mvp.ui.adapter.wrong.NotesAdapter;

import contract.INotesModel;
import contract.LoadingView;

import dagger.internal.Factory;

import com.jess.arms.integration.AppManager;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

import java.util.List;

public final class NotesPresenter_Factory implements Factory<NotesPresenter> {
  private final Provider<INotesModel> modelProvider;

  private final Provider<LoadingView> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * The adapter and list providers are what make getNotesData usable, since it clears mList and
   * calls setList on mAdapter.
   */
  private final Provider<NotesAdapter> mAdapterProvider;

  private final Provider<List<DraftDataEntity>> mListProvider;

  public NotesPresenter_Factory(Provider<INotesModel> modelProvider,
      Provider<LoadingView> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider, Provider<NotesAdapter> mAdapterProvider,
      Provider<List<DraftDataEntity>> mListProvider) {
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
  public NotesPresenter get() {
    // Construction first, then the six field injections in a fixed order, so every field is set
    // before the presenter is returned.
    NotesPresenter instance = new NotesPresenter(modelProvider.get(), rootViewProvider.get());
    NotesPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    NotesPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    NotesPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    NotesPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    NotesPresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    NotesPresenter_MembersInjector.injectMList(instance, mListProvider.get());
    return instance;
  }

  public static NotesPresenter_Factory create(Provider<INotesModel> modelProvider,
      Provider<LoadingView> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider, Provider<NotesAdapter> mAdapterProvider,
      Provider<List<DraftDataEntity>> mListProvider) {
    // Only stores the eight providers; nothing is fetched until get() is called.
    return new NotesPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mAdapterProvider, mListProvider);
  }

  /**
   * Skips field injection, so mAdapter and mList stay null and getNotesData would throw a
   * NullPointerException until they are injected separately.
   */
  public static NotesPresenter newInstance(INotesModel model, LoadingView rootView) {
    return new NotesPresenter(model, rootView);
  }
}
