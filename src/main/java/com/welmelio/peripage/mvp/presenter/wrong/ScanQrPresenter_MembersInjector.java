package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import provider.InstanceProvider;

import imaging.PictureLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import data.ActivityStackManager;

import injection.FieldsInjector;

/**
 * Sets the four injectable fields on a ScanQrPresenter that already exists.
 */
public final class ScanQrPresenter_MembersInjector implements FieldsInjector<ScanQrPresenter> {
    private final InstanceProvider<RxErrorHandler> mErrorHandlerProvider;
    private final InstanceProvider<Application> mApplicationProvider;
    private final InstanceProvider<PictureLoader> mImageLoaderProvider;
    private final InstanceProvider<ActivityStackManager> mAppManagerProvider;

    public ScanQrPresenter_MembersInjector(InstanceProvider<RxErrorHandler> mErrorHandlerProvider, InstanceProvider<Application> mApplicationProvider, InstanceProvider<PictureLoader> mImageLoaderProvider, InstanceProvider<ActivityStackManager> mAppManagerProvider) {
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
    }

    public static FieldsInjector<ScanQrPresenter> create(InstanceProvider<RxErrorHandler> mErrorHandlerProvider, InstanceProvider<Application> mApplicationProvider, InstanceProvider<PictureLoader> mImageLoaderProvider, InstanceProvider<ActivityStackManager> mAppManagerProvider) {
        return new ScanQrPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
    }

    /**
     * Pulls one value from each provider on every call, in a fixed order, and overwrites the
     * fields.
     */
    public void injectMembers(ScanQrPresenter instance) {
        injectMErrorHandler(instance, (RxErrorHandler)this.mErrorHandlerProvider.get());
        injectMApplication(instance, (Application)this.mApplicationProvider.get());
        injectMImageLoader(instance, (PictureLoader)this.mImageLoaderProvider.get());
        injectMAppManager(instance, (ActivityStackManager)this.mAppManagerProvider.get());
    }

    /**
     * Static setter shared with the factory; assigns the value as given, null included.
     */
    public static void injectMErrorHandler(ScanQrPresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }

    public static void injectMApplication(ScanQrPresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    public static void injectMImageLoader(ScanQrPresenter instance, PictureLoader mImageLoader) {
        instance.mImageLoader = mImageLoader;
    }

    public static void injectMAppManager(ScanQrPresenter instance, ActivityStackManager mAppManager) {
        instance.mAppManager = mAppManager;
    }
}
