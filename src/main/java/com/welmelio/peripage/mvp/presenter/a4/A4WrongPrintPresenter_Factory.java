/*
 * Dagger factory that makes an A4WrongPrintPresenter on every get. The model and view go through
 * the constructor, and then the error handler, application, image loader and app manager are
 * written into the presenter's package-private fields. The providers are kept untyped, so each
 * value is cast to its type at the moment it is read.
 */
package com.welmelio.peripage.mvp.presenter.a4;

import android.app.Application;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import contract.A4WrongPrintView;
import contract.IA4WrongPrintModel;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds A4WrongPrintPresenter from its model and view, then sets the four framework fields.
 */
public final class A4WrongPrintPresenter_Factory implements Factory<A4WrongPrintPresenter> {
    /**
     * Raw providers: their element types are checked only by the casts in get, not when the
     * factory is created.
     */
    private final Provider modelProvider;
    private final Provider rootViewProvider;
    private final Provider mErrorHandlerProvider;
    private final Provider mApplicationProvider;
    private final Provider mImageLoaderProvider;
    private final Provider mAppManagerProvider;

    public A4WrongPrintPresenter_Factory(Provider modelProvider, Provider rootViewProvider,
            Provider mErrorHandlerProvider, Provider mApplicationProvider, Provider mImageLoaderProvider,
            Provider mAppManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
    }

    @Override
    public A4WrongPrintPresenter get() {
        // If a provider hands over the wrong type, the cast throws ClassCastException here and no
        // presenter is returned.
        A4WrongPrintPresenter instance = new A4WrongPrintPresenter((IA4WrongPrintModel) modelProvider.get(),
                (A4WrongPrintView) rootViewProvider.get());
        // Field writes follow the constructor, so until these four lines have run, the presenter's
        // framework fields are still null.
        instance.mErrorHandler = (RxErrorHandler) mErrorHandlerProvider.get();
        instance.mApplication = (Application) mApplicationProvider.get();
        instance.mImageLoader = (ImageLoader) mImageLoaderProvider.get();
        instance.mAppManager = (AppManager) mAppManagerProvider.get();
        return instance;
    }

    /**
     * Static entry point that only wraps the six providers; none of them is asked for a value
     * until get.
     */
    public static A4WrongPrintPresenter_Factory create(Provider modelProvider, Provider rootViewProvider,
            Provider mErrorHandlerProvider, Provider mApplicationProvider, Provider mImageLoaderProvider,
            Provider mAppManagerProvider) {
        return new A4WrongPrintPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider,
                mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
    }
}
