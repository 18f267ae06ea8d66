/*
 * Fills the four injected fields of a PlpHistoryPresenter from providers it has held since
 * construction. A caller builds it with create or the constructor, then calls injectMembers on an
 * existing presenter. That call asks each provider once and writes each result straight into the
 * presenter's package-visible fields. The static inject methods also serve callers that already
 * hold the values.
 */
package com.welmelio.peripage.mvp.presenter.plp;

import android.app.Application;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

public final class PlpHistoryPresenter_MembersInjector implements MembersInjector {

    private final Provider mErrorHandlerProvider;

    private final Provider mApplicationProvider;

    private final Provider mImageLoaderProvider;

    private final Provider mAppManagerProvider;

    /**
     * The four raw providers are matched by position only: error handler, application, image
     * loader, app manager. Swapping two still compiles, but the casts in injectMembers then throw
     * ClassCastException on the first injection.
     */
    public PlpHistoryPresenter_MembersInjector(Provider provider, Provider provider1, Provider provider2, Provider provider3) {
        mErrorHandlerProvider = provider;
        mApplicationProvider = provider1;
        mImageLoaderProvider = provider2;
        mAppManagerProvider = provider3;
    }

    public static MembersInjector create(Provider provider, Provider provider1, Provider provider2, Provider provider3) {
        return new PlpHistoryPresenter_MembersInjector(provider, provider1, provider2, provider3);
    }

    public static void injectMAppManager(PlpHistoryPresenter plphistorypresenter, AppManager appmanager) {
        plphistorypresenter.mAppManager = appmanager;
    }

    public static void injectMApplication(PlpHistoryPresenter plphistorypresenter, Application application) {
        plphistorypresenter.mApplication = application;
    }

    public static void injectMErrorHandler(PlpHistoryPresenter plphistorypresenter, RxErrorHandler rxerrorhandler) {
        plphistorypresenter.mErrorHandler = rxerrorhandler;
    }

    public static void injectMImageLoader(PlpHistoryPresenter plphistorypresenter, ImageLoader imageloader) {
        plphistorypresenter.mImageLoader = imageloader;
    }

    /**
     * Untyped entry point from the MembersInjector interface; any object that is not a
     * PlpHistoryPresenter fails the cast with ClassCastException.
     */
    public void injectMembers(Object obj) {
        injectMembers((PlpHistoryPresenter) obj);
    }

    public void injectMembers(PlpHistoryPresenter plphistorypresenter) {
        injectMErrorHandler(plphistorypresenter, (RxErrorHandler) mErrorHandlerProvider.get());
        injectMApplication(plphistorypresenter, (Application) mApplicationProvider.get());
        injectMImageLoader(plphistorypresenter, (ImageLoader) mImageLoaderProvider.get());
        injectMAppManager(plphistorypresenter, (AppManager) mAppManagerProvider.get());
    }
}
