/*
 * Supplies WrongSearchResultPresenter to Dagger. get() constructs a presenter from the AppModel
 * and UpdateView providers, asking each provider once per call. It then assigns the error handler,
 * application, image loader and app manager through WrongSearchResultPresenter_MembersInjector's
 * static setters. create wraps the six providers, and newInstance builds a presenter without any
 * field injection.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.AppModel;
import contract.UpdateView;

public final class WrongSearchResultPresenter_Factory implements Factory<WrongSearchResultPresenter> {
    private final Provider<AppManager> mAppManagerProvider;
    private final Provider<Application> mApplicationProvider;
    private final Provider<RxErrorHandler> mErrorHandlerProvider;
    private final Provider<ImageLoader> mImageLoaderProvider;
    private final Provider<AppModel> modelProvider;
    private final Provider<UpdateView> rootViewProvider;

    /**
     * Argument order is model, view, error handler, application, image loader, app manager, unlike
     * the field declaration order.
     */
    public WrongSearchResultPresenter_Factory(Provider<AppModel> provider, Provider<UpdateView> provider2, Provider<RxErrorHandler> provider3, Provider<Application> provider4, Provider<ImageLoader> provider5, Provider<AppManager> provider6) {
        this.modelProvider = provider;
        this.rootViewProvider = provider2;
        this.mErrorHandlerProvider = provider3;
        this.mApplicationProvider = provider4;
        this.mImageLoaderProvider = provider5;
        this.mAppManagerProvider = provider6;
    }

    @Override
    public WrongSearchResultPresenter get() {
        // Each call returns a new presenter, since nothing is cached here.
        WrongSearchResultPresenter wrongSearchResultPresenter = new WrongSearchResultPresenter(this.modelProvider.get(), this.rootViewProvider.get());
        // These setters need the object already built, so they follow the constructor call, and a
        // later onDestroy nulls what they set.
        WrongSearchResultPresenter_MembersInjector.injectMErrorHandler(wrongSearchResultPresenter, this.mErrorHandlerProvider.get());
        WrongSearchResultPresenter_MembersInjector.injectMApplication(wrongSearchResultPresenter, this.mApplicationProvider.get());
        WrongSearchResultPresenter_MembersInjector.injectMImageLoader(wrongSearchResultPresenter, this.mImageLoaderProvider.get());
        WrongSearchResultPresenter_MembersInjector.injectMAppManager(wrongSearchResultPresenter, this.mAppManagerProvider.get());
        return wrongSearchResultPresenter;
    }

    public static WrongSearchResultPresenter_Factory create(Provider<AppModel> provider, Provider<UpdateView> provider2, Provider<RxErrorHandler> provider3, Provider<Application> provider4, Provider<ImageLoader> provider5, Provider<AppManager> provider6) {
        return new WrongSearchResultPresenter_Factory(provider, provider2, provider3, provider4, provider5, provider6);
    }

    /**
     * The result keeps null in its four injected fields until something sets them.
     */
    public static WrongSearchResultPresenter newInstance(AppModel appModel, UpdateView updateView) {
        return new WrongSearchResultPresenter(appModel, updateView);
    }
}
