/*
 * Sets four collaborator fields on a DeleteConnectedBluetoothPresenter that already exists. The
 * Providers are kept from construction. Each injectMembers call asks every Provider for one value
 * and hands it to the matching static setter, which writes it straight onto the presenter. The
 * setters are static and take the target as a parameter, so other code can fill a single field
 * without building an injector.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import dagger.MembersInjector;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

public final class DeleteConnectedBluetoothPresenter_MembersInjector implements MembersInjector<DeleteConnectedBluetoothPresenter> {
    private final Provider<RxErrorHandler> mErrorHandlerProvider;
    private final Provider<Application> mApplicationProvider;
    private final Provider<ImageLoader> mImageLoaderProvider;
    private final Provider<AppManager> mAppManagerProvider;

    /**
     * Only stores the Providers. Nothing is fetched until injectMembers runs, so a Provider that
     * cannot supply a value yet does not fail here.
     */
    public DeleteConnectedBluetoothPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
    }

    /**
     * Equivalent to the constructor, but the result is typed as the MembersInjector interface.
     */
    public static MembersInjector<DeleteConnectedBluetoothPresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
        return new DeleteConnectedBluetoothPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
    }

    @Override
    public void injectMembers(DeleteConnectedBluetoothPresenter instance) {
        // Each call fetches values in a fixed order: error handler, application, image loader, app
        // manager. Whether the same objects come back on a later call depends on the Providers.
        injectMErrorHandler(instance, mErrorHandlerProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
        injectMImageLoader(instance, mImageLoaderProvider.get());
        injectMAppManager(instance, mAppManagerProvider.get());
    }

    /**
     * These setters write the presenter's fields directly, so those fields must stay visible from
     * this package. A null argument is stored as it is.
     */
    public static void injectMErrorHandler(DeleteConnectedBluetoothPresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }

    public static void injectMApplication(DeleteConnectedBluetoothPresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    public static void injectMImageLoader(DeleteConnectedBluetoothPresenter instance, ImageLoader mImageLoader) {
        instance.mImageLoader = mImageLoader;
    }

    public static void injectMAppManager(DeleteConnectedBluetoothPresenter instance, AppManager mAppManager) {
        instance.mAppManager = mAppManager;
    }
}
