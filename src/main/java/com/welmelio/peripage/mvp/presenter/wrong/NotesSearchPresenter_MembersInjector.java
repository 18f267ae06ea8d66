/*
 * Assigns the six injectable fields of an existing NotesSearchPresenter: the error handler,
 * Application, image loader, AppManager, NotesSearchAdapter and the DraftDataEntity list.
 * injectMembers resolves each provider once and routes the value through the matching public
 * static setter. NotesSearchPresenter_Factory calls the same setters directly after building a
 * presenter. The fields are package-private in NotesSearchPresenter, so these setters can reach
 * them only because they sit in the same package.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.welmelio.peripage.mvp.model.entity.DraftDataEntity;
import com.welmelio.peripage.mvp.ui.adapter.wrong.NotesSearchAdapter;

import com.jess.arms.integration.AppManager;

import com.jess.arms.http.imageloader.ImageLoader;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

import java.util.List;

public final class NotesSearchPresenter_MembersInjector implements MembersInjector<NotesSearchPresenter> {
	private final Provider<RxErrorHandler> mErrorHandlerProvider;
	private final Provider<Application> mApplicationProvider;
	private final Provider<ImageLoader> mImageLoaderProvider;
	private final Provider<AppManager> mAppManagerProvider;
	private final Provider<NotesSearchAdapter> mAdapterProvider;
	private final Provider<List<DraftDataEntity>> mListProvider;
	
	public NotesSearchPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider, Provider<NotesSearchAdapter> mAdapterProvider, Provider<List<DraftDataEntity>> mListProvider) {
		this.mErrorHandlerProvider = mErrorHandlerProvider;
		this.mApplicationProvider = mApplicationProvider;
		this.mImageLoaderProvider = mImageLoaderProvider;
		this.mAppManagerProvider = mAppManagerProvider;
		this.mAdapterProvider = mAdapterProvider;
		this.mListProvider = mListProvider;
	}
	
	public static MembersInjector<NotesSearchPresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider, Provider<NotesSearchAdapter> mAdapterProvider, Provider<List<DraftDataEntity>> mListProvider) {
		return new NotesSearchPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mAdapterProvider, mListProvider);
	}
	
	@Override
	public void injectMembers(NotesSearchPresenter instance) {
		injectMErrorHandler(instance, mErrorHandlerProvider.get());
		injectMApplication(instance, mApplicationProvider.get());
		injectMImageLoader(instance, mImageLoaderProvider.get());
		injectMAppManager(instance, mAppManagerProvider.get());
		injectMAdapter(instance, mAdapterProvider.get());
		injectMList(instance, mListProvider.get());
	}
	
	public static void injectMErrorHandler(NotesSearchPresenter instance, RxErrorHandler mErrorHandler) {
		instance.mErrorHandler = mErrorHandler;
	}
	
	public static void injectMApplication(NotesSearchPresenter instance, Application mApplication) {
		instance.mApplication = mApplication;
	}
	
	public static void injectMImageLoader(NotesSearchPresenter instance, ImageLoader mImageLoader) {
		instance.mImageLoader = mImageLoader;
	}
	
	public static void injectMAppManager(NotesSearchPresenter instance, AppManager mAppManager) {
		instance.mAppManager = mAppManager;
	}
	
	/**
	 * doSearch calls clearItems, setKeyword and setList on this adapter, and clearSearchContent
	 * calls clearItems, so it must be set before either method runs.
	 */
	public static void injectMAdapter(NotesSearchPresenter instance, NotesSearchAdapter mAdapter) {
		instance.mAdapter = mAdapter;
	}
	
	/**
	 * The presenter clears and refills this exact list object on each search and passes it to the
	 * adapter, so any other code holding the provided list sees the same contents change.
	 */
	public static void injectMList(NotesSearchPresenter instance, List<DraftDataEntity> mList) {
		instance.mList = mList;
	}
}
