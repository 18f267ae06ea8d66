/*
 * Fills four service fields of an already built WrongSearchResultPresenter. The constructor keeps
 * four Dagger providers, and injectMembers pulls one value from each. Each value goes to a static
 * setter that writes that one field directly, so other code that builds the presenter can reuse
 * the same setters without an injector instance.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import dagger.MembersInjector;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

public final class WrongSearchResultPresenter_MembersInjector implements MembersInjector<WrongSearchResultPresenter> {
    /**
     * Providers are only held here; each injectMembers call queries them again, so whatever
     * scoping the binding applies decides whether presenters share an instance.
     */
    private final Provider<RxErrorHandler> mErrorHandlerProvider;
    private final Provider<Application> mApplicationProvider;
    private final Provider<ImageLoader> mImageLoaderProvider;
    private final Provider<AppManager> mAppManagerProvider;

    public WrongSearchResultPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
    }

    public static MembersInjector<WrongSearchResultPresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
        return new WrongSearchResultPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
    }

    /**
     * Order is error handler, application, image loader, app manager; each get() runs just before
     * its field is written, so a provider that throws leaves the later fields unset.
     */
    @Override
    public void injectMembers(WrongSearchResultPresenter instance) {
        injectMErrorHandler(instance, mErrorHandlerProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
        injectMImageLoader(instance, mImageLoaderProvider.get());
        injectMAppManager(instance, mAppManagerProvider.get());
    }

    /**
     * Writes the presenter's field directly, which only works because the field is visible from
     * this package.
     */
    public static void injectMErrorHandler(WrongSearchResultPresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }

    public static void injectMApplication(WrongSearchResultPresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    public static void injectMImageLoader(WrongSearchResultPresenter instance, ImageLoader mImageLoader) {
        instance.mImageLoader = mImageLoader;
    }

    public static void injectMAppManager(WrongSearchResultPresenter instance, AppManager mAppManager) {
        instance.mAppManager = mAppManager;
    }
}
