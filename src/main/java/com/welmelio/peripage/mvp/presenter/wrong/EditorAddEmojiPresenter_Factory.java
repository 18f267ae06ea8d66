/*
 * Creates one wired EditorAddEmojiPresenter per get(). The model and view providers feed the
 * constructor, then the error handler, application, image loader and app manager providers are
 * read and assigned through EditorAddEmojiPresenter_MembersInjector's static setters. create just
 * stores the six providers; newInstance runs the constructor only, leaving those four fields null.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.EditorAddEmojiModel;
import contract.EditorAddEmojiView;

/**
 * All providers are raw and cast on use, so a provider of the wrong type fails with
 * ClassCastException inside get(), never at construction.
 */
public final class EditorAddEmojiPresenter_Factory implements Factory<EditorAddEmojiPresenter> {
    private final Provider modelProvider;
    private final Provider rootViewProvider;
    private final Provider mErrorHandlerProvider;

    private final Provider mApplicationProvider;

    private final Provider mImageLoaderProvider;

    private final Provider mAppManagerProvider;
    public EditorAddEmojiPresenter_Factory(Provider modelProvider, Provider rootViewProvider, Provider mErrorHandlerProvider, Provider mApplicationProvider, Provider mImageLoaderProvider, Provider mAppManagerProvider) {

        this.modelProvider =modelProvider;
        this.rootViewProvider =rootViewProvider;
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
    }

    @Override
    public EditorAddEmojiPresenter get() {
        // The presenter must exist before its fields can be assigned, so the constructor never
        // sees the injected values.
        EditorAddEmojiPresenter instance = new EditorAddEmojiPresenter((EditorAddEmojiModel) modelProvider.get(),(EditorAddEmojiView) rootViewProvider.get());
        // Every get() asks each provider again; whether two presenters share an error handler or
        // app manager depends on how those providers are bound.
        EditorAddEmojiPresenter_MembersInjector.injectMErrorHandler(instance, (RxErrorHandler) mErrorHandlerProvider.get());
        EditorAddEmojiPresenter_MembersInjector.injectMApplication(instance, (Application) mApplicationProvider.get());
        EditorAddEmojiPresenter_MembersInjector.injectMImageLoader(instance, (ImageLoader) mImageLoaderProvider.get());
        EditorAddEmojiPresenter_MembersInjector.injectMAppManager(instance, (AppManager) mAppManagerProvider.get());
        return instance;
    }
    public static EditorAddEmojiPresenter_Factory create(Provider modelProvider, Provider rootViewProvider,
                                                         Provider mErrorHandlerProvider,
                                                         Provider mApplicationProvider,
                                                         Provider mImageLoaderProvider,
                                                         Provider mAppManagerProvider) {
        return new EditorAddEmojiPresenter_Factory(modelProvider,rootViewProvider,
                mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
    }

    /**
     * Skips every provider; a caller using this must assign the four fields itself if the
     * presenter needs them.
     */
    public static EditorAddEmojiPresenter newInstance(EditorAddEmojiModel model, EditorAddEmojiView view) {
        return new EditorAddEmojiPresenter(model, view);
    }
}
