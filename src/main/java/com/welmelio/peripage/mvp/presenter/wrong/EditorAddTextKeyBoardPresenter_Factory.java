/*
 * Creates EditorAddTextKeyBoardPresenter instances. The constructor only keeps six providers.
 * Every get() call constructs a new presenter from the model and view providers and then writes
 * the other four dependencies straight into its package-private fields, which this factory can
 * reach because it lives in the same package. No instance is reused between calls.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import contract.EditorAddTextKeyBoardView;
import contract2.IEditorAddTextKeyBoardModel;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Factory for EditorAddTextKeyBoardPresenter: the model and view go to the constructor, the other four dependencies are
 * set on its fields right after.
 */
public final class EditorAddTextKeyBoardPresenter_Factory implements Factory<EditorAddTextKeyBoardPresenter> {
    /**
     * None of these providers is called when the factory is built. They are called only inside
     * get(), once per presenter.
     */
    private final Provider<IEditorAddTextKeyBoardModel> modelProvider;
    private final Provider<EditorAddTextKeyBoardView> rootViewProvider;
    private final Provider<RxErrorHandler> mErrorHandlerProvider;
    private final Provider<Application> mApplicationProvider;
    private final Provider<ImageLoader> mImageLoaderProvider;
    private final Provider<AppManager> mAppManagerProvider;

    public EditorAddTextKeyBoardPresenter_Factory(Provider<IEditorAddTextKeyBoardModel> modelProvider, Provider<EditorAddTextKeyBoardView> rootViewProvider,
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
    public EditorAddTextKeyBoardPresenter get() {
        // Because the presenter is constructed before the four assignments, its constructor cannot
        // use the error handler, application, image loader or app manager.
        EditorAddTextKeyBoardPresenter instance = new EditorAddTextKeyBoardPresenter(modelProvider.get(), rootViewProvider.get());
        // A provider returning null simply leaves that field null. Nothing here validates the
        // values.
        instance.mErrorHandler = mErrorHandlerProvider.get();
        instance.mApplication = mApplicationProvider.get();
        instance.mImageLoader = mImageLoaderProvider.get();
        instance.mAppManager = mAppManagerProvider.get();
        return instance;
    }

    /**
     * Convenience wrapper around the constructor, with the same six providers in the same order.
     */
    public static EditorAddTextKeyBoardPresenter_Factory create(Provider<IEditorAddTextKeyBoardModel> modelProvider, Provider<EditorAddTextKeyBoardView> rootViewProvider,
            Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
        return new EditorAddTextKeyBoardPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider,
                mImageLoaderProvider, mAppManagerProvider);
    }
}
