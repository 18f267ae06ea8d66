package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import dagger.internal.Factory;

import id.a_2;

import l8.c_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import o8.d_2;

import contract.DataModel;
import contract.FileListView;

/**
 * Builds an injected EditorAddEmojiShowPresenter. Each get() queries every provider again.
 */
public final class EditorAddEmojiShowPresenter_Factory implements Factory<EditorAddEmojiShowPresenter> {
    private final a_2 modelProvider;
    private final a_2 rootViewProvider;
    private final a_2 mErrorHandlerProvider;

    private final a_2 mApplicationProvider;

    private final a_2 mImageLoaderProvider;

    private final a_2 mAppManagerProvider;
    public EditorAddEmojiShowPresenter_Factory(a_2 modelProvider, a_2 rootViewProvider, a_2 mErrorHandlerProvider, a_2 mApplicationProvider, a_2 mImageLoaderProvider, a_2 mAppManagerProvider) {

        this.modelProvider =modelProvider;
        this.rootViewProvider =rootViewProvider;
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
    }

    @Override
    public EditorAddEmojiShowPresenter get() {
        // Constructs the presenter, then injects its fields. mErrorHandler must be set before
        // getPlpEditorEmoticon runs, because it is passed to the subscriber.
        EditorAddEmojiShowPresenter instance = new EditorAddEmojiShowPresenter((DataModel) modelProvider.get(),(FileListView) rootViewProvider.get());
        // Delegates to the injector's setters, keeping field assignment in one class.
        EditorAddEmojiShowPresenter_MembersInjector.injectMErrorHandler(instance, (RxErrorHandler) mErrorHandlerProvider.get());
        EditorAddEmojiShowPresenter_MembersInjector.injectMApplication(instance, (Application) mApplicationProvider.get());
        EditorAddEmojiShowPresenter_MembersInjector.injectMImageLoader(instance, (c_2) mImageLoaderProvider.get());
        EditorAddEmojiShowPresenter_MembersInjector.injectMAppManager(instance, (d_2) mAppManagerProvider.get());
        return instance;
    }
    public static EditorAddEmojiShowPresenter_Factory create(a_2 modelProvider,
                                                             a_2 rootViewProvider,
                                                             a_2 mErrorHandlerProvider,
                                                             a_2 mApplicationProvider,
                                                             a_2 mImageLoaderProvider,
                                                             a_2 mAppManagerProvider) {
        return new EditorAddEmojiShowPresenter_Factory(modelProvider,rootViewProvider,
                mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
    }

    /**
     * Gives an uninjected presenter. Calling getPlpEditorEmoticon on it passes a null error
     * handler.
     */
    public static EditorAddEmojiShowPresenter newInstance(DataModel model, FileListView view) {
        return new EditorAddEmojiShowPresenter(model, view);
    }
}
