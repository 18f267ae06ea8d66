/*
 * Sets the six non-constructor fields of an existing OcrLanguagePresenter from providers.
 * injectMembers reads each provider once and passes the value to a static setter that writes one
 * package-access field. The factory calls the same static setters directly, so construction and
 * later injection fill the fields the same way. The Object overload casts its argument, so
 * anything other than an OcrLanguagePresenter fails with ClassCastException.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.welmelio.peripage.mvp.model.entity.LanguageEntity;
import com.welmelio.peripage.mvp.ui.adapter.wrong.OcrLanguageAdapter;

import javax.inject.Provider;

import java.util.List;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

/**
 * This implements the raw MembersInjector, which is why the Object overload below exists.
 */
public final class OcrLanguagePresenter_MembersInjector implements MembersInjector {
    private final Provider mErrorHandlerProvider;
    private final Provider mApplicationProvider;
    private final Provider mImageLoaderProvider;
    private final Provider mAppManagerProvider;
    private final Provider mAdapterProvider;
    private final Provider mListProvider;

    public OcrLanguagePresenter_MembersInjector(Provider mErrorHandlerProvider,
                                         Provider mApplicationProvider, Provider mImageLoaderProvider,
                                         Provider mAppManagerProvider, Provider mAdapterProvider,
                                         Provider mListProvider) {
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
        this.mAdapterProvider = mAdapterProvider;
        this.mListProvider = mListProvider;
    }

    /**
     * This is the entry point of the raw interface, and it forwards to the typed overload.
     */
    @Override
    public void injectMembers(Object instance) {
        injectMembers((OcrLanguagePresenter) instance);
    }

    /**
     * A provider that creates a new value on each get() gives every injected presenter its own
     * instance. A provider that caches shares one instance across presenters.
     */
    public void injectMembers(OcrLanguagePresenter instance) {
        injectMErrorHandler(instance, (RxErrorHandler) mErrorHandlerProvider.get());
        injectMApplication(instance, (Application) mApplicationProvider.get());
        injectMImageLoader(instance, (ImageLoader) mImageLoaderProvider.get());
        injectMAppManager(instance, (AppManager) mAppManagerProvider.get());
        injectMAdapter(instance, (OcrLanguageAdapter) mAdapterProvider.get());
        injectMList(instance, (List) mListProvider.get());
    }

    /**
     * Returns the raw interface type. The arguments go to the constructor unchanged, so their
     * order must match.
     */
    public static MembersInjector create(Provider mErrorHandlerProvider,
                                                        Provider mApplicationProvider,
                                                        Provider mImageLoaderProvider,
                                                        Provider mAppManagerProvider,
                                                        Provider mAdapterProvider,
                                                        Provider mListProvider) {
        return new OcrLanguagePresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider,
                mImageLoaderProvider, mAppManagerProvider, mAdapterProvider, mListProvider);
    }

    /**
     * This is a plain assignment, so a null from the provider is stored as is.
     */
    public static void injectMErrorHandler(OcrLanguagePresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }

    public static void injectMApplication(OcrLanguagePresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    public static void injectMImageLoader(OcrLanguagePresenter instance, ImageLoader mImageLoader) {
        instance.mImageLoader = mImageLoader;
    }

    public static void injectMAppManager(OcrLanguagePresenter instance, AppManager mAppManager) {
        instance.mAppManager = mAppManager;
    }

    public static void injectMAdapter(OcrLanguagePresenter instance, OcrLanguageAdapter mAdapter) {
        instance.mAdapter = mAdapter;
    }

    /**
     * Stores the reference itself, so the presenter and whoever supplied the list work on the same
     * list.
     */
    public static void injectMList(OcrLanguagePresenter instance, List<LanguageEntity> mList) {
        instance.mList = mList;
    }
}
