/*
 * Creates PlpHomePresenter instances. get() builds a new presenter from the model and view
 * providers, then fills its error handler, application, image loader and app manager through
 * PlpHomePresenter_MembersInjector's static methods. newInstance runs only the constructor and
 * leaves those four fields null.
 */
package com.welmelio.peripage.mvp.presenter.plp;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.PlpCatalogModel;
import contract.PlpHomeView;

public final class PlpHomePresenter_Factory implements Factory {

    private final Provider modelProvider;

    private final Provider rootViewProvider;

    private final Provider mErrorHandlerProvider;

    private final Provider mApplicationProvider;

    private final Provider mImageLoaderProvider;

    private final Provider mAppManagerProvider;

    /**
     * Providers are taken by position: model, root view, error handler, application, image loader,
     * app manager. They are raw, so a swap surfaces as a ClassCastException in get().
     */
    public PlpHomePresenter_Factory(Provider provider, Provider provider1, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        modelProvider = provider;
        rootViewProvider = provider1;
        mErrorHandlerProvider = provider2;
        mApplicationProvider = provider3;
        mImageLoaderProvider = provider4;
        mAppManagerProvider = provider5;
    }

    public static PlpHomePresenter_Factory create(Provider provider, Provider provider1, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        return new PlpHomePresenter_Factory(provider, provider1, provider2, provider3, provider4, provider5);
    }

    public static PlpHomePresenter newInstance(PlpCatalogModel plpcatalogmodel, PlpHomeView plphomeview) {
        return new PlpHomePresenter(plpcatalogmodel, plphomeview);
    }

    @Override
    public PlpHomePresenter get() {
        PlpHomePresenter plphomepresenter = newInstance((PlpCatalogModel) modelProvider.get(), (PlpHomeView) rootViewProvider.get());
        PlpHomePresenter_MembersInjector.injectMErrorHandler(plphomepresenter, (RxErrorHandler) mErrorHandlerProvider.get());
        PlpHomePresenter_MembersInjector.injectMApplication(plphomepresenter, (Application) mApplicationProvider.get());
        PlpHomePresenter_MembersInjector.injectMImageLoader(plphomepresenter, (ImageLoader) mImageLoaderProvider.get());
        PlpHomePresenter_MembersInjector.injectMAppManager(plphomepresenter, (AppManager) mAppManagerProvider.get());
        return plphomepresenter;
    }
}
