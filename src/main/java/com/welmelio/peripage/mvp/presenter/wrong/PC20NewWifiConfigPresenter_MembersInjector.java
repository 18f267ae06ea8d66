/*
 * Assigns the five package-visible dependency fields of PC20NewWifiConfigPresenter from Dagger
 * providers. injectMembers pulls one value from each provider and hands it to a static setter. The
 * factory calls the same setters directly after construction, so both paths write the fields the
 * same way. The setters can reach the fields only because this class shares the presenter's
 * package and the fields have default access.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

public final class PC20NewWifiConfigPresenter_MembersInjector implements MembersInjector<PC20NewWifiConfigPresenter> {
    private final Provider mErrorHandlerProvider;
    private final Provider mApplicationProvider;
    private final Provider mImageLoaderProvider;
    private final Provider mAppManagerProvider;
    private final Provider mCommonPresenterProvider;

    /**
     * Providers are kept rather than values, so each injectMembers call asks every provider again.
     */
    public PC20NewWifiConfigPresenter_MembersInjector(Provider mErrorHandlerProvider, Provider mApplicationProvider, Provider mImageLoaderProvider, Provider mAppManagerProvider, Provider mCommonPresenterProvider) {
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
        this.mCommonPresenterProvider = mCommonPresenterProvider;
    }

    @Override
    public void injectMembers(PC20NewWifiConfigPresenter instance) {
        // Order does not matter, since each setter writes a separate field and none reads another.
        // A provider that returns null leaves that field null, because the cast and assignment
        // both accept null.
        injectMErrorHandler(instance, (RxErrorHandler) mErrorHandlerProvider.get());
        injectMApplication(instance, (Application) mApplicationProvider.get());
        injectMImageLoader(instance, (ImageLoader) mImageLoaderProvider.get());
        injectMAppManager(instance, (AppManager) mAppManagerProvider.get());
        injectMCommonPresenter(instance, (CommonPresenter) mCommonPresenterProvider.get());
    }

    public static MembersInjector<PC20NewWifiConfigPresenter> create(Provider mErrorHandlerProvider, Provider mApplicationProvider, Provider mImageLoaderProvider, Provider mAppManagerProvider, Provider mCommonPresenterProvider) {
        return new PC20NewWifiConfigPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mCommonPresenterProvider);
    }

    /**
     * Plain field write with no null check; calling it again overwrites the earlier value.
     */
    public static void injectMErrorHandler(PC20NewWifiConfigPresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }

    public static void injectMApplication(PC20NewWifiConfigPresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    public static void injectMImageLoader(PC20NewWifiConfigPresenter instance, ImageLoader mImageLoader) {
        instance.mImageLoader = mImageLoader;
    }

    public static void injectMAppManager(PC20NewWifiConfigPresenter instance, AppManager mAppManager) {
        instance.mAppManager = mAppManager;
    }

    public static void injectMCommonPresenter(PC20NewWifiConfigPresenter instance, CommonPresenter mCommonPresenter) {
        instance.mCommonPresenter = mCommonPresenter;
    }
}
