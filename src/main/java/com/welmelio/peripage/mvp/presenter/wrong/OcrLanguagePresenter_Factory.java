/*
 * Builds OcrLanguagePresenter instances for Dagger. get() constructs the presenter from the model
 * and root view providers, then fills its six remaining fields through the static setters of
 * OcrLanguagePresenter_MembersInjector. Each call to get() reads every provider once and returns a
 * new presenter, so any sharing depends on the providers passed in. The providers are raw, so each
 * value is cast, and a provider of the wrong type fails with ClassCastException only when get()
 * runs.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.welmelio.peripage.mvp.ui.adapter.wrong.OcrLanguageAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import java.util.List;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.OcrLanguageModel;
import contract.CommonPresenterView;

public final class OcrLanguagePresenter_Factory implements Factory<OcrLanguagePresenter> {
    /**
     * These raw providers are held for the factory's lifetime and read again on every get().
     */
    private final Provider modelProvider;
    private final Provider rootViewProvider;
    private final Provider mErrorHandlerProvider;
    private final Provider mApplicationProvider;
    private final Provider mImageLoaderProvider;
    private final Provider mAppManagerProvider;
    private final Provider mAdapterProvider;
    private final Provider mListProvider;

    public OcrLanguagePresenter_Factory(Provider modelProvider, Provider rootViewProvider,
                                 Provider mErrorHandlerProvider, Provider mApplicationProvider,
                                 Provider mImageLoaderProvider, Provider mAppManagerProvider,
                                 Provider mAdapterProvider, Provider mListProvider) {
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
    public OcrLanguagePresenter get() {
        // Construction comes first because the setters need an instance. After that the order of
        // injection does not matter, since each setter assigns one field.
        OcrLanguagePresenter instance = new OcrLanguagePresenter((OcrLanguageModel) modelProvider.get(), (CommonPresenterView) rootViewProvider.get());
        OcrLanguagePresenter_MembersInjector.injectMErrorHandler(instance, (RxErrorHandler) mErrorHandlerProvider.get());
        OcrLanguagePresenter_MembersInjector.injectMApplication(instance, (Application) mApplicationProvider.get());
        OcrLanguagePresenter_MembersInjector.injectMImageLoader(instance, (ImageLoader) mImageLoaderProvider.get());
        OcrLanguagePresenter_MembersInjector.injectMAppManager(instance, (AppManager) mAppManagerProvider.get());
        OcrLanguagePresenter_MembersInjector.injectMAdapter(instance, (OcrLanguageAdapter) mAdapterProvider.get());
        // This is an unchecked cast to a raw List. The presenter later clears and fills it, so the
        // provider must return a mutable list, or clear() will throw.
        OcrLanguagePresenter_MembersInjector.injectMList(instance, (List) mListProvider.get());
        return instance;
    }

    /**
     * Forwards to the constructor with the same argument order. All eight parameters share the raw
     * Provider type, so a swapped argument shows up only as a cast failure in get().
     */
    public static OcrLanguagePresenter_Factory create(Provider modelProvider,
                                               Provider rootViewProvider,
                                               Provider mErrorHandlerProvider,
                                               Provider mApplicationProvider,
                                               Provider mImageLoaderProvider,
                                               Provider mAppManagerProvider,
                                               Provider mAdapterProvider,
                                               Provider mListProvider) {
        return new OcrLanguagePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider,
                mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mAdapterProvider, mListProvider);
    }

    /**
     * Skips field injection, leaving mErrorHandler, mAdapter and mList null until something
     * injects them. getLanguageList needs all three.
     */
    public static OcrLanguagePresenter newInstance(OcrLanguageModel model, CommonPresenterView rootView) {
        return new OcrLanguagePresenter(model, rootView);
    }
}
