/*
 * Raw Provider fields hold the six dependencies, and get() casts each value to the type the
 * presenter expects before passing it to the constructor or a field. Because the providers are
 * untyped, a provider of the wrong type is accepted here and fails with a ClassCastException only
 * when get() reaches its cast.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import contract.PrintDocumentView;
import contract.IPrintDocumentModel;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds PrintDocumentPresenter from its model and view, then sets the four framework fields.
 */
public final class PrintDocumentPresenter_Factory implements Factory<PrintDocumentPresenter> {
    /**
     * Untyped, so the compiler checks nothing about what this provider returns.
     */
    private final Provider modelProvider;
    private final Provider rootViewProvider;
    private final Provider mErrorHandlerProvider;
    private final Provider mApplicationProvider;
    private final Provider mImageLoaderProvider;
    private final Provider mAppManagerProvider;

    public PrintDocumentPresenter_Factory(Provider modelProvider, Provider rootViewProvider,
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
    public PrintDocumentPresenter get() {
        // The two casts run before the constructor, so a wrong model or view type stops
        // construction and no presenter is returned.
        PrintDocumentPresenter instance = new PrintDocumentPresenter((IPrintDocumentModel) modelProvider.get(),
                (PrintDocumentView) rootViewProvider.get());
        // Each cast happens on assignment; a wrong type from here on fails after the presenter has
        // been built but before it is returned.
        instance.mErrorHandler = (RxErrorHandler) mErrorHandlerProvider.get();
        instance.mApplication = (Application) mApplicationProvider.get();
        instance.mImageLoader = (ImageLoader) mImageLoaderProvider.get();
        instance.mAppManager = (AppManager) mAppManagerProvider.get();
        return instance;
    }

    /**
     * Takes the same raw parameters in the same order as the constructor.
     */
    public static PrintDocumentPresenter_Factory create(Provider modelProvider, Provider rootViewProvider,
            Provider mErrorHandlerProvider, Provider mApplicationProvider, Provider mImageLoaderProvider,
            Provider mAppManagerProvider) {
        return new PrintDocumentPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider,
                mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
    }
}
