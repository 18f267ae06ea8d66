/*
 * Creates fully populated ScanQrPresenter instances for dependency injection. It holds six
 * providers. The model and view providers feed the constructor, and the other four feed field
 * injection. get() builds the presenter through newInstance, then uses
 * ScanQrPresenter_MembersInjector's static setters, so every presenter it returns already has its
 * framework fields set.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.IScanQrModel;
import contract.PresenterListView;

public final class ScanQrPresenter_Factory implements Factory<ScanQrPresenter> {
    private final Provider<IScanQrModel> modelProvider;
    private final Provider<PresenterListView> rootViewProvider;
    private final Provider<RxErrorHandler> mErrorHandlerProvider;
    private final Provider<Application> mApplicationProvider;
    private final Provider<ImageLoader> mImageLoaderProvider;
    private final Provider<AppManager> mAppManagerProvider;

    public ScanQrPresenter_Factory(Provider<IScanQrModel> modelProvider, Provider<PresenterListView> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
    }

    @Override
    public ScanQrPresenter get() {
        // Each get() call builds a new presenter and reads every provider again. This factory does
        // no caching.
        ScanQrPresenter result = newInstance((IScanQrModel)this.modelProvider.get(), (PresenterListView)this.rootViewProvider.get());
        // Field injection happens right after construction and before the presenter is returned,
        // so callers never see it with unset handler fields.
        ScanQrPresenter_MembersInjector.injectMErrorHandler(result, (RxErrorHandler)this.mErrorHandlerProvider.get());
        ScanQrPresenter_MembersInjector.injectMApplication(result, (Application)this.mApplicationProvider.get());
        ScanQrPresenter_MembersInjector.injectMImageLoader(result, (ImageLoader)this.mImageLoaderProvider.get());
        ScanQrPresenter_MembersInjector.injectMAppManager(result, (AppManager)this.mAppManagerProvider.get());
        return result;
    }

    /**
     * The parameter names differ from the constructor, but the order is the same: model, view,
     * error handler, application, image loader, app manager.
     */
    public static ScanQrPresenter_Factory create(Provider<IScanQrModel> modelProvider, Provider<PresenterListView> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
        return new ScanQrPresenter_Factory(modelProvider, rootViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, mAppManagerProvider);
    }

    /**
     * Only runs the constructor. A presenter made this way has null framework fields until someone
     * calls the injector setters.
     */
    public static ScanQrPresenter newInstance(IScanQrModel model, PresenterListView rootView) {
        return new ScanQrPresenter(model, rootView);
    }
}
