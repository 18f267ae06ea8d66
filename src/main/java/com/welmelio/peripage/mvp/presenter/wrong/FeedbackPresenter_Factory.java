/*
 * Dagger factory that builds a FeedbackPresenter. The model and view go through the constructor,
 * and the remaining six dependencies are set afterwards through
 * FeedbackPresenter_MembersInjector's static methods. Each provider is held as given and asked for
 * a value on every get call, so whether two presenters share a dependency depends on how that
 * provider is scoped.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import com.welmelio.peripage.mvp.ui.adapter.wrong.ImageAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import java.io.File;
import java.util.List;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.FeedbackModel;
import contract.FeedbackView;

public final class FeedbackPresenter_Factory implements Factory<FeedbackPresenter> {
    private final Provider<FeedbackModel> modelProvider;
    private final Provider<FeedbackView> rootViewProvider;
    private final Provider<RxErrorHandler> mErrorHandlerProvider;
    private final Provider<Application> mApplicationProvider;
    private final Provider<ImageLoader> mImageLoaderProvider;
    private final Provider<AppManager> mAppManagerProvider;
    private final Provider<ImageAdapter> mImageAdapterProvider;
    private final Provider<List<File>> mFileListProvider;

    /**
     * Providers are stored unchanged and none is called until get, so building the factory creates
     * no dependency.
     */
    public FeedbackPresenter_Factory(Provider<FeedbackModel> modelProvider, Provider<FeedbackView> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider, Provider<ImageAdapter> mImageAdapterProvider, Provider<List<File>> mFileListProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
        this.mImageAdapterProvider = mImageAdapterProvider;
        this.mFileListProvider = mFileListProvider;
    }

    @Override
    public FeedbackPresenter get() {
        // Construction must come first because the injected fields exist only on an instance. The
        // model and view are fixed by the constructor; the rest are assigned in the order shown.
        FeedbackPresenter instance = new FeedbackPresenter(modelProvider.get(), rootViewProvider.get());
        FeedbackPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
        FeedbackPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        FeedbackPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
        FeedbackPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
        FeedbackPresenter_MembersInjector.injectMImageAdapter(instance, mImageAdapterProvider.get());
        FeedbackPresenter_MembersInjector.injectMFileList(instance, mFileListProvider.get());
        return instance;
    }

    /**
     * Static creator with the same effect as calling the constructor.
     */
    public static FeedbackPresenter_Factory create(Provider<FeedbackModel> modelProvider, Provider<FeedbackView> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider, Provider<ImageAdapter> mImageAdapterProvider, Provider<List<File>> mFileListProvider) {
        return new FeedbackPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mImageAdapterProvider, mFileListProvider);
    }

    /**
     * Runs only the constructor, so the six injected fields stay null until a MembersInjector
     * fills them. Before that, commit or onCompressSuccess would meet a null adapter or list.
     */
    public static FeedbackPresenter newInstance(FeedbackModel model, FeedbackView rootView) {
        return new FeedbackPresenter(model, rootView);
    }
}
