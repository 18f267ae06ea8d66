/*
 * Makes EditorAddTextStylePresenter instances. The six providers given to the constructor are kept
 * as they are. Each get() call pulls one value from each provider, passes the model and view to
 * the presenter constructor, then writes the other four values directly into its package-private
 * fields. A new presenter comes back on every call, and none is cached.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import contract.EditorAddTextStyleView;
import contract2.IEditorAddTextStyleModel;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Factory for EditorAddTextStylePresenter: the model and view go to the constructor, the other four dependencies are
 * set on its fields right after.
 */
public final class EditorAddTextStylePresenter_Factory implements Factory<EditorAddTextStylePresenter> {
    /**
     * Held unchanged, and first called only when get() builds a presenter.
     */
    private final Provider<IEditorAddTextStyleModel> modelProvider;
    private final Provider<EditorAddTextStyleView> rootViewProvider;
    private final Provider<RxErrorHandler> mErrorHandlerProvider;
    private final Provider<Application> mApplicationProvider;
    private final Provider<ImageLoader> mImageLoaderProvider;
    private final Provider<AppManager> mAppManagerProvider;

    public EditorAddTextStylePresenter_Factory(Provider<IEditorAddTextStyleModel> modelProvider, Provider<EditorAddTextStyleView> rootViewProvider,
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
    public EditorAddTextStylePresenter get() {
        // The presenter is built before its fields are set, so none of the four dependencies
        // exists yet while its constructor runs.
        EditorAddTextStylePresenter instance = new EditorAddTextStylePresenter(modelProvider.get(), rootViewProvider.get());
        // Plain assignment from each provider. A null result is kept as null, and no check stops
        // it.
        instance.mErrorHandler = mErrorHandlerProvider.get();
        instance.mApplication = mApplicationProvider.get();
        instance.mImageLoader = mImageLoaderProvider.get();
        instance.mAppManager = mAppManagerProvider.get();
        return instance;
    }

    /**
     * Static route to the constructor, with the same six providers in the same order.
     */
    public static EditorAddTextStylePresenter_Factory create(Provider<IEditorAddTextStyleModel> modelProvider, Provider<EditorAddTextStyleView> rootViewProvider,
            Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
        return new EditorAddTextStylePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider,
                mImageLoaderProvider, mAppManagerProvider);
    }
}
