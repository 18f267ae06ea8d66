/*
 * Creates EditorAddEmojiZoomPresenter instances from six providers. Each get() call pulls a value
 * from every provider, builds the presenter from the model and view, and then assigns the four
 * remaining fields directly. Those writes compile because the fields are package-private and this
 * factory is in the same package. Nothing is cached, so every get() returns a new presenter.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import contract.EditorAddEmojiZoomView;
import contract2.IEditorAddEmojiZoomModel;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Factory for EditorAddEmojiZoomPresenter: the model and view go to the constructor, the other four dependencies are
 * set on its fields right after.
 */
public final class EditorAddEmojiZoomPresenter_Factory implements Factory<EditorAddEmojiZoomPresenter> {
    /**
     * The providers are kept for the factory's whole life, and none is called until get() runs.
     */
    private final Provider<IEditorAddEmojiZoomModel> modelProvider;
    private final Provider<EditorAddEmojiZoomView> rootViewProvider;
    private final Provider<RxErrorHandler> mErrorHandlerProvider;
    private final Provider<Application> mApplicationProvider;
    private final Provider<ImageLoader> mImageLoaderProvider;
    private final Provider<AppManager> mAppManagerProvider;

    public EditorAddEmojiZoomPresenter_Factory(Provider<IEditorAddEmojiZoomModel> modelProvider, Provider<EditorAddEmojiZoomView> rootViewProvider,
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
    public EditorAddEmojiZoomPresenter get() {
        // Construction comes before the field writes, so the presenter's constructor cannot rely
        // on the error handler, application, image loader or app manager.
        EditorAddEmojiZoomPresenter instance = new EditorAddEmojiZoomPresenter(modelProvider.get(), rootViewProvider.get());
        // Plain assignments take the place of a members injector here. A provider that returns
        // null leaves that field null, because nothing checks the value.
        instance.mErrorHandler = mErrorHandlerProvider.get();
        instance.mApplication = mApplicationProvider.get();
        instance.mImageLoader = mImageLoaderProvider.get();
        instance.mAppManager = mAppManagerProvider.get();
        return instance;
    }

    /**
     * Static shortcut to the constructor, taking the same six providers in the same order.
     */
    public static EditorAddEmojiZoomPresenter_Factory create(Provider<IEditorAddEmojiZoomModel> modelProvider, Provider<EditorAddEmojiZoomView> rootViewProvider,
            Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
        return new EditorAddEmojiZoomPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider,
                mImageLoaderProvider, mAppManagerProvider);
    }
}
