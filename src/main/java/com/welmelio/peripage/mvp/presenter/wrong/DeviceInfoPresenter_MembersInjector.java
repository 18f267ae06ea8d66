/*
 * Fills the five collaborator fields of a DeviceInfoPresenter: error handler, application, image
 * loader, app manager and a CommonPresenter. injectMembers asks each stored Provider for one value
 * and passes it to a static setter. DeviceInfoPresenter_Factory calls the same setters directly
 * after construction, so both routes assign the fields identically.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;

import dagger.MembersInjector;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

public final class DeviceInfoPresenter_MembersInjector implements MembersInjector<DeviceInfoPresenter> {
    private final Provider<RxErrorHandler> mErrorHandlerProvider;
    private final Provider<Application> mApplicationProvider;
    private final Provider<ImageLoader> mImageLoaderProvider;
    private final Provider<AppManager> mAppManagerProvider;
    private final Provider<CommonPresenter> mCommonPresenterProvider;

    /**
     * Keeps the five Providers without calling them; values are fetched only when injectMembers
     * runs.
     */
    public DeviceInfoPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider, Provider<CommonPresenter> mCommonPresenterProvider) {
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
        this.mCommonPresenterProvider = mCommonPresenterProvider;
    }

    /**
     * Same as the constructor, returned through the MembersInjector interface.
     */
    public static MembersInjector<DeviceInfoPresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider, Provider<CommonPresenter> mCommonPresenterProvider) {
        return new DeviceInfoPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mCommonPresenterProvider);
    }

    @Override
    public void injectMembers(DeviceInfoPresenter instance) {
        // Values are fetched in this order, ending with the CommonPresenter. A Provider that
        // throws leaves every later field unset.
        injectMErrorHandler(instance, mErrorHandlerProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
        injectMImageLoader(instance, mImageLoaderProvider.get());
        injectMAppManager(instance, mAppManagerProvider.get());
        injectMCommonPresenter(instance, mCommonPresenterProvider.get());
    }

    /**
     * Writes the package-visible field directly, so DeviceInfoPresenter must keep its fields
     * non-private for these setters to compile. A null argument is stored as it is.
     */
    public static void injectMErrorHandler(DeviceInfoPresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }

    public static void injectMApplication(DeviceInfoPresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    public static void injectMImageLoader(DeviceInfoPresenter instance, ImageLoader mImageLoader) {
        instance.mImageLoader = mImageLoader;
    }

    public static void injectMAppManager(DeviceInfoPresenter instance, AppManager mAppManager) {
        instance.mAppManager = mAppManager;
    }

    /**
     * Assigns the CommonPresenter field, which DeviceInfoPresenter holds but does not use in any
     * of its methods.
     */
    public static void injectMCommonPresenter(DeviceInfoPresenter instance, CommonPresenter mCommonPresenter) {
        instance.mCommonPresenter = mCommonPresenter;
    }
}
