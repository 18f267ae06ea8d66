package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;

import id.a_2;

import l8.c_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import o8.d_2;

import tc.b_2;

/**
 * Sets the package-private fields of the presenter from their providers. It has to stay in the
 * same package as the presenter for the field access to compile.
 */
public final class PC20NewWifiConfigPresenter_MembersInjector implements b_2<PC20NewWifiConfigPresenter> {
    private final a_2 mErrorHandlerProvider;
    private final a_2 mApplicationProvider;
    private final a_2 mImageLoaderProvider;
    private final a_2 mAppManagerProvider;
    private final a_2 mCommonPresenterProvider;

    public PC20NewWifiConfigPresenter_MembersInjector(a_2 mErrorHandlerProvider, a_2 mApplicationProvider, a_2 mImageLoaderProvider, a_2 mAppManagerProvider, a_2 mCommonPresenterProvider) {
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
        this.mCommonPresenterProvider = mCommonPresenterProvider;
    }

    @Override
    public void injectMembers(PC20NewWifiConfigPresenter instance) {
        // Every provider is queried once per injection, so non-singleton bindings yield a new
        // object each time.
        injectMErrorHandler(instance, (RxErrorHandler) mErrorHandlerProvider.get());
        injectMApplication(instance, (Application) mApplicationProvider.get());
        injectMImageLoader(instance, (c_2) mImageLoaderProvider.get());
        injectMAppManager(instance, (d_2) mAppManagerProvider.get());
        injectMCommonPresenter(instance, (CommonPresenter) mCommonPresenterProvider.get());
    }

    public static b_2<PC20NewWifiConfigPresenter> create(a_2 mErrorHandlerProvider, a_2 mApplicationProvider, a_2 mImageLoaderProvider, a_2 mAppManagerProvider, a_2 mCommonPresenterProvider) {
        return new PC20NewWifiConfigPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mCommonPresenterProvider);
    }

    public static void injectMErrorHandler(PC20NewWifiConfigPresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }

    public static void injectMApplication(PC20NewWifiConfigPresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    public static void injectMImageLoader(PC20NewWifiConfigPresenter instance, c_2 mImageLoader) {
        instance.mImageLoader = mImageLoader;
    }

    public static void injectMAppManager(PC20NewWifiConfigPresenter instance, d_2 mAppManager) {
        instance.mAppManager = mAppManager;
    }

    public static void injectMCommonPresenter(PC20NewWifiConfigPresenter instance, CommonPresenter mCommonPresenter) {
        instance.mCommonPresenter = mCommonPresenter;
    }
}
