/*
 * Builds DeviceHistoryPresenter instances. get() takes the model and view from their Providers for
 * the constructor. It then pulls the four remaining collaborators and writes them through the
 * static setters of DeviceHistoryPresenter_MembersInjector, so each call returns a new presenter
 * with every field set. newInstance only constructs, leaving those four fields null.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import contract.DeviceHistoryModel;
import contract.DeviceHistoryView;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

public final class DeviceHistoryPresenter_Factory implements Factory<DeviceHistoryPresenter> {
    private final Provider<DeviceHistoryModel> modelProvider;
    private final Provider<DeviceHistoryView> rootViewProvider;
    private final Provider<RxErrorHandler> mErrorHandlerProvider;
    private final Provider<Application> mApplicationProvider;
    private final Provider<ImageLoader> mImageLoaderProvider;
    private final Provider<AppManager> mAppManagerProvider;

    /**
     * Six Providers: the first two feed the constructor, the other four feed field injection.
     */
    public DeviceHistoryPresenter_Factory(Provider<DeviceHistoryModel> modelProvider, Provider<DeviceHistoryView> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
    }

    @Override
    public DeviceHistoryPresenter get() {
        // Construction must come first because the setters need an instance to write into. Each
        // Provider is queried once per get() call.
        DeviceHistoryPresenter instance = new DeviceHistoryPresenter(modelProvider.get(), rootViewProvider.get());
        // Reuses the injector's static setters, so the field assignments live in one place shared
        // with injectMembers.
        DeviceHistoryPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
        DeviceHistoryPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        DeviceHistoryPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
        DeviceHistoryPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
        return instance;
    }

    /**
     * Convenience wrapper equal to the constructor, taking the Providers in the same order.
     */
    public static DeviceHistoryPresenter_Factory create(Provider<DeviceHistoryModel> modelProvider, Provider<DeviceHistoryView> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
        return new DeviceHistoryPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
    }

    /**
     * Bypasses the Providers and the setters, so mErrorHandler, mApplication, mImageLoader and
     * mAppManager stay null until something injects them.
     */
    public static DeviceHistoryPresenter newInstance(DeviceHistoryModel model, DeviceHistoryView rootView) {
        return new DeviceHistoryPresenter(model, rootView);
    }
}
