/*
 * Builds EditorSettingPresenter instances for Dagger. get() pulls the EditorSettingModel and
 * EditorSettingView from their providers for the constructor. It then pulls RxErrorHandler,
 * Application, ImageLoader and AppManager and assigns them to the presenter's fields directly, so
 * those fields must be reachable from this package. The static create() wraps the same six
 * providers.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import contract.EditorSettingView;
import contract2.EditorSettingModel;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Factory for EditorSettingPresenter: the model and view go to the constructor, the other four
 * dependencies are set on its fields right after.
 */
public final class EditorSettingPresenter_Factory implements Factory<EditorSettingPresenter> {
    /**
     * Provider references are held rather than resolved values, so nothing is requested until
     * get() runs.
     */
    private final Provider<EditorSettingModel> modelProvider;
    private final Provider<EditorSettingView> rootViewProvider;
    private final Provider<RxErrorHandler> mErrorHandlerProvider;
    private final Provider<Application> mApplicationProvider;
    private final Provider<ImageLoader> mImageLoaderProvider;
    private final Provider<AppManager> mAppManagerProvider;

    public EditorSettingPresenter_Factory(Provider<EditorSettingModel> modelProvider, Provider<EditorSettingView> rootViewProvider,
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
    public EditorSettingPresenter get() {
        // Model and view are resolved in argument order, model first, and the presenter cannot see
        // the four later fields while it is being constructed.
        EditorSettingPresenter instance = new EditorSettingPresenter(modelProvider.get(), rootViewProvider.get());
        instance.mErrorHandler = mErrorHandlerProvider.get();
        instance.mApplication = mApplicationProvider.get();
        instance.mImageLoader = mImageLoaderProvider.get();
        instance.mAppManager = mAppManagerProvider.get();
        // A fresh presenter each call; the factory keeps no instance.
        return instance;
    }

    /**
     * Static entry point that forwards the providers unchanged to the constructor.
     */
    public static EditorSettingPresenter_Factory create(Provider<EditorSettingModel> modelProvider, Provider<EditorSettingView> rootViewProvider,
            Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
        return new EditorSettingPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider,
                mImageLoaderProvider, mAppManagerProvider);
    }
}
