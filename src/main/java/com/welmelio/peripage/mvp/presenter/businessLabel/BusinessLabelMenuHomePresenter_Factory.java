/*
 * Dagger factory that builds a BusinessLabelMenuHomePresenter. Each get() call constructs a new
 * presenter from the model and view providers, then fills its four injected fields through the
 * static setters of the members injector. The constructor and create take the providers in the
 * order model, view, error handler, application, image loader, app manager, which differs from the
 * order in which the fields are declared.
 */
package com.welmelio.peripage.mvp.presenter.businessLabel;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import contract.BusinessLabelEditModel;
import contract.BusinessLabelMenuHomeView;

public final class BusinessLabelMenuHomePresenter_Factory implements Factory<BusinessLabelMenuHomePresenter> {
    private final Provider<BusinessLabelMenuHomeView> rootViewProvider;
    private final Provider<BusinessLabelEditModel> modelProvider;
    private final Provider<RxErrorHandler> mErrorHandlerProvider;
    private final Provider<AppManager> mAppManagerProvider;
    private final Provider<ImageLoader> mImageLoaderProvider;
    private final Provider<Application> mApplicationProvider;

    public BusinessLabelMenuHomePresenter_Factory(
            Provider<BusinessLabelEditModel> modelProvider,
            Provider<BusinessLabelMenuHomeView> rootViewProvider,
            Provider<RxErrorHandler> rxErrorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.mErrorHandlerProvider = rxErrorHandlerProvider;
        this.mApplicationProvider = applicationProvider;
        this.mImageLoaderProvider = imageLoaderProvider;
        this.mAppManagerProvider = appManagerProvider;
    }

    @Override
    public BusinessLabelMenuHomePresenter get() {
        // Every provider is asked again on each call, so repeated get() calls return separate
        // presenters. The fields are assigned only after the constructor has returned, so they are
        // null inside the constructor.
        BusinessLabelMenuHomePresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
        BusinessLabelMenuHomePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
        BusinessLabelMenuHomePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        BusinessLabelMenuHomePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
        BusinessLabelMenuHomePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
        return instance;
    }

    /**
     * Static entry point with the same argument order as the constructor. Each provider has a
     * distinct type argument, so passing two of them in the wrong slots fails to compile.
     */
    public static BusinessLabelMenuHomePresenter_Factory create(
            Provider<BusinessLabelEditModel> modelProvider,
            Provider<BusinessLabelMenuHomeView> rootViewProvider,
            Provider<RxErrorHandler> rxErrorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new BusinessLabelMenuHomePresenter_Factory(
                modelProvider,
                rootViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }

    /**
     * Builds the bare presenter without field injection. Code that calls this directly must set
     * the four fields itself, for example with the members injector, or they stay null.
     */
    public static BusinessLabelMenuHomePresenter newInstance(
            BusinessLabelEditModel model, BusinessLabelMenuHomeView rootView) {
        return new BusinessLabelMenuHomePresenter(model, rootView);
    }
}
