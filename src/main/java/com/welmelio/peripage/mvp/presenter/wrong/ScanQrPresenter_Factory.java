package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import dagger.internal.Factory;

import provider.InstanceProvider;

import imaging.PictureLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import data.ActivityStackManager;

import contract.FeedbackModel2;
import contract.PresenterListView;

/**
 * Builds a ScanQrPresenter with its constructor arguments and then sets the four field
 * dependencies.
 */
public final class ScanQrPresenter_Factory implements Factory<ScanQrPresenter> {
    private final InstanceProvider<FeedbackModel2> modelProvider;
    private final InstanceProvider<PresenterListView> rootViewProvider;
    private final InstanceProvider<RxErrorHandler> mErrorHandlerProvider;
    private final InstanceProvider<Application> mApplicationProvider;
    private final InstanceProvider<PictureLoader> mImageLoaderProvider;
    private final InstanceProvider<ActivityStackManager> mAppManagerProvider;

    public ScanQrPresenter_Factory(InstanceProvider<FeedbackModel2> modelProvider, InstanceProvider<PresenterListView> rootViewProvider, InstanceProvider<RxErrorHandler> mErrorHandlerProvider, InstanceProvider<Application> mApplicationProvider, InstanceProvider<PictureLoader> mImageLoaderProvider, InstanceProvider<ActivityStackManager> mAppManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
    }

    /**
     * The constructor runs first and fields are set after it, so the constructor must not use
     * mErrorHandler, mApplication, mImageLoader or mAppManager.
     */
    @Override
    public ScanQrPresenter get() {
        ScanQrPresenter result = newInstance((FeedbackModel2)this.modelProvider.get(), (PresenterListView)this.rootViewProvider.get());
        // Fills fields through the member injector's static setters, so this factory and the
        // injector stay in step.
        ScanQrPresenter_MembersInjector.injectMErrorHandler(result, (RxErrorHandler)this.mErrorHandlerProvider.get());
        ScanQrPresenter_MembersInjector.injectMApplication(result, (Application)this.mApplicationProvider.get());
        ScanQrPresenter_MembersInjector.injectMImageLoader(result, (PictureLoader)this.mImageLoaderProvider.get());
        ScanQrPresenter_MembersInjector.injectMAppManager(result, (ActivityStackManager)this.mAppManagerProvider.get());
        return result;
    }

    /**
     * Only passes the providers along; nothing is resolved until get is called.
     */
    public static ScanQrPresenter_Factory create(InstanceProvider<FeedbackModel2> modelProvider, InstanceProvider<PresenterListView> rootViewProvider, InstanceProvider<RxErrorHandler> errorHandlerProvider, InstanceProvider<Application> applicationProvider, InstanceProvider<PictureLoader> imageLoaderProvider, InstanceProvider<ActivityStackManager> mAppManagerProvider) {
        return new ScanQrPresenter_Factory(modelProvider, rootViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, mAppManagerProvider);
    }

    /**
     * Constructs without injecting fields; a caller using this on its own must set them
     * afterwards.
     */
    public static ScanQrPresenter newInstance(FeedbackModel2 model, PresenterListView rootView) {
        return new ScanQrPresenter(model, rootView);
    }
}
