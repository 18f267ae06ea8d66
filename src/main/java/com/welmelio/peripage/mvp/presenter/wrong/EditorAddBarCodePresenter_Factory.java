/*
 * Produces a fully wired EditorAddBarCodePresenter on each get() call. The model and view
 * providers supply the constructor arguments, then the four remaining providers are read and
 * written into the package-private fields through EditorAddBarCodePresenter_MembersInjector's
 * static setters. create wraps the six providers without reading them. newInstance builds a
 * presenter whose error handler, application, image loader and app manager fields stay null.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.EditorAddBarCodeModel;
import contract.EditorAddBarCodeView;

/**
 * The providers are untyped and only cast inside get(), so a misbound provider shows up as
 * ClassCastException on the first get(), not when the factory is created.
 */
public final class EditorAddBarCodePresenter_Factory implements Factory<EditorAddBarCodePresenter> {
    private final Provider modelProvider;
    private final Provider rootViewProvider;
    private final Provider mErrorHandlerProvider;

    private final Provider mApplicationProvider;

    private final Provider mImageLoaderProvider;

    private final Provider mAppManagerProvider;
    public EditorAddBarCodePresenter_Factory(Provider modelProvider, Provider rootViewProvider, Provider mErrorHandlerProvider, Provider mApplicationProvider, Provider mImageLoaderProvider, Provider mAppManagerProvider) {

        this.modelProvider =modelProvider;
        this.rootViewProvider =rootViewProvider;
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
    }

    @Override
    public EditorAddBarCodePresenter get() {
        // The constructor runs before injection, so all four fields are still null while
        // super(model, rootView) executes.
        EditorAddBarCodePresenter instance = new EditorAddBarCodePresenter((EditorAddBarCodeModel) modelProvider.get(),(EditorAddBarCodeView) rootViewProvider.get());
        // Same setters and same order as EditorAddBarCodePresenter_MembersInjector.injectMembers,
        // so both creation paths leave identical field values for identical providers.
        EditorAddBarCodePresenter_MembersInjector.injectMErrorHandler(instance, (RxErrorHandler) mErrorHandlerProvider.get());
        EditorAddBarCodePresenter_MembersInjector.injectMApplication(instance, (Application) mApplicationProvider.get());
        EditorAddBarCodePresenter_MembersInjector.injectMImageLoader(instance, (ImageLoader) mImageLoaderProvider.get());
        EditorAddBarCodePresenter_MembersInjector.injectMAppManager(instance, (AppManager) mAppManagerProvider.get());
        return instance;
    }
    public static EditorAddBarCodePresenter_Factory create(Provider modelProvider, Provider rootViewProvider,
                                                           Provider mErrorHandlerProvider,
                                                           Provider mApplicationProvider,
                                                           Provider mImageLoaderProvider,
                                                           Provider mAppManagerProvider) {
        return new EditorAddBarCodePresenter_Factory(modelProvider,rootViewProvider,
                mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
    }

    /**
     * For callers that set the four fields themselves, for example through the injector's static
     * methods; no provider is consulted.
     */
    public static EditorAddBarCodePresenter newInstance(EditorAddBarCodeModel model, EditorAddBarCodeView view) {
        return new EditorAddBarCodePresenter(model, view);
    }
}
