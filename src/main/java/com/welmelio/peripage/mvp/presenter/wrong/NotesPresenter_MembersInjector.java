/*
 * Fills six fields of an already constructed NotesPresenter from six Providers: the error handler,
 * Application, image loader, AppManager, NotesAdapter and a DraftDataEntity list. The constructor
 * or create() only stores the providers. injectMembers then calls get() on each provider once and
 * hands the result to the matching public static setter, so other code can assign one field
 * without holding the providers. All assignment happens after the presenter's constructor has
 * returned, so none of these values can be read inside that constructor.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.welmelio.peripage.mvp.model.entity.DraftDataEntity;
import com.welmelio.peripage.mvp.ui.adapter.wrong.NotesAdapter;

import com.jess.arms.integration.AppManager;

import com.jess.arms.http.imageloader.ImageLoader;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

import java.util.List;

public final class NotesPresenter_MembersInjector implements MembersInjector<NotesPresenter> {
	private final Provider<RxErrorHandler> mErrorHandlerProvider;
	private final Provider<Application> mApplicationProvider;
	private final Provider<ImageLoader> mImageLoaderProvider;
	private final Provider<AppManager> mAppManagerProvider;
	private final Provider<NotesAdapter> mAdapterProvider;
	private final Provider<List<DraftDataEntity>> mListProvider;
	
	public NotesPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider, Provider<NotesAdapter> mAdapterProvider, Provider<List<DraftDataEntity>> mListProvider) {
		this.mErrorHandlerProvider = mErrorHandlerProvider;
		this.mApplicationProvider = mApplicationProvider;
		this.mImageLoaderProvider = mImageLoaderProvider;
		this.mAppManagerProvider = mAppManagerProvider;
		this.mAdapterProvider = mAdapterProvider;
		this.mListProvider = mListProvider;
	}
	
	public static MembersInjector<NotesPresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider, Provider<NotesAdapter> mAdapterProvider, Provider<List<DraftDataEntity>> mListProvider) {
		return new NotesPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mAdapterProvider, mListProvider);
	}
	
	@Override
	public void injectMembers(NotesPresenter instance) {
		injectMErrorHandler(instance, mErrorHandlerProvider.get());
		injectMApplication(instance, mApplicationProvider.get());
		injectMImageLoader(instance, mImageLoaderProvider.get());
		injectMAppManager(instance, mAppManagerProvider.get());
		injectMAdapter(instance, mAdapterProvider.get());
		injectMList(instance, mListProvider.get());
	}
	
	public static void injectMErrorHandler(NotesPresenter instance, RxErrorHandler mErrorHandler) {
		instance.mErrorHandler = mErrorHandler;
	}
	
	public static void injectMApplication(NotesPresenter instance, Application mApplication) {
		instance.mApplication = mApplication;
	}
	
	public static void injectMImageLoader(NotesPresenter instance, ImageLoader mImageLoader) {
		instance.mImageLoader = mImageLoader;
	}
	
	public static void injectMAppManager(NotesPresenter instance, AppManager mAppManager) {
		instance.mAppManager = mAppManager;
	}
	
	public static void injectMAdapter(NotesPresenter instance, NotesAdapter mAdapter) {
		instance.mAdapter = mAdapter;
	}
	
	/**
	 * Stores the list reference itself, so whatever the presenter later does to mList happens to
	 * the exact list object the provider returned.
	 */
	public static void injectMList(NotesPresenter instance, List<DraftDataEntity> mList) {
		instance.mList = mList;
	}
}
