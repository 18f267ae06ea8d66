package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import provider.InstanceProvider;

import imaging.PictureLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import data.ActivityStackManager;

import injection.FieldsInjector;

/**
 * Sets the four injectable fields on a ScanCheckPresenter that already exists; construction is
 * left to the caller.
 */
public final class ScanCheckPresenter_MembersInjector implements FieldsInjector<ScanCheckPresenter> {
    private final InstanceProvider<RxErrorHandler> mErrorHandlerProvider;
    private final InstanceProvider<Application> mApplicationProvider;
    private final InstanceProvider<PictureLoader> mImageLoaderProvider;
    private final InstanceProvider<ActivityStackManager> mAppManagerProvider;

    /**
     * Keeps only the providers; nothing is resolved until injectMembers runs, so every call pulls
     * fresh values from them.
     */
    public ScanCheckPresenter_MembersInjector(InstanceProvider<RxErrorHandler> mErrorHandlerProvider, InstanceProvider<Application> mApplicationProvider, InstanceProvider<PictureLoader> mImageLoaderProvider, InstanceProvider<ActivityStackManager> mAppManagerProvider) {
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
    }

    public static FieldsInjector<ScanCheckPresenter> create(InstanceProvider<RxErrorHandler> mErrorHandlerProvider, InstanceProvider<Application> mApplicationProvider, InstanceProvider<PictureLoader> mImageLoaderProvider, InstanceProvider<ActivityStackManager> mAppManagerProvider) {
        return new ScanCheckPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
    }

    /**
     * Overwrites all four fields on every call, so injecting the same presenter twice replaces its
     * earlier collaborators.
     */
    public void injectMembers(ScanCheckPresenter instance) {
        injectMErrorHandler(instance, (RxErrorHandler)this.mErrorHandlerProvider.get());
        injectMApplication(instance, (Application)this.mApplicationProvider.get());
        injectMImageLoader(instance, (PictureLoader)this.mImageLoaderProvider.get());
        injectMAppManager(instance, (ActivityStackManager)this.mAppManagerProvider.get());
    }

    /**
     * Static so a factory can set one field directly on a new instance without building an
     * injector; it writes the value as given, null included.
     */
    public static void injectMErrorHandler(ScanCheckPresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }

    public static void injectMApplication(ScanCheckPresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    public static void injectMImageLoader(ScanCheckPresenter instance, PictureLoader mImageLoader) {
        instance.mImageLoader = mImageLoader;
    }

    public static void injectMAppManager(ScanCheckPresenter instance, ActivityStackManager mAppManager) {
        instance.mAppManager = mAppManager;
    }
}
