/*
 * Assigns the four collaborator fields of an existing length presenter from providers, calling get
 * once on each provider per injectMembers call. The factory reuses the static setters after
 * construction, so both creation paths set the fields identically. The direct field writes depend
 * on the presenter's fields being package-private in this same package.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

public final class EditorLengthPresenter_MembersInjector implements MembersInjector {
    private final Provider mErrorHandlerProvider;
    private final Provider mApplicationProvider;
    private final Provider mImageLoaderProvider;
    private final Provider mAppManagerProvider;

    public EditorLengthPresenter_MembersInjector(Provider mErrorHandlerProvider, Provider mApplicationProvider, Provider mImageLoaderProvider, Provider mAppManagerProvider) {
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
    }

    /**
     * This overload serves the untyped MembersInjector interface. It casts the argument, so any
     * other type throws a ClassCastException.
     */
    public void injectMembers(Object instance) {
        injectMembers((EditorLengthPresenter) instance);
    }

    public void injectMembers(EditorLengthPresenter instance) {
        // Same order as the factory: error handler, application, image loader, app manager. A null
        // from a provider is stored as is.
        injectMErrorHandler(instance, (RxErrorHandler) this.mErrorHandlerProvider.get());
        injectMApplication(instance, (Application) this.mApplicationProvider.get());
        injectMImageLoader(instance, (ImageLoader) this.mImageLoaderProvider.get());
        injectMAppManager(instance, (AppManager) this.mAppManagerProvider.get());
    }

    public static MembersInjector create(Provider mErrorHandlerProvider, Provider mApplicationProvider, Provider mImageLoaderProvider, Provider mAppManagerProvider) {
        return new EditorLengthPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
    }

    public static void injectMErrorHandler(EditorLengthPresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }

    public static void injectMApplication(EditorLengthPresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    public static void injectMImageLoader(EditorLengthPresenter instance, ImageLoader mImageLoader) {
        instance.mImageLoader = mImageLoader;
    }

    public static void injectMAppManager(EditorLengthPresenter instance, AppManager mAppManager) {
        instance.mAppManager = mAppManager;
    }
}
