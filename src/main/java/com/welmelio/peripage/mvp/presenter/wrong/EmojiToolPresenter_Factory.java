/*
 * Holds six providers and, on each get(), constructs an EmojiToolPresenter from the
 * IEmojiToolModel and FragmentResultView values. It then resolves RxErrorHandler, Application,
 * ImageLoader and AppManager and writes them into the new presenter's fields. Because the
 * presenter's downloadTask reads mApplication, the Application provider must yield a usable
 * Application before that method runs. create() builds the same factory statically.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import contract.FragmentResultView;
import contract2.IEmojiToolModel;
import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds EmojiToolPresenter with its model and view, then sets its four injected fields.
 */
public final class EmojiToolPresenter_Factory implements Factory<EmojiToolPresenter> {
    /**
     * Only providers are stored; values are requested afresh inside every get().
     */
    private final Provider<IEmojiToolModel> modelProvider;
    private final Provider<FragmentResultView> rootViewProvider;
    private final Provider<RxErrorHandler> mErrorHandlerProvider;
    private final Provider<Application> mApplicationProvider;
    private final Provider<ImageLoader> mImageLoaderProvider;
    private final Provider<AppManager> mAppManagerProvider;

    public EmojiToolPresenter_Factory(Provider<IEmojiToolModel> modelProvider, Provider<FragmentResultView> rootViewProvider,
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
    public EmojiToolPresenter get() {
        // Field values are set only after the constructor returns, so the presenter's constructor
        // sees them all as null.
        EmojiToolPresenter instance = new EmojiToolPresenter(modelProvider.get(), rootViewProvider.get());
        instance.mErrorHandler = mErrorHandlerProvider.get();
        instance.mApplication = mApplicationProvider.get();
        instance.mImageLoader = mImageLoaderProvider.get();
        instance.mAppManager = mAppManagerProvider.get();
        // The returned presenter is new on each call and fully wired; the factory keeps no
        // reference to it.
        return instance;
    }

    /**
     * Equivalent to calling the constructor with the same six providers in the same order.
     */
    public static EmojiToolPresenter_Factory create(Provider<IEmojiToolModel> modelProvider, Provider<FragmentResultView> rootViewProvider,
                                                    Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
                                                    Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
        return new EmojiToolPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
    }
}
