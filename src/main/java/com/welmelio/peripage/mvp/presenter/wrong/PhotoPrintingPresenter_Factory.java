/*
 * Turns six providers into a new PhotoPrintingPresenter on every get(). The model and view from
 * the first two providers go to the constructor, and the remaining four are read into
 * package-private fields. Each get() reads every provider again, so two calls give two presenters,
 * and any sharing of the dependencies comes from the providers themselves.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import contract.IPhotoPrintingModel;
import contract.A4PhotoPrintingView;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Factory for PhotoPrintingPresenter: the model and view go to the constructor, the other four dependencies are
 * set on its fields right after.
 */
public final class PhotoPrintingPresenter_Factory implements Factory<PhotoPrintingPresenter> {
    /**
     * The type argument is exact, not a wildcard, so only providers declared for the interface
     * itself fit here.
     */
    private final Provider<IPhotoPrintingModel> modelProvider;
    private final Provider<A4PhotoPrintingView> rootViewProvider;
    private final Provider<RxErrorHandler> mErrorHandlerProvider;
    private final Provider<Application> mApplicationProvider;
    private final Provider<ImageLoader> mImageLoaderProvider;
    private final Provider<AppManager> mAppManagerProvider;

    /**
     * Only stores the providers; nothing is requested from them until get().
     */
    public PhotoPrintingPresenter_Factory(Provider<IPhotoPrintingModel> modelProvider, Provider<A4PhotoPrintingView> rootViewProvider,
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
    public PhotoPrintingPresenter get() {
        // The presenter exists before its fields are filled, so its constructor cannot use any of
        // the four values below.
        PhotoPrintingPresenter instance = new PhotoPrintingPresenter(modelProvider.get(), rootViewProvider.get());
        // The fields are set in a fixed order, but none depends on another, so the order has no
        // effect.
        instance.mErrorHandler = mErrorHandlerProvider.get();
        instance.mApplication = mApplicationProvider.get();
        instance.mImageLoader = mImageLoaderProvider.get();
        instance.mAppManager = mAppManagerProvider.get();
        return instance;
    }

    /**
     * Takes the same arguments in the same order as the constructor, with no extra logic.
     */
    public static PhotoPrintingPresenter_Factory create(Provider<IPhotoPrintingModel> modelProvider, Provider<A4PhotoPrintingView> rootViewProvider,
            Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
        return new PhotoPrintingPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider,
                mImageLoaderProvider, mAppManagerProvider);
    }
}
