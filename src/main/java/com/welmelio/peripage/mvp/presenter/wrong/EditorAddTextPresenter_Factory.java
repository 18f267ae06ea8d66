/*
 * Assembles EditorAddTextPresenter objects from six stored providers. get() calls the model and
 * view providers to construct the presenter, then assigns the error handler, application, image
 * loader and app manager to its package-private fields. Every get() produces a fresh presenter,
 * and this factory keeps no instance.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import contract.EditorAddTextView;
import contract2.IEditorAddTextModel;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Factory for EditorAddTextPresenter: the model and view go to the constructor, the other four dependencies are
 * set on its fields right after.
 */
public final class EditorAddTextPresenter_Factory implements Factory<EditorAddTextPresenter> {
    /**
     * The providers are stored without checks. A null one fails only when get() tries to call it.
     */
    private final Provider<IEditorAddTextModel> modelProvider;
    private final Provider<EditorAddTextView> rootViewProvider;
    private final Provider<RxErrorHandler> mErrorHandlerProvider;
    private final Provider<Application> mApplicationProvider;
    private final Provider<ImageLoader> mImageLoaderProvider;
    private final Provider<AppManager> mAppManagerProvider;

    public EditorAddTextPresenter_Factory(Provider<IEditorAddTextModel> modelProvider, Provider<EditorAddTextView> rootViewProvider,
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
    public EditorAddTextPresenter get() {
        // Field assignments follow construction, so these four dependencies are unavailable inside
        // the presenter's constructor.
        EditorAddTextPresenter instance = new EditorAddTextPresenter(modelProvider.get(), rootViewProvider.get());
        // Each provider is asked once per get(), and its value is stored even if it is null.
        instance.mErrorHandler = mErrorHandlerProvider.get();
        instance.mApplication = mApplicationProvider.get();
        instance.mImageLoader = mImageLoaderProvider.get();
        instance.mAppManager = mAppManagerProvider.get();
        return instance;
    }

    /**
     * Static equivalent of the constructor, taking the same providers in the same order.
     */
    public static EditorAddTextPresenter_Factory create(Provider<IEditorAddTextModel> modelProvider, Provider<EditorAddTextView> rootViewProvider,
            Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
        return new EditorAddTextPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider,
                mImageLoaderProvider, mAppManagerProvider);
    }
}
