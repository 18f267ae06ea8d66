package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;

import dagger.internal.Factory;

import id.a_2;

import l8.c_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import o8.d_2;

import contract.NewWifiConfigModel;
import contract.DeviceStatusView;

/**
 * Dependency injection factory. It builds the presenter through the constructor and then sets the
 * five injected fields. The provider order in the constructor must match the order in create.
 */
public final class PC20NewWifiConfigPresenter_Factory implements Factory<PC20NewWifiConfigPresenter> {
    private final a_2 modelProvider;
    private final a_2 rootViewProvider;
    private final a_2 mErrorHandlerProvider;
    private final a_2 mApplicationProvider;
    private final a_2 mImageLoaderProvider;
    private final a_2 mAppManagerProvider;
    private final a_2 mCommonPresenterProvider;

    public PC20NewWifiConfigPresenter_Factory(a_2 modelProvider, a_2 rootViewProvider, a_2 mErrorHandlerProvider, a_2 mApplicationProvider, a_2 mImageLoaderProvider, a_2 mAppManagerProvider, a_2 mCommonPresenterProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
        this.mCommonPresenterProvider = mCommonPresenterProvider;
    }

    @Override
    public PC20NewWifiConfigPresenter get() {
        // The model and view go to the constructor. Everything else is field-injected afterwards,
        // so those fields are null during the constructor.
        PC20NewWifiConfigPresenter instance = new PC20NewWifiConfigPresenter((NewWifiConfigModel) modelProvider.get(), (DeviceStatusView) rootViewProvider.get());
        PC20NewWifiConfigPresenter_MembersInjector.injectMErrorHandler(instance, (RxErrorHandler) mErrorHandlerProvider.get());
        PC20NewWifiConfigPresenter_MembersInjector.injectMApplication(instance, (Application) mApplicationProvider.get());
        PC20NewWifiConfigPresenter_MembersInjector.injectMImageLoader(instance, (c_2) mImageLoaderProvider.get());
        PC20NewWifiConfigPresenter_MembersInjector.injectMAppManager(instance, (d_2) mAppManagerProvider.get());
        PC20NewWifiConfigPresenter_MembersInjector.injectMCommonPresenter(instance, (CommonPresenter) mCommonPresenterProvider.get());
        return instance;
    }

    public static PC20NewWifiConfigPresenter_Factory create(a_2 modelProvider, a_2 rootViewProvider, a_2 mErrorHandlerProvider, a_2 mApplicationProvider, a_2 mImageLoaderProvider, a_2 mAppManagerProvider, a_2 mCommonPresenterProvider) {
        return new PC20NewWifiConfigPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mCommonPresenterProvider);
    }

    /**
     * This builds the presenter without field injection, so mApplication and the other injected
     * fields stay null until injected separately.
     */
    public static PC20NewWifiConfigPresenter newInstance(NewWifiConfigModel model, DeviceStatusView rootView) {
        return new PC20NewWifiConfigPresenter(model, rootView);
    }
}
