package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import dagger.internal.Factory;

import id.a_2;

import l8.c_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import o8.d_2;

import contract.OperationalVideoModel;
import contract.OperationalVideoView;

/**
 * Builds OperationalVideoPresenter: the constructor takes the model and view, then four fields are
 * injected.
 */
public final class OperationalVideoPresenter_Factory implements Factory<OperationalVideoPresenter> {
    private final a_2 modelProvider;
    private final a_2 rootViewProvider;
    private final a_2 mErrorHandlerProvider;
    private final a_2 mApplicationProvider;
    private final a_2 mImageLoaderProvider;
    private final a_2 mAppManagerProvider;

    public OperationalVideoPresenter_Factory(a_2 modelProvider,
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
    public OperationalVideoPresenter get() {
        // A provider that yields a value of the wrong type fails at these casts with a
        // ClassCastException.
        OperationalVideoPresenter instance = new OperationalVideoPresenter((OperationalVideoModel) modelProvider.get(), (OperationalVideoView) rootViewProvider.get());
        OperationalVideoPresenter_MembersInjector.injectMErrorHandler(instance, (RxErrorHandler) mErrorHandlerProvider.get());
        OperationalVideoPresenter_MembersInjector.injectMApplication(instance, (Application) mApplicationProvider.get());
        OperationalVideoPresenter_MembersInjector.injectMImageLoader(instance, (c_2) mImageLoaderProvider.get());
        OperationalVideoPresenter_MembersInjector.injectMAppManager(instance, (d_2) mAppManagerProvider.get());
        return instance;
    }

    /**
     * The six providers must come in constructor order: model, view, error handler, application,
     * image loader, app manager.
     */
    public static OperationalVideoPresenter_Factory create(a_2 modelProvider,
                                                    a_2 rootViewProvider,
                                                    a_2 mErrorHandlerProvider,
                                                    a_2 mApplicationProvider,
                                                    a_2 mImageLoaderProvider,
                                                    a_2 mAppManagerProvider) {
        return new OperationalVideoPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
    }

    /**
     * The instance is left without field injection, so its four fields stay null.
     */
    public static OperationalVideoPresenter newInstance(OperationalVideoModel model, OperationalVideoView rootView) {
        return new OperationalVideoPresenter(model, rootView);
    }
}
