/*
 * Builds an EditorAddEmojiShowPresenter on each get(). The DataModel and view providers supply the
 * constructor, then the other four providers are read and their values set through
 * EditorAddEmojiShowPresenter_MembersInjector's static setters. create stores the six providers
 * without reading any; newInstance calls only the constructor.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.DataModel;
import contract.EditorAddEmojiShowView;

/**
 * The providers are untyped and cast at get() time, so a mismatched binding throws
 * ClassCastException there rather than in create.
 */
public final class EditorAddEmojiShowPresenter_Factory implements Factory<EditorAddEmojiShowPresenter> {
    private final Provider modelProvider;
    private final Provider rootViewProvider;
    private final Provider mErrorHandlerProvider;

    private final Provider mApplicationProvider;

    private final Provider mImageLoaderProvider;

    private final Provider mAppManagerProvider;
    public EditorAddEmojiShowPresenter_Factory(Provider modelProvider, Provider rootViewProvider, Provider mErrorHandlerProvider, Provider mApplicationProvider, Provider mImageLoaderProvider, Provider mAppManagerProvider) {

        this.modelProvider =modelProvider;
        this.rootViewProvider =rootViewProvider;
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
    }

    @Override
    public EditorAddEmojiShowPresenter get() {
        // Injection has to follow construction. mErrorHandler must be set before
        // getPlpEditorEmoticon is called, because that method hands it to ErrorHandleSubscriber.
        EditorAddEmojiShowPresenter instance = new EditorAddEmojiShowPresenter((DataModel) modelProvider.get(),(EditorAddEmojiShowView) rootViewProvider.get());
        // Each provider is consulted again on every get(), so the presenter's handler,
        // application, loader and manager are whatever those bindings return at that moment.
        EditorAddEmojiShowPresenter_MembersInjector.injectMErrorHandler(instance, (RxErrorHandler) mErrorHandlerProvider.get());
        EditorAddEmojiShowPresenter_MembersInjector.injectMApplication(instance, (Application) mApplicationProvider.get());
        EditorAddEmojiShowPresenter_MembersInjector.injectMImageLoader(instance, (ImageLoader) mImageLoaderProvider.get());
        EditorAddEmojiShowPresenter_MembersInjector.injectMAppManager(instance, (AppManager) mAppManagerProvider.get());
        return instance;
    }
    public static EditorAddEmojiShowPresenter_Factory create(Provider modelProvider,
                                                             Provider rootViewProvider,
                                                             Provider mErrorHandlerProvider,
                                                             Provider mApplicationProvider,
                                                             Provider mImageLoaderProvider,
                                                             Provider mAppManagerProvider) {
        return new EditorAddEmojiShowPresenter_Factory(modelProvider,rootViewProvider,
                mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
    }

    /**
     * Returns a presenter with the four framework fields null. getPlpEditorEmoticon depends on
     * mErrorHandler, so a caller must set it first.
     */
    public static EditorAddEmojiShowPresenter newInstance(DataModel model, EditorAddEmojiShowView view) {
        return new EditorAddEmojiShowPresenter(model, view);
    }
}
