/*
 * Supplies BusinessLabelCreatedPresenter instances through the Dagger Factory interface. get
 * resolves a ConfigModel and a PrintProgressView, constructs the presenter with newInstance, and
 * then assigns its four fields through the static setters of
 * BusinessLabelCreatedPresenter_MembersInjector. Because the providers are raw, every value is
 * cast on retrieval, and a binding of the wrong type throws ClassCastException inside get. create
 * and the constructor only store the providers.
 */
package com.welmelio.peripage.mvp.presenter.businessLabel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import contract.ConfigModel;
import contract.PrintProgressView;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

public final class BusinessLabelCreatedPresenter_Factory implements Factory {
    /**
     * The model and view providers feed the constructor, and the remaining four feed field
     * injection, in constructor-argument order.
     */
    private final Provider modelProvider;
    private final Provider rootViewProvider;
    private final Provider mErrorHandlerProvider;
    private final Provider mApplicationProvider;
    private final Provider mImageLoaderProvider;
    private final Provider mAppManagerProvider;

    public BusinessLabelCreatedPresenter_Factory(Provider model, Provider rootViewProvider, Provider errorHandlerProvider, Provider applicationProvider, Provider imageLoaderProvider, Provider appManagerProvider) {
        this.modelProvider = model;
        this.rootViewProvider = rootViewProvider;
        this.mErrorHandlerProvider = errorHandlerProvider;
        this.mApplicationProvider = applicationProvider;
        this.mImageLoaderProvider = imageLoaderProvider;
        this.mAppManagerProvider = appManagerProvider;
    }

    @Override
    public BusinessLabelCreatedPresenter get() {
        // Field setters need an existing object, so construction runs first. Every get re-reads
        // all six providers and calls new, so each call produces its own presenter.
        BusinessLabelCreatedPresenter businessLabelCreatedPresenter = newInstance((ConfigModel) this.modelProvider.get(), (PrintProgressView) this.rootViewProvider.get());
        BusinessLabelCreatedPresenter_MembersInjector.injectMErrorHandler(businessLabelCreatedPresenter, (RxErrorHandler) this.mErrorHandlerProvider.get());
        BusinessLabelCreatedPresenter_MembersInjector.injectMApplication(businessLabelCreatedPresenter, (Application) this.mApplicationProvider.get());
        BusinessLabelCreatedPresenter_MembersInjector.injectMImageLoader(businessLabelCreatedPresenter, (ImageLoader) this.mImageLoaderProvider.get());
        BusinessLabelCreatedPresenter_MembersInjector.injectMAppManager(businessLabelCreatedPresenter, (AppManager) this.mAppManagerProvider.get());
        return businessLabelCreatedPresenter;
    }

    public static BusinessLabelCreatedPresenter_Factory create(Provider model, Provider rootViewProvider, Provider errorHandlerProvider, Provider applicationProvider, Provider imageLoaderProvider, Provider appManagerProvider) {
        return new BusinessLabelCreatedPresenter_Factory(model, rootViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    /**
     * Constructs only. A presenter made this way keeps null collaborator fields until injection
     * runs.
     */
    public static BusinessLabelCreatedPresenter newInstance(ConfigModel model, PrintProgressView rootView) {
        return new BusinessLabelCreatedPresenter(model, rootView);
    }
}
