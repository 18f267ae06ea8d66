package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.welmelio.peripage.mvp.model.entity.LanguageEntity;
import com.welmelio.peripage.mvp.ui.adapter.wrong.OcrLanguageAdapter;

import id.a_2;

import java.util.List;

import l8.c_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import o8.d_2;

import tc.b_2;

/**
 * Sets the six injected fields of an existing OcrLanguagePresenter, in the same order the factory
 * uses.
 */
public final class OcrLanguagePresenter_MembersInjector implements b_2 {
    private final a_2 mErrorHandlerProvider;
    private final a_2 mApplicationProvider;
    private final a_2 mImageLoaderProvider;
    private final a_2 mAppManagerProvider;
    private final a_2 mAdapterProvider;
    private final a_2 mListProvider;

    public OcrLanguagePresenter_MembersInjector(a_2 mErrorHandlerProvider,
                                         a_2 mApplicationProvider, a_2 mImageLoaderProvider,
                                         a_2 mAppManagerProvider, a_2 mAdapterProvider,
                                         a_2 mListProvider) {
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
        this.mAdapterProvider = mAdapterProvider;
        this.mListProvider = mListProvider;
    }

    @Override
    public void injectMembers(Object instance) {
        // Any object that is not an OcrLanguagePresenter throws a ClassCastException here.
        injectMembers((OcrLanguagePresenter) instance);
    }

    public void injectMembers(OcrLanguagePresenter instance) {
        injectMErrorHandler(instance, (RxErrorHandler) mErrorHandlerProvider.get());
        injectMApplication(instance, (Application) mApplicationProvider.get());
        injectMImageLoader(instance, (c_2) mImageLoaderProvider.get());
        injectMAppManager(instance, (d_2) mAppManagerProvider.get());
        injectMAdapter(instance, (OcrLanguageAdapter) mAdapterProvider.get());
        // mList receives the provider's list instance itself. The presenter later clears and
        // refills it.
        injectMList(instance, (List) mListProvider.get());
    }

    /**
     * Provider order must match the constructor: error handler, application, image loader, app
     * manager, adapter, list.
     */
    public static b_2 create(a_2 mErrorHandlerProvider,
                                                        a_2 mApplicationProvider,
                                                        a_2 mImageLoaderProvider,
                                                        a_2 mAppManagerProvider,
                                                        a_2 mAdapterProvider,
                                                        a_2 mListProvider) {
        return new OcrLanguagePresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider,
                mImageLoaderProvider, mAppManagerProvider, mAdapterProvider, mListProvider);
    }

    public static void injectMErrorHandler(OcrLanguagePresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }

    public static void injectMApplication(OcrLanguagePresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    public static void injectMImageLoader(OcrLanguagePresenter instance, c_2 mImageLoader) {
        instance.mImageLoader = mImageLoader;
    }

    public static void injectMAppManager(OcrLanguagePresenter instance, d_2 mAppManager) {
        instance.mAppManager = mAppManager;
    }

    public static void injectMAdapter(OcrLanguagePresenter instance, OcrLanguageAdapter mAdapter) {
        instance.mAdapter = mAdapter;
    }

    /**
     * No copy is made here, so the presenter and the provider share the same list.
     */
    public static void injectMList(OcrLanguagePresenter instance, List<LanguageEntity> mList) {
        instance.mList = mList;
    }
}
