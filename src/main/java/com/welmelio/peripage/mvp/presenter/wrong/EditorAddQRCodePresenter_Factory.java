/*
 * Produces EditorAddQRCodePresenter objects. The constructor stores six providers, and get() calls
 * each of them once to build one presenter: the model and view go to the constructor, and the
 * error handler, application, image loader and app manager are written straight into its
 * package-private fields. Each get() yields a separate presenter, and no result is kept.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import contract.EditorAddQRCodeView;
import contract2.IEditorAddQRCodeModel;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Factory for EditorAddQRCodePresenter: the model and view go to the constructor, the other four dependencies are
 * set on its fields right after.
 */
public final class EditorAddQRCodePresenter_Factory implements Factory<EditorAddQRCodePresenter> {
    /**
     * Providers are stored as given, with no null checks. A null provider only fails when get()
     * calls it.
     */
    private final Provider<IEditorAddQRCodeModel> modelProvider;
    private final Provider<EditorAddQRCodeView> rootViewProvider;
    private final Provider<RxErrorHandler> mErrorHandlerProvider;
    private final Provider<Application> mApplicationProvider;
    private final Provider<ImageLoader> mImageLoaderProvider;
    private final Provider<AppManager> mAppManagerProvider;

    public EditorAddQRCodePresenter_Factory(Provider<IEditorAddQRCodeModel> modelProvider, Provider<EditorAddQRCodeView> rootViewProvider,
            Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
    }

    @Override
    public EditorAddQRCodePresenter get() {
        // The presenter exists before its fields are filled, so its constructor runs with all four
        // fields still null.
        EditorAddQRCodePresenter instance = new EditorAddQRCodePresenter(modelProvider.get(), rootViewProvider.get());
        // Direct assignment is possible because this factory shares the presenter's package.
        // Whatever each provider returns, including null, is stored as is.
        instance.mErrorHandler = mErrorHandlerProvider.get();
        instance.mApplication = mApplicationProvider.get();
        instance.mImageLoader = mImageLoaderProvider.get();
        instance.mAppManager = mAppManagerProvider.get();
        return instance;
    }

    /**
     * Same as calling the constructor, with the providers in identical order.
     */
    public static EditorAddQRCodePresenter_Factory create(Provider<IEditorAddQRCodeModel> modelProvider, Provider<EditorAddQRCodeView> rootViewProvider,
            Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
        return new EditorAddQRCodePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider,
                mImageLoaderProvider, mAppManagerProvider);
    }
}
