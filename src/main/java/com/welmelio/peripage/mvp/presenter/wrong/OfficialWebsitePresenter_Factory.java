package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import dagger.internal.Factory;

import id.a_2;

import l8.c_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import o8.d_2;

import contract.OfficialWebsiteModel;
import contract.OfficialWebsiteView;

/**
 * Builds OfficialWebsitePresenter: the constructor takes the model and view, then four fields are
 * injected.
 */
public final class OfficialWebsitePresenter_Factory implements Factory<OfficialWebsitePresenter> {
    private final a_2 modelProvider;
    private final a_2 rootViewProvider;
    private final a_2 mErrorHandlerProvider;
    private final a_2 mApplicationProvider;
    private final a_2 mImageLoaderProvider;
    private final a_2 mAppManagerProvider;

    public OfficialWebsitePresenter_Factory(a_2 modelProvider,
                                     a_2 rootViewProvider, a_2 mErrorHandlerProvider,
                                     a_2 mApplicationProvider, a_2 mImageLoaderProvider,
                                     a_2 mAppManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
    }

    @Override
    public OfficialWebsitePresenter get() {
        // A provider that yields a value of the wrong type fails at these casts with a
        // ClassCastException.
        OfficialWebsitePresenter instance = new OfficialWebsitePresenter((OfficialWebsiteModel) modelProvider.get(), (OfficialWebsiteView) rootViewProvider.get());
        OfficialWebsitePresenter_MembersInjector.injectMErrorHandler(instance, (RxErrorHandler) mErrorHandlerProvider.get());
        OfficialWebsitePresenter_MembersInjector.injectMApplication(instance, (Application) mApplicationProvider.get());
        OfficialWebsitePresenter_MembersInjector.injectMImageLoader(instance, (c_2) mImageLoaderProvider.get());
        OfficialWebsitePresenter_MembersInjector.injectMAppManager(instance, (d_2) mAppManagerProvider.get());
        return instance;
    }

    /**
     * The six providers must come in constructor order: model, view, error handler, application,
     * image loader, app manager.
     */
    public static OfficialWebsitePresenter_Factory create(a_2 modelProvider,
                                                   a_2 rootViewProvider,
                                                   a_2 mErrorHandlerProvider,
                                                   a_2 mApplicationProvider,
                                                   a_2 mImageLoaderProvider,
                                                   a_2 mAppManagerProvider) {
        return new OfficialWebsitePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
    }

    /**
     * The instance is left without field injection, so its four fields stay null.
     */
    public static OfficialWebsitePresenter newInstance(OfficialWebsiteModel model, OfficialWebsiteView rootView) {
        return new OfficialWebsitePresenter(model, rootView);
    }
}
