/*
 * Builds DeviceInfoPresenter instances. Seven Providers are held: the model and view feed the
 * constructor, and five collaborators, including mCommonPresenter, are written afterwards through
 * the static setters of DeviceInfoPresenter_MembersInjector. Each get() returns a new presenter
 * with all five fields set from fresh Provider calls. newInstance skips injection entirely.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;

import contract.DeviceModel;
import contract.DeviceInfoView;

import dagger.internal.Factory;

import com.jess.arms.integration.AppManager;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

public final class DeviceInfoPresenter_Factory implements Factory<DeviceInfoPresenter> {
    private final Provider<DeviceModel> modelProvider;
    private final Provider<DeviceInfoView> rootViewProvider;
    private final Provider<RxErrorHandler> mErrorHandlerProvider;
    private final Provider<Application> mApplicationProvider;
    private final Provider<ImageLoader> mImageLoaderProvider;
    private final Provider<AppManager> mAppManagerProvider;
    private final Provider<CommonPresenter> mCommonPresenterProvider;

    /**
     * Only stores the Providers. None is called until get() runs, so building the factory cannot
     * fail on a Provider.
     */
    public DeviceInfoPresenter_Factory(Provider<DeviceModel> modelProvider, Provider<DeviceInfoView> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider, Provider<CommonPresenter> mCommonPresenterProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
        this.mCommonPresenterProvider = mCommonPresenterProvider;
    }

    @Override
    public DeviceInfoPresenter get() {
        // The presenter must exist before the setters can write into it. mApplication in
        // particular is read later by onGetMileageIntroduction, so it has to be injected before
        // that method is called.
        DeviceInfoPresenter instance = new DeviceInfoPresenter(modelProvider.get(), rootViewProvider.get());
        DeviceInfoPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
        DeviceInfoPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        DeviceInfoPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
        DeviceInfoPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
        // mCommonPresenter is set last. If an earlier Provider throws, get() fails before this
        // field is set, and no presenter is returned.
        DeviceInfoPresenter_MembersInjector.injectMCommonPresenter(instance, mCommonPresenterProvider.get());
        return instance;
    }

    /**
     * Convenience wrapper equal to the constructor, taking the seven Providers in the same order.
     */
    public static DeviceInfoPresenter_Factory create(Provider<DeviceModel> modelProvider, Provider<DeviceInfoView> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider, Provider<CommonPresenter> mCommonPresenterProvider) {
        return new DeviceInfoPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mCommonPresenterProvider);
    }

    /**
     * Returns a presenter whose mErrorHandler, mApplication, mImageLoader, mAppManager and
     * mCommonPresenter are null. Callers using this path must inject those fields before relying
     * on them.
     */
    public static DeviceInfoPresenter newInstance(DeviceModel model, DeviceInfoView rootView) {
        return new DeviceInfoPresenter(model, rootView);
    }
}
