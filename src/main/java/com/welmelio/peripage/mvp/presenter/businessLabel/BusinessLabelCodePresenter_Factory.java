/*
 * Supplies BusinessLabelCodePresenter instances through the Dagger Factory interface. get resolves
 * the model and ProgressView, constructs the presenter through newInstance, and then sets its four
 * fields through the static setters in BusinessLabelCodePresenter_MembersInjector. Every provider
 * is raw, so each value is cast when it is read, and a mismatched binding surfaces as
 * ClassCastException inside get. create and the constructor store the six providers without
 * calling any of them.
 */
package com.welmelio.peripage.mvp.presenter.businessLabel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.welmelio.peripage.mvp.model.BusinessLabelCodeModel;
import contract.ProgressView;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

public final class BusinessLabelCodePresenter_Factory implements Factory {
    /**
     * The first two providers go to the presenter constructor and the last four go to field
     * injection.
     */
    private final Provider modelProvider;
    private final Provider rootViewProvider;
    private final Provider mErrorHandlerProvider;
    private final Provider mApplicationProvider;
    private final Provider mImageLoaderProvider;
    private final Provider mAppManagerProvider;

    public BusinessLabelCodePresenter_Factory(Provider model, Provider rootViewProvider, Provider errorHandlerProvider, Provider applicationProvider, Provider imageLoaderProvider, Provider appManagerProvider) {
        this.modelProvider = model;
        this.rootViewProvider = rootViewProvider;
        this.mErrorHandlerProvider = errorHandlerProvider;
        this.mApplicationProvider = applicationProvider;
        this.mImageLoaderProvider = imageLoaderProvider;
        this.mAppManagerProvider = appManagerProvider;
    }

    @Override
    public BusinessLabelCodePresenter get() {
        // The presenter has to exist before its fields can be assigned, so construction precedes
        // the four setter calls. Each get calls new and re-reads every provider, so it returns a
        // distinct presenter each time.
        BusinessLabelCodePresenter businessLabelCodePresenter = newInstance((BusinessLabelCodeModel) this.modelProvider.get(), (ProgressView) this.rootViewProvider.get());
        BusinessLabelCodePresenter_MembersInjector.injectMErrorHandler(businessLabelCodePresenter, (RxErrorHandler) this.mErrorHandlerProvider.get());
        BusinessLabelCodePresenter_MembersInjector.injectMApplication(businessLabelCodePresenter, (Application) this.mApplicationProvider.get());
        BusinessLabelCodePresenter_MembersInjector.injectMImageLoader(businessLabelCodePresenter, (ImageLoader) this.mImageLoaderProvider.get());
        BusinessLabelCodePresenter_MembersInjector.injectMAppManager(businessLabelCodePresenter, (AppManager) this.mAppManagerProvider.get());
        return businessLabelCodePresenter;
    }

    public static BusinessLabelCodePresenter_Factory create(Provider model, Provider rootViewProvider, Provider errorHandlerProvider, Provider applicationProvider, Provider imageLoaderProvider, Provider appManagerProvider) {
        return new BusinessLabelCodePresenter_Factory(model, rootViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    /**
     * Constructs only; the four injected fields stay null unless a setter or injectMembers is
     * applied afterwards.
     */
    public static BusinessLabelCodePresenter newInstance(BusinessLabelCodeModel model, ProgressView rootView) {
        return new BusinessLabelCodePresenter(model, rootView);
    }
}
