/*
 * Fills the four collaborator fields of a DeviceHistoryPresenter. It either pulls one value from
 * each stored Provider in injectMembers or accepts values passed to its static setters.
 * DeviceHistoryPresenter_Factory calls those setters right after constructing a presenter, so both
 * paths assign the same fields in the same way.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import dagger.MembersInjector;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

public final class DeviceHistoryPresenter_MembersInjector implements MembersInjector<DeviceHistoryPresenter> {
    private final Provider<RxErrorHandler> mErrorHandlerProvider;
    private final Provider<Application> mApplicationProvider;
    private final Provider<ImageLoader> mImageLoaderProvider;
    private final Provider<AppManager> mAppManagerProvider;

    /**
     * Stores the Providers without calling them; values are only fetched during injectMembers.
     */
    public DeviceHistoryPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
    }

    /**
     * Same as the constructor, returned as the MembersInjector interface.
     */
    public static MembersInjector<DeviceHistoryPresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
        return new DeviceHistoryPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
    }

    @Override
    public void injectMembers(DeviceHistoryPresenter instance) {
        // Order is error handler, application, image loader, app manager. A Provider that throws
        // stops the sequence, leaving any later fields unset.
        injectMErrorHandler(instance, mErrorHandlerProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
        injectMImageLoader(instance, mImageLoaderProvider.get());
        injectMAppManager(instance, mAppManagerProvider.get());
    }

    /**
     * Writes the package-visible field directly, so DeviceHistoryPresenter must keep these fields
     * non-private. A null value is stored as it is.
     */
    public static void injectMErrorHandler(DeviceHistoryPresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }

    public static void injectMApplication(DeviceHistoryPresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    public static void injectMImageLoader(DeviceHistoryPresenter instance, ImageLoader mImageLoader) {
        instance.mImageLoader = mImageLoader;
    }

    public static void injectMAppManager(DeviceHistoryPresenter instance, AppManager mAppManager) {
        instance.mAppManager = mAppManager;
    }
}
