/*
 * Fills the four injected fields of an EditorAddEmojiShowPresenter that already exists.
 * injectMembers pulls one value from each provider and hands it to the matching static setter,
 * which writes the presenter's field directly. The providers are raw, untyped Provider values, so
 * each result is cast to the field's type only at the point of use.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

/**
 * Sets the four injected fields on an existing EditorAddEmojiShowPresenter.
 */
public final class EditorAddEmojiShowPresenter_MembersInjector implements MembersInjector {
    /**
     * These are raw providers, so their element types are checked only by the casts in
     * injectMembers. A provider of the wrong type fails there with ClassCastException, not when
     * the injector is built.
     */
    private final Provider mErrorHandlerProvider;
    private final Provider mApplicationProvider;
    private final Provider mImageLoaderProvider;
    private final Provider mAppManagerProvider;

    public EditorAddEmojiShowPresenter_MembersInjector(Provider mErrorHandlerProvider, Provider mApplicationProvider, Provider mImageLoaderProvider, Provider mAppManagerProvider) {
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
    }

    /**
     * The injector is returned typed only as MembersInjector, so callers going through the
     * interface reach the Object overload, which then casts and delegates to the typed one.
     */
    public static MembersInjector create(Provider mErrorHandlerProvider, Provider mApplicationProvider, Provider mImageLoaderProvider, Provider mAppManagerProvider) {
        return new EditorAddEmojiShowPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
    }

    /**
     * Casts the untyped argument to EditorAddEmojiShowPresenter. A wrong type throws
     * ClassCastException.
     */
    public void injectMembers(Object instance) {
        injectMembers((EditorAddEmojiShowPresenter) instance);
    }

    public void injectMembers(EditorAddEmojiShowPresenter instance) {
        // Matches the order used by the factory's get().
        injectMErrorHandler(instance, (RxErrorHandler) this.mErrorHandlerProvider.get());
        injectMApplication(instance, (Application) this.mApplicationProvider.get());
        injectMImageLoader(instance, (ImageLoader) this.mImageLoaderProvider.get());
        injectMAppManager(instance, (AppManager) this.mAppManagerProvider.get());
    }

    /**
     * The static setters can be called one at a time without an injector instance, the same way
     * CheckWifiTypePresenter_Factory uses its own injector's setters right after construction.
     */
    public static void injectMErrorHandler(EditorAddEmojiShowPresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }

    public static void injectMApplication(EditorAddEmojiShowPresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    public static void injectMImageLoader(EditorAddEmojiShowPresenter instance, ImageLoader mImageLoader) {
        instance.mImageLoader = mImageLoader;
    }

    public static void injectMAppManager(EditorAddEmojiShowPresenter instance, AppManager mAppManager) {
        instance.mAppManager = mAppManager;
    }
}
