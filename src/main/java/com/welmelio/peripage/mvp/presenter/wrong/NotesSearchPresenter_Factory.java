/*
 * Builds a fully wired NotesSearchPresenter. get() first calls the constructor with the model and
 * view taken from their providers. It then assigns the error handler, Application, image loader,
 * AppManager, adapter and draft list, in that order, through the static setters of
 * NotesSearchPresenter_MembersInjector. Every call to get() pulls from all eight providers and
 * returns a new presenter object. newInstance skips the field step and leaves those six fields
 * null.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.welmelio.peripage.mvp.model.entity.DraftDataEntity;
import com.welmelio.peripage.mvp.ui.adapter.wrong.NotesSearchAdapter;

import contract.NotesSearchModel;
import contract.NotesSearchView;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

import java.util.List;

public final class NotesSearchPresenter_Factory implements Factory<NotesSearchPresenter> {
	/**
	 * These two providers feed the constructor arguments; the remaining six feed field assignment
	 * after construction.
	 */
	private final Provider<NotesSearchModel> modelProvider;
	private final Provider<NotesSearchView> rootViewProvider;
	private final Provider<RxErrorHandler> mErrorHandlerProvider;
	private final Provider<Application> mApplicationProvider;
	private final Provider<ImageLoader> mImageLoaderProvider;
	private final Provider<AppManager> mAppManagerProvider;
	private final Provider<NotesSearchAdapter> mAdapterProvider;
	private final Provider<List<DraftDataEntity>> mListProvider;
	
	public NotesSearchPresenter_Factory(Provider<NotesSearchModel> modelProvider, Provider<NotesSearchView> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider, Provider<NotesSearchAdapter> mAdapterProvider, Provider<List<DraftDataEntity>> mListProvider) {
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
	public NotesSearchPresenter get() {
		// The constructor must run first because the setters write into the instance it returns.
		// onDestroy later sets four of these fields back to null, leaving the adapter and the list
		// as assigned.
		NotesSearchPresenter instance = new NotesSearchPresenter(modelProvider.get(), rootViewProvider.get());
		NotesSearchPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
		NotesSearchPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
		NotesSearchPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
		NotesSearchPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
		NotesSearchPresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
		NotesSearchPresenter_MembersInjector.injectMList(instance, mListProvider.get());
		return instance;
	}
	
	public static NotesSearchPresenter_Factory create(Provider<NotesSearchModel> modelProvider, Provider<NotesSearchView> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider, Provider<NotesSearchAdapter> mAdapterProvider, Provider<List<DraftDataEntity>> mListProvider) {
		return new NotesSearchPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mAdapterProvider, mListProvider);
	}
	
	/**
	 * Callers of this method must assign mAdapter and mList themselves before calling doSearch or
	 * clearSearchContent, because both methods dereference those two fields.
	 */
	public static NotesSearchPresenter newInstance(NotesSearchModel model, NotesSearchView rootView) {
		return new NotesSearchPresenter(model, rootView);
	}
}
