/*
 * Writes the four framework fields into an EditorAddBarCodePresenter that already exists, using
 * stored providers under Dagger's MembersInjector contract. The constructor and create only keep
 * the providers. injectMembers reads each one per call and delegates to a static setter, and the
 * factory for this presenter calls those same setters directly.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

public final class EditorAddBarCodePresenter_MembersInjector implements MembersInjector {
    private final Provider mErrorHandlerProvider;
    private final Provider mApplicationProvider;
    private final Provider mImageLoaderProvider;
    private final Provider mAppManagerProvider;

    public EditorAddBarCodePresenter_MembersInjector(Provider mErrorHandlerProvider, Provider mApplicationProvider, Provider mImageLoaderProvider, Provider mAppManagerProvider) {
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
    }

    public static MembersInjector create(Provider mErrorHandlerProvider, Provider mApplicationProvider, Provider mImageLoaderProvider, Provider mAppManagerProvider) {
        return new EditorAddBarCodePresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
    }

    /**
     * Raw-interface bridge; an argument that is not an EditorAddBarCodePresenter throws
     * ClassCastException.
     */
    public void injectMembers(Object instance) {
        injectMembers((EditorAddBarCodePresenter) instance);
    }

    public void injectMembers(EditorAddBarCodePresenter instance) {
        // Providers are read in this fixed order on every call. If one throws, fields set earlier
        // stay set and later ones keep their previous value.
        injectMErrorHandler(instance, (RxErrorHandler) this.mErrorHandlerProvider.get());
        injectMApplication(instance, (Application) this.mApplicationProvider.get());
        injectMImageLoader(instance, (ImageLoader) this.mImageLoaderProvider.get());
        injectMAppManager(instance, (AppManager) this.mAppManagerProvider.get());
    }

    /**
     * Writes directly to the presenter's package-private field, which only code in the same
     * package can do; null is stored as given.
     */
    public static void injectMErrorHandler(EditorAddBarCodePresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }

    public static void injectMApplication(EditorAddBarCodePresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    public static void injectMImageLoader(EditorAddBarCodePresenter instance, ImageLoader mImageLoader) {
        instance.mImageLoader = mImageLoader;
    }

    public static void injectMAppManager(EditorAddBarCodePresenter instance, AppManager mAppManager) {
        instance.mAppManager = mAppManager;
    }
}
