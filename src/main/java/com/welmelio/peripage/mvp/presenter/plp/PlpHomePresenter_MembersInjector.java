/*
 * Injects the error handler, application, image loader and app manager into an existing
 * PlpHomePresenter. injectMembers takes one value from each stored provider and assigns it through
 * the matching static method. PlpHomePresenter_Factory uses those static methods directly right
 * after construction.
 */
package com.welmelio.peripage.mvp.presenter.plp;

import android.app.Application;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

public final class PlpHomePresenter_MembersInjector implements MembersInjector {

    private final Provider mErrorHandlerProvider;

    private final Provider mApplicationProvider;

    private final Provider mImageLoaderProvider;

    private final Provider mAppManagerProvider;

    /**
     * Argument order: error handler, application, image loader, app manager. Because the providers
     * are raw, a swap fails only at the casts in injectMembers.
     */
    public PlpHomePresenter_MembersInjector(Provider provider, Provider provider1, Provider provider2, Provider provider3) {
        mErrorHandlerProvider = provider;
        mApplicationProvider = provider1;
        mImageLoaderProvider = provider2;
        mAppManagerProvider = provider3;
    }

    public static MembersInjector create(Provider provider, Provider provider1, Provider provider2, Provider provider3) {
        return new PlpHomePresenter_MembersInjector(provider, provider1, provider2, provider3);
    }

    public static void injectMAppManager(PlpHomePresenter plphomepresenter, AppManager appmanager) {
        plphomepresenter.mAppManager = appmanager;
    }

    public static void injectMApplication(PlpHomePresenter plphomepresenter, Application application) {
        plphomepresenter.mApplication = application;
    }

    public static void injectMErrorHandler(PlpHomePresenter plphomepresenter, RxErrorHandler rxerrorhandler) {
        plphomepresenter.mErrorHandler = rxerrorhandler;
    }

    public static void injectMImageLoader(PlpHomePresenter plphomepresenter, ImageLoader imageloader) {
        plphomepresenter.mImageLoader = imageloader;
    }

    /**
     * Bridge for the raw MembersInjector interface; passing anything but a PlpHomePresenter throws
     * ClassCastException.
     */
    public void injectMembers(Object obj) {
        injectMembers((PlpHomePresenter) obj);
    }

    /**
     * Fields are written in this order. A provider that throws leaves the earlier fields set and
     * the later ones untouched.
     */
    public void injectMembers(PlpHomePresenter plphomepresenter) {
        injectMErrorHandler(plphomepresenter, (RxErrorHandler) mErrorHandlerProvider.get());
        injectMApplication(plphomepresenter, (Application) mApplicationProvider.get());
        injectMImageLoader(plphomepresenter, (ImageLoader) mImageLoaderProvider.get());
        injectMAppManager(plphomepresenter, (AppManager) mAppManagerProvider.get());
    }
}
