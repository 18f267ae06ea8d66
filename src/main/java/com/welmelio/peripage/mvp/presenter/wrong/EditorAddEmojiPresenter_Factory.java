package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import dagger.internal.Factory;

import id.a_2;

import l8.c_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import o8.d_2;

import contract.EditorAddEmojiModel;
import contract.ImportView;

/**
 * Builds an injected EditorAddEmojiPresenter. Each get() asks every provider again.
 */
public final class EditorAddEmojiPresenter_Factory implements Factory<EditorAddEmojiPresenter> {
    private final a_2 modelProvider;
    private final a_2 rootViewProvider;
    private final a_2 mErrorHandlerProvider;

    private final a_2 mApplicationProvider;

    private final a_2 mImageLoaderProvider;

    private final a_2 mAppManagerProvider;
    public EditorAddEmojiPresenter_Factory(a_2 modelProvider, a_2 rootViewProvider, a_2 mErrorHandlerProvider, a_2 mApplicationProvider, a_2 mImageLoaderProvider, a_2 mAppManagerProvider) {

        this.modelProvider =modelProvider;
        this.rootViewProvider =rootViewProvider;
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
    }

    @Override
    public EditorAddEmojiPresenter get() {
        // The constructor takes the model and view, then the fields are injected, so they are null
        // during construction.
        EditorAddEmojiPresenter instance = new EditorAddEmojiPresenter((EditorAddEmojiModel) modelProvider.get(),(ImportView) rootViewProvider.get());
        // Delegates to the injector's setters, keeping field assignment in a single class.
        EditorAddEmojiPresenter_MembersInjector.injectMErrorHandler(instance, (RxErrorHandler) mErrorHandlerProvider.get());
        EditorAddEmojiPresenter_MembersInjector.injectMApplication(instance, (Application) mApplicationProvider.get());
        EditorAddEmojiPresenter_MembersInjector.injectMImageLoader(instance, (c_2) mImageLoaderProvider.get());
        EditorAddEmojiPresenter_MembersInjector.injectMAppManager(instance, (d_2) mAppManagerProvider.get());
        return instance;
    }
    public static EditorAddEmojiPresenter_Factory create(a_2 modelProvider, a_2 rootViewProvider,
                                                         a_2 mErrorHandlerProvider,
                                                         a_2 mApplicationProvider,
                                                         a_2 mImageLoaderProvider,
                                                         a_2 mAppManagerProvider) {
        return new EditorAddEmojiPresenter_Factory(modelProvider,rootViewProvider,
                mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
    }

    /**
     * Gives an uninjected presenter whose four fields stay null until injectMembers runs.
     */
    public static EditorAddEmojiPresenter newInstance(EditorAddEmojiModel model, ImportView view) {
        return new EditorAddEmojiPresenter(model, view);
    }
}
