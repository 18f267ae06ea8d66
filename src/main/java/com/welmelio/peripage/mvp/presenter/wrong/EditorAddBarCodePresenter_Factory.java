package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import dagger.internal.Factory;

import id.a_2;

import l8.c_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import o8.d_2;

import contract.EditorAddBarCodeModel;
import contract.EditorAddBarCodeView;

/**
 * Builds an injected EditorAddBarCodePresenter. Every get() call queries all six providers again.
 */
public final class EditorAddBarCodePresenter_Factory implements Factory<EditorAddBarCodePresenter> {
    private final a_2 modelProvider;
    private final a_2 rootViewProvider;
    private final a_2 mErrorHandlerProvider;

    private final a_2 mApplicationProvider;

    private final a_2 mImageLoaderProvider;

    private final a_2 mAppManagerProvider;
    public EditorAddBarCodePresenter_Factory(a_2 modelProvider, a_2 rootViewProvider, a_2 mErrorHandlerProvider, a_2 mApplicationProvider, a_2 mImageLoaderProvider, a_2 mAppManagerProvider) {

        this.modelProvider =modelProvider;
        this.rootViewProvider =rootViewProvider;
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
    }

    @Override
    public EditorAddBarCodePresenter get() {
        // Constructor arguments come first, then field injection. The four fields are null during
        // construction.
        EditorAddBarCodePresenter instance = new EditorAddBarCodePresenter((EditorAddBarCodeModel) modelProvider.get(),(EditorAddBarCodeView) rootViewProvider.get());
        // Reuses the members injector's setters so injection logic lives in one class.
        EditorAddBarCodePresenter_MembersInjector.injectMErrorHandler(instance, (RxErrorHandler) mErrorHandlerProvider.get());
        EditorAddBarCodePresenter_MembersInjector.injectMApplication(instance, (Application) mApplicationProvider.get());
        EditorAddBarCodePresenter_MembersInjector.injectMImageLoader(instance, (c_2) mImageLoaderProvider.get());
        EditorAddBarCodePresenter_MembersInjector.injectMAppManager(instance, (d_2) mAppManagerProvider.get());
        return instance;
    }
    public static EditorAddBarCodePresenter_Factory create(a_2 modelProvider, a_2 rootViewProvider,
                                                           a_2 mErrorHandlerProvider,
                                                           a_2 mApplicationProvider,
                                                           a_2 mImageLoaderProvider,
                                                           a_2 mAppManagerProvider) {
        return new EditorAddBarCodePresenter_Factory(modelProvider,rootViewProvider,
                mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
    }

    /**
     * Skips field injection, so mErrorHandler and the other three fields stay null.
     */
    public static EditorAddBarCodePresenter newInstance(EditorAddBarCodeModel model, EditorAddBarCodeView view) {
        return new EditorAddBarCodePresenter(model, view);
    }
}
