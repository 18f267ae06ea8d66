/*
 * Builds a fully wired PC20NewWifiConfigPresenter for Dagger. get constructs it with the model and
 * view from their providers, then fills its five injectable fields through the static setters of
 * PC20NewWifiConfigPresenter_MembersInjector. The providers are untyped, so each value is cast to
 * its field type where it is used, and a mismatched binding fails there with ClassCastException.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.NewWifiConfigModel;
import contract.PC20NewWifiConfigView;

public final class PC20NewWifiConfigPresenter_Factory implements Factory<PC20NewWifiConfigPresenter> {
    /**
     * The providers are only stored here, so nothing is resolved until get runs.
     */
    private final Provider modelProvider;
    private final Provider rootViewProvider;
    private final Provider mErrorHandlerProvider;
    private final Provider mApplicationProvider;
    private final Provider mImageLoaderProvider;
    private final Provider mAppManagerProvider;
    private final Provider mCommonPresenterProvider;

    public PC20NewWifiConfigPresenter_Factory(Provider modelProvider, Provider rootViewProvider, Provider mErrorHandlerProvider, Provider mApplicationProvider, Provider mImageLoaderProvider, Provider mAppManagerProvider, Provider mCommonPresenterProvider) {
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
        // A new presenter is built on every call, with no cached instance. Construction has to
        // come first, because each setter needs the instance to write into.
        PC20NewWifiConfigPresenter instance = new PC20NewWifiConfigPresenter((NewWifiConfigModel) modelProvider.get(), (PC20NewWifiConfigView) rootViewProvider.get());
        PC20NewWifiConfigPresenter_MembersInjector.injectMErrorHandler(instance, (RxErrorHandler) mErrorHandlerProvider.get());
        PC20NewWifiConfigPresenter_MembersInjector.injectMApplication(instance, (Application) mApplicationProvider.get());
        PC20NewWifiConfigPresenter_MembersInjector.injectMImageLoader(instance, (ImageLoader) mImageLoaderProvider.get());
        PC20NewWifiConfigPresenter_MembersInjector.injectMAppManager(instance, (AppManager) mAppManagerProvider.get());
        PC20NewWifiConfigPresenter_MembersInjector.injectMCommonPresenter(instance, (CommonPresenter) mCommonPresenterProvider.get());
        return instance;
    }

    /**
     * Static entry point that only wraps the seven providers in a new factory.
     */
    public static PC20NewWifiConfigPresenter_Factory create(Provider modelProvider, Provider rootViewProvider, Provider mErrorHandlerProvider, Provider mApplicationProvider, Provider mImageLoaderProvider, Provider mAppManagerProvider, Provider mCommonPresenterProvider) {
        return new PC20NewWifiConfigPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mCommonPresenterProvider);
    }

    /**
     * Builds a presenter from model and view only. The five injected fields stay null, so
     * getPC20DeviceStatus would read a null mApplication unless members are injected afterwards.
     */
    public static PC20NewWifiConfigPresenter newInstance(NewWifiConfigModel model, PC20NewWifiConfigView rootView) {
        return new PC20NewWifiConfigPresenter(model, rootView);
    }
}
