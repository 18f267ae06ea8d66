package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import id.a_2;

import l8.c_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import o8.d_2;

import tc.b_2;

/**
 * Sets the four injected fields on an existing EditorAddEmojiPresenter.
 */
public final class EditorAddEmojiPresenter_MembersInjector implements b_2 {
    private final a_2 mErrorHandlerProvider;
    private final a_2 mApplicationProvider;
    private final a_2 mImageLoaderProvider;
    private final a_2 mAppManagerProvider;

    public EditorAddEmojiPresenter_MembersInjector(a_2 mErrorHandlerProvider, a_2 mApplicationProvider, a_2 mImageLoaderProvider, a_2 mAppManagerProvider) {
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
    }

    public static b_2 create(a_2 mErrorHandlerProvider, a_2 mApplicationProvider, a_2 mImageLoaderProvider, a_2 mAppManagerProvider) {
        return new EditorAddEmojiPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
    }

    /**
     * Casts the untyped argument to EditorAddEmojiPresenter. A wrong type throws
     * ClassCastException.
     */
    public void injectMembers(Object instance) {
        injectMembers((EditorAddEmojiPresenter) instance);
    }

    public void injectMembers(EditorAddEmojiPresenter instance) {
        // Matches the order used by the factory's get().
        injectMErrorHandler(instance, (RxErrorHandler) this.mErrorHandlerProvider.get());
        injectMApplication(instance, (Application) this.mApplicationProvider.get());
        injectMImageLoader(instance, (c_2) this.mImageLoaderProvider.get());
        injectMAppManager(instance, (d_2) this.mAppManagerProvider.get());
    }

    public static void injectMErrorHandler(EditorAddEmojiPresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }

    public static void injectMApplication(EditorAddEmojiPresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    public static void injectMImageLoader(EditorAddEmojiPresenter instance, c_2 mImageLoader) {
        instance.mImageLoader = mImageLoader;
    }

    public static void injectMAppManager(EditorAddEmojiPresenter instance, d_2 mAppManager) {
        instance.mAppManager = mAppManager;
    }
}
