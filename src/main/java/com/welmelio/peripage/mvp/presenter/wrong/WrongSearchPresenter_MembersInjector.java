/*
 * Sets the four fields of WrongSearchPresenter that its constructor does not take. injectMembers
 * pulls one value from each held provider and assigns them in the order error handler,
 * application, image loader, app manager. The static setters let WrongSearchPresenter_Factory
 * assign the same fields without creating an injector.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

public final class WrongSearchPresenter_MembersInjector implements MembersInjector<WrongSearchPresenter> {
    private final Provider<AppManager> mAppManagerProvider;
    private final Provider<Application> mApplicationProvider;
    private final Provider<RxErrorHandler> mErrorHandlerProvider;
    private final Provider<ImageLoader> mImageLoaderProvider;

    /**
     * Provider arguments follow the same order as the assignments in injectMembers.
     */
    public WrongSearchPresenter_MembersInjector(Provider<RxErrorHandler> provider, Provider<Application> provider2, Provider<ImageLoader> provider3, Provider<AppManager> provider4) {
        this.mErrorHandlerProvider = provider;
        this.mApplicationProvider = provider2;
        this.mImageLoaderProvider = provider3;
        this.mAppManagerProvider = provider4;
    }

    public static MembersInjector<WrongSearchPresenter> create(Provider<RxErrorHandler> provider, Provider<Application> provider2, Provider<ImageLoader> provider3, Provider<AppManager> provider4) {
        return new WrongSearchPresenter_MembersInjector(provider, provider2, provider3, provider4);
    }

    @Override
    public void injectMembers(WrongSearchPresenter wrongSearchPresenter) {
        // Calling this again on the same presenter replaces all four fields with new provider
        // results. After onDestroy, a second call sets again the references that onDestroy
        // cleared.
        injectMErrorHandler(wrongSearchPresenter, this.mErrorHandlerProvider.get());
        injectMApplication(wrongSearchPresenter, this.mApplicationProvider.get());
        injectMImageLoader(wrongSearchPresenter, this.mImageLoaderProvider.get());
        injectMAppManager(wrongSearchPresenter, this.mAppManagerProvider.get());
    }

    public static void injectMErrorHandler(WrongSearchPresenter wrongSearchPresenter, RxErrorHandler rxErrorHandler) {
        wrongSearchPresenter.mErrorHandler = rxErrorHandler;
    }

    /**
     * The application set here is what the search methods pass to getDeviceId for the devices
     * header.
     */
    public static void injectMApplication(WrongSearchPresenter wrongSearchPresenter, Application application) {
        wrongSearchPresenter.mApplication = application;
    }

    public static void injectMImageLoader(WrongSearchPresenter wrongSearchPresenter, ImageLoader imageLoader) {
        wrongSearchPresenter.mImageLoader = imageLoader;
    }

    public static void injectMAppManager(WrongSearchPresenter wrongSearchPresenter, AppManager appManager) {
        wrongSearchPresenter.mAppManager = appManager;
    }
}
