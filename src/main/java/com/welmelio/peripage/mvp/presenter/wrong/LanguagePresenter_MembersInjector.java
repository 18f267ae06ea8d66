/*
 * Assigns the injected fields of an already constructed LanguagePresenter. It keeps one Provider
 * per field. injectMembers asks each provider once and hands the value to the matching static
 * setter, which writes straight into the package-private field. LanguagePresenter_Factory calls
 * the same static setters directly, so both paths set the same six fields in the same order.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.welmelio.peripage.mvp.model.entity.LanguageEntity;
import com.welmelio.peripage.mvp.ui.adapter.wrong.LanguageAdapter;

import javax.inject.Provider;

import java.util.List;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

public final class LanguagePresenter_MembersInjector implements MembersInjector<LanguagePresenter> {
    /**
     * Only the six fields are covered; the model and view arrive through the presenter's
     * constructor and are not handled here.
     */
    private final Provider<RxErrorHandler> mErrorHandlerProvider;

    private final Provider<Application> mApplicationProvider;

    private final Provider<ImageLoader> mImageLoaderProvider;

    private final Provider<AppManager> mAppManagerProvider;

    private final Provider<LanguageAdapter> mAdapterProvider;

    private final Provider<List<LanguageEntity>> mListProvider;

    public LanguagePresenter_MembersInjector(
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider,
            Provider<AppManager> mAppManagerProvider,
            Provider<LanguageAdapter> mAdapterProvider,
            Provider<List<LanguageEntity>> mListProvider) {
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
        this.mAdapterProvider = mAdapterProvider;
        this.mListProvider = mListProvider;
    }

    /**
     * Returns a new injector over the given providers; nothing is resolved until injectMembers
     * runs.
     */
    public static MembersInjector<LanguagePresenter> create(
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider,
            Provider<AppManager> mAppManagerProvider,
            Provider<LanguageAdapter> mAdapterProvider,
            Provider<List<LanguageEntity>> mListProvider) {
        return new LanguagePresenter_MembersInjector(
                mErrorHandlerProvider,
                mApplicationProvider,
                mImageLoaderProvider,
                mAppManagerProvider,
                mAdapterProvider,
                mListProvider);
    }

    @Override
    public void injectMembers(LanguagePresenter instance) {
        injectMErrorHandler(instance, mErrorHandlerProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
        injectMImageLoader(instance, mImageLoaderProvider.get());
        injectMAppManager(instance, mAppManagerProvider.get());
        injectMAdapter(instance, mAdapterProvider.get());
        injectMList(instance, mListProvider.get());
    }

    /**
     * Assigns the handler as given, with no null check.
     */
    public static void injectMErrorHandler(LanguagePresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }

    public static void injectMApplication(LanguagePresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    public static void injectMImageLoader(LanguagePresenter instance, ImageLoader mImageLoader) {
        instance.mImageLoader = mImageLoader;
    }

    public static void injectMAppManager(LanguagePresenter instance, AppManager mAppManager) {
        instance.mAppManager = mAppManager;
    }

    /**
     * The presenter calls setSelectedPosition on whatever adapter is set here.
     */
    public static void injectMAdapter(LanguagePresenter instance, LanguageAdapter mAdapter) {
        instance.mAdapter = mAdapter;
    }

    /**
     * The list is stored by reference, and onNext later clears and refills this same object.
     */
    public static void injectMList(LanguagePresenter instance, List<LanguageEntity> mList) {
        instance.mList = mList;
    }
}
