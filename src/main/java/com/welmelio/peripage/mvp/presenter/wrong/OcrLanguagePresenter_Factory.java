package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.welmelio.peripage.mvp.ui.adapter.wrong.OcrLanguageAdapter;

import dagger.internal.Factory;

import id.a_2;

import java.util.List;

import l8.c_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import o8.d_2;

import contract.OcrLanguageModel;
import contract.CommonPresenterView;

/**
 * Builds OcrLanguagePresenter from eight providers. The model and view go to the constructor and
 * the other six are set as fields afterwards.
 */
public final class OcrLanguagePresenter_Factory implements Factory<OcrLanguagePresenter> {
    private final a_2 modelProvider;
    private final a_2 rootViewProvider;
    private final a_2 mErrorHandlerProvider;
    private final a_2 mApplicationProvider;
    private final a_2 mImageLoaderProvider;
    private final a_2 mAppManagerProvider;
    private final a_2 mAdapterProvider;
    private final a_2 mListProvider;

    public OcrLanguagePresenter_Factory(a_2 modelProvider, a_2 rootViewProvider,
                                 a_2 mErrorHandlerProvider, a_2 mApplicationProvider,
                                 a_2 mImageLoaderProvider, a_2 mAppManagerProvider,
                                 a_2 mAdapterProvider, a_2 mListProvider) {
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
        // Each provider result is cast to the type its field needs. A provider that yields the
        // wrong type fails here with a ClassCastException.
        OcrLanguagePresenter instance = new OcrLanguagePresenter((OcrLanguageModel) modelProvider.get(), (CommonPresenterView) rootViewProvider.get());
        OcrLanguagePresenter_MembersInjector.injectMErrorHandler(instance, (RxErrorHandler) mErrorHandlerProvider.get());
        OcrLanguagePresenter_MembersInjector.injectMApplication(instance, (Application) mApplicationProvider.get());
        OcrLanguagePresenter_MembersInjector.injectMImageLoader(instance, (c_2) mImageLoaderProvider.get());
        OcrLanguagePresenter_MembersInjector.injectMAppManager(instance, (d_2) mAppManagerProvider.get());
        OcrLanguagePresenter_MembersInjector.injectMAdapter(instance, (OcrLanguageAdapter) mAdapterProvider.get());
        // The raw List cast means the element type is not checked at this point.
        OcrLanguagePresenter_MembersInjector.injectMList(instance, (List) mListProvider.get());
        return instance;
    }

    /**
     * The arguments must keep this order, because each one is stored in the same-named slot.
     */
    public static OcrLanguagePresenter_Factory create(a_2 modelProvider,
                                               a_2 rootViewProvider,
                                               a_2 mErrorHandlerProvider,
                                               a_2 mApplicationProvider,
                                               a_2 mImageLoaderProvider,
                                               a_2 mAppManagerProvider,
                                               a_2 mAdapterProvider,
                                               a_2 mListProvider) {
        return new OcrLanguagePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider,
                mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mAdapterProvider, mListProvider);
    }

    /**
     * Builds without field injection, so all six injected fields stay null until they are set.
     */
    public static OcrLanguagePresenter newInstance(OcrLanguageModel model, CommonPresenterView rootView) {
        return new OcrLanguagePresenter(model, rootView);
    }
}
