/*
 * A Dagger Factory that stores six Providers and turns them into a ready EditorAddTimePresenter on
 * each get(). The model and view providers feed the constructor. The other four are read after
 * construction and written straight into the presenter's package-private fields, which is why this
 * class sits in the same package. create() is a static shortcut for the constructor.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import contract.EditorAddTimeView;
import contract2.IEditorAddTimeModel;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Factory for EditorAddTimePresenter: the model and view go to the constructor, the other four dependencies are
 * set on its fields right after.
 */
public final class EditorAddTimePresenter_Factory implements Factory<EditorAddTimePresenter> {
    /**
     * Providers are kept rather than their values, so each get() queries them afresh; whether that
     * yields a shared or a new object depends on the provider.
     */
    private final Provider<IEditorAddTimeModel> modelProvider;
    private final Provider<EditorAddTimeView> rootViewProvider;
    private final Provider<RxErrorHandler> mErrorHandlerProvider;
    private final Provider<Application> mApplicationProvider;
    private final Provider<ImageLoader> mImageLoaderProvider;
    private final Provider<AppManager> mAppManagerProvider;

    public EditorAddTimePresenter_Factory(Provider<IEditorAddTimeModel> modelProvider, Provider<EditorAddTimeView> rootViewProvider,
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
    public EditorAddTimePresenter get() {
        // The constructor runs first, so the four fields are still null inside it, and the
        // presenter's constructor must not use them.
        EditorAddTimePresenter instance = new EditorAddTimePresenter(modelProvider.get(), rootViewProvider.get());
        instance.mErrorHandler = mErrorHandlerProvider.get();
        instance.mApplication = mApplicationProvider.get();
        instance.mImageLoader = mImageLoaderProvider.get();
        instance.mAppManager = mAppManagerProvider.get();
        // Every call returns a new presenter; nothing is cached here.
        return instance;
    }

    /**
     * Gives the same result as the public constructor with the same six providers.
     */
    public static EditorAddTimePresenter_Factory create(Provider<IEditorAddTimeModel> modelProvider, Provider<EditorAddTimeView> rootViewProvider,
            Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
        return new EditorAddTimePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider,
                mImageLoaderProvider, mAppManagerProvider);
    }
}
