/*
 * Builds EditorAddTextFontPresenter objects from six providers. get() fetches the model and view
 * for the constructor, then sets the error handler, application, image loader and app manager on
 * the new presenter's package-private fields. The order matters for the font presenter, because
 * its getPlpTtf reads the error handler. That call is valid only once get() has returned.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import contract.EditorAddTextFontView;
import contract2.IEditorAddTextFontModel;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Factory for EditorAddTextFontPresenter: the model and view go to the constructor, the other four dependencies are
 * set on its fields right after.
 */
public final class EditorAddTextFontPresenter_Factory implements Factory<EditorAddTextFontPresenter> {
    /**
     * All six providers are held unchanged, and each get() call asks each of them exactly once.
     */
    private final Provider<IEditorAddTextFontModel> modelProvider;
    private final Provider<EditorAddTextFontView> rootViewProvider;
    private final Provider<RxErrorHandler> mErrorHandlerProvider;
    private final Provider<Application> mApplicationProvider;
    private final Provider<ImageLoader> mImageLoaderProvider;
    private final Provider<AppManager> mAppManagerProvider;

    public EditorAddTextFontPresenter_Factory(Provider<IEditorAddTextFontModel> modelProvider, Provider<EditorAddTextFontView> rootViewProvider,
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
    public EditorAddTextFontPresenter get() {
        // The constructor sees only the model and view. Calling getPlpTtf from inside it would
        // find mErrorHandler still null.
        EditorAddTextFontPresenter instance = new EditorAddTextFontPresenter(modelProvider.get(), rootViewProvider.get());
        // Assigned first among the fields, though every field is set before the presenter is
        // returned. A null from a provider is stored without a check.
        instance.mErrorHandler = mErrorHandlerProvider.get();
        instance.mApplication = mApplicationProvider.get();
        instance.mImageLoader = mImageLoaderProvider.get();
        instance.mAppManager = mAppManagerProvider.get();
        return instance;
    }

    /**
     * Static form of the constructor, with identical parameters in identical order.
     */
    public static EditorAddTextFontPresenter_Factory create(Provider<IEditorAddTextFontModel> modelProvider, Provider<EditorAddTextFontView> rootViewProvider,
            Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
        return new EditorAddTextFontPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider,
                mImageLoaderProvider, mAppManagerProvider);
    }
}
