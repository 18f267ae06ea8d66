/*
 * Fills the four collaborator fields of an existing editor background presenter, calling get once
 * on each provider every time injectMembers runs. The factory calls the static setters directly
 * right after construction, so both creation paths assign these fields the same way. The setters
 * write the fields directly, which works only because those fields are package-private and this
 * class is in the same package.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

public final class EditorBackgroundPresenter_MembersInjector implements MembersInjector {
    private final Provider mErrorHandlerProvider;
    private final Provider mApplicationProvider;
    private final Provider mImageLoaderProvider;
    private final Provider mAppManagerProvider;

    public EditorBackgroundPresenter_MembersInjector(Provider mErrorHandlerProvider, Provider mApplicationProvider, Provider mImageLoaderProvider, Provider mAppManagerProvider) {
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
    }

    /**
     * This overload serves the untyped MembersInjector interface. Passing any object that is not
     * this presenter type throws a ClassCastException.
     */
    public void injectMembers(Object instance) {
        injectMembers((EditorBackgroundPresenter) instance);
    }

    public void injectMembers(EditorBackgroundPresenter instance) {
        // The order matches the factory's get: error handler, application, image loader, app
        // manager. Nothing is null-checked, so a provider that returns null leaves its field null.
        injectMErrorHandler(instance, (RxErrorHandler) this.mErrorHandlerProvider.get());
        injectMApplication(instance, (Application) this.mApplicationProvider.get());
        injectMImageLoader(instance, (ImageLoader) this.mImageLoaderProvider.get());
        injectMAppManager(instance, (AppManager) this.mAppManagerProvider.get());
    }

    public static MembersInjector create(Provider mErrorHandlerProvider, Provider mApplicationProvider, Provider mImageLoaderProvider, Provider mAppManagerProvider) {
        return new EditorBackgroundPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
    }

    public static void injectMErrorHandler(EditorBackgroundPresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }

    public static void injectMApplication(EditorBackgroundPresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    public static void injectMImageLoader(EditorBackgroundPresenter instance, ImageLoader mImageLoader) {
        instance.mImageLoader = mImageLoader;
    }

    public static void injectMAppManager(EditorBackgroundPresenter instance, AppManager mAppManager) {
        instance.mAppManager = mAppManager;
    }
}
