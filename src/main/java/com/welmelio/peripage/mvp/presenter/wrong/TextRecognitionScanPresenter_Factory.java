/*
 * Creates a TextRecognitionScanPresenter on every get call. The constructor receives the model and
 * the view, and the error handler, application, image loader and app manager fields are assigned
 * afterwards in that order. Because the providers are raw, every value is cast inside get. A
 * provider holding the wrong type surfaces as ClassCastException only then.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.welmelio.peripage.mvp.model.TextRecognitionScanModel;

import contract.TextRecognitionScanView;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds TextRecognitionScanPresenter from its model and view, then sets the four framework fields.
 */
public final class TextRecognitionScanPresenter_Factory implements Factory<TextRecognitionScanPresenter> {
    private final Provider modelProvider;
    private final Provider rootViewProvider;
    private final Provider mErrorHandlerProvider;
    private final Provider mApplicationProvider;
    private final Provider mImageLoaderProvider;
    private final Provider mAppManagerProvider;

    public TextRecognitionScanPresenter_Factory(Provider modelProvider, Provider rootViewProvider,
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
    public TextRecognitionScanPresenter get() {
        // Nothing is cached, so two calls give two presenters. The constructor runs before any of
        // the four fields is assigned, so it sees them as null.
        TextRecognitionScanPresenter instance = new TextRecognitionScanPresenter(
                (TextRecognitionScanModel) modelProvider.get(), (TextRecognitionScanView) rootViewProvider.get());
        instance.mErrorHandler = (RxErrorHandler) mErrorHandlerProvider.get();
        instance.mApplication = (Application) mApplicationProvider.get();
        instance.mImageLoader = (ImageLoader) mImageLoaderProvider.get();
        instance.mAppManager = (AppManager) mAppManagerProvider.get();
        return instance;
    }

    /**
     * Does the same as the constructor, through a static method. The argument order must match,
     * because a swapped pair still compiles and fails only on the casts in get.
     */
    public static TextRecognitionScanPresenter_Factory create(Provider modelProvider, Provider rootViewProvider,
            Provider mErrorHandlerProvider, Provider mApplicationProvider, Provider mImageLoaderProvider,
            Provider mAppManagerProvider) {
        return new TextRecognitionScanPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider,
                mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
    }
}
