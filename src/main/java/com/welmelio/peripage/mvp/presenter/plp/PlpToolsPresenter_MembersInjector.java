/*
 * Fills the four framework fields of a PlpToolsPresenter that already exists, in the order error
 * handler, application, image loader, app manager. injectMembers calls each provider once per
 * call, so every injection gets whatever instance those providers return at that moment.
 */
package com.welmelio.peripage.mvp.presenter.plp;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets the four package-visible fields of PlpToolsPresenter from its providers; the static setters are also
 * used by its factory.
 */
public final class PlpToolsPresenter_MembersInjector implements MembersInjector<PlpToolsPresenter> {
    /**
     * Providers are kept instead of values so that each injectMembers call asks them again.
     */
    private final Provider<RxErrorHandler> mErrorHandlerProvider;
    private final Provider<Application> mApplicationProvider;
    private final Provider<ImageLoader> mImageLoaderProvider;
    private final Provider<AppManager> mAppManagerProvider;

    public PlpToolsPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
    }

    @Override
    public void injectMembers(PlpToolsPresenter instance) {
        injectMErrorHandler(instance, mErrorHandlerProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
        injectMImageLoader(instance, mImageLoaderProvider.get());
        injectMAppManager(instance, mAppManagerProvider.get());
    }

    /**
     * Each setter is static, so a caller can set a single field without building an injector.
     * Passing null simply clears the field.
     */
    public static void injectMErrorHandler(PlpToolsPresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }

    public static void injectMApplication(PlpToolsPresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    public static void injectMImageLoader(PlpToolsPresenter instance, ImageLoader mImageLoader) {
        instance.mImageLoader = mImageLoader;
    }

    public static void injectMAppManager(PlpToolsPresenter instance, AppManager mAppManager) {
        instance.mAppManager = mAppManager;
    }
}
