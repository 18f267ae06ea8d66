/*
 * Dagger factory for ImageFreePieceMenuChildPresenter. The constructor keeps six providers; each
 * get() builds a fresh presenter from the model and view providers, then writes the other four
 * providers' values straight into its package-visible fields. Nothing is cached, so every get()
 * yields a new instance, and those four fields are set only after the presenter's constructor has
 * returned.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.welmelio.peripage.mvp.model.ImageFreePieceMenuChildModel;

import javax.inject.Provider;

import contract.PrintResultView;
import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds ImageFreePieceMenuChildPresenter with its model and view, then sets its four injected
 * fields.
 */
public final class ImageFreePieceMenuChildPresenter_Factory implements Factory<ImageFreePieceMenuChildPresenter> {
    /**
     * Stored as given and first asked in get(), so each provider is read once per presenter built.
     */
    private final Provider<ImageFreePieceMenuChildModel> modelProvider;
    private final Provider<PrintResultView> rootViewProvider;
    private final Provider<RxErrorHandler> mErrorHandlerProvider;
    private final Provider<Application> mApplicationProvider;
    private final Provider<ImageLoader> mImageLoaderProvider;
    private final Provider<AppManager> mAppManagerProvider;

    public ImageFreePieceMenuChildPresenter_Factory(Provider<ImageFreePieceMenuChildModel> modelProvider, Provider<PrintResultView> rootViewProvider,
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
    public ImageFreePieceMenuChildPresenter get() {
        // Model and view go through the constructor; the remaining four are not constructor
        // arguments, so they are assigned to fields in the same package right below.
        ImageFreePieceMenuChildPresenter instance = new ImageFreePieceMenuChildPresenter(modelProvider.get(), rootViewProvider.get());
        // The presenter's constructor reads none of these fields, so setting them afterwards
        // leaves it fully usable once get() returns.
        instance.mErrorHandler = mErrorHandlerProvider.get();
        instance.mApplication = mApplicationProvider.get();
        instance.mImageLoader = mImageLoaderProvider.get();
        instance.mAppManager = mAppManagerProvider.get();
        return instance;
    }

    /**
     * Static entry point matching the constructor argument for argument, so callers build the
     * factory without new.
     */
    public static ImageFreePieceMenuChildPresenter_Factory create(Provider<ImageFreePieceMenuChildModel> modelProvider, Provider<PrintResultView> rootViewProvider,
                                                                  Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
                                                                  Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
        return new ImageFreePieceMenuChildPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
    }
}
