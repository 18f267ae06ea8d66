/*
 * Produces LabelDatePresenter instances for dependency injection. get() builds the presenter from
 * a model and view taken from their providers, then fills its four package-private fields through
 * the static helpers of LabelDatePresenter_MembersInjector. Every get() call creates a new
 * presenter and queries each provider again, so whether dependencies are shared depends on the
 * providers. create wraps six providers in a factory, while newInstance builds a presenter from a
 * model and view without setting the four fields.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.HostActivityView;
import contract.ILabelDateModel;

public final class LabelDatePresenter_Factory implements Factory<LabelDatePresenter> {
    private final Provider<ILabelDateModel> modelProvider;
    private final Provider<HostActivityView> rootViewProvider;
    private final Provider<RxErrorHandler> mErrorHandlerProvider;
    private final Provider<Application> mApplicationProvider;
    private final Provider<ImageLoader> mImageLoaderProvider;
    private final Provider<AppManager> mAppManagerProvider;

    public LabelDatePresenter_Factory(Provider<ILabelDateModel> modelProvider, Provider<HostActivityView> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
    }

    @Override
    public LabelDatePresenter get() {
        // Constructor arguments come first because the base presenter takes them. The four fields
        // are assigned afterwards, so they are still null while the constructor runs.
        LabelDatePresenter instance = new LabelDatePresenter(modelProvider.get(), rootViewProvider.get());
        // Uses the same static setters as the members injector, so both paths write the fields
        // identically.
        LabelDatePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
        LabelDatePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        LabelDatePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
        LabelDatePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
        return instance;
    }

    public static LabelDatePresenter_Factory create(Provider<ILabelDateModel> modelProvider, Provider<HostActivityView> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
        return new LabelDatePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
    }

    /**
     * Leaves mErrorHandler, mApplication, mImageLoader and mAppManager null; callers needing them
     * must inject them separately.
     */
    public static LabelDatePresenter newInstance(ILabelDateModel model, HostActivityView rootView) {
        return new LabelDatePresenter(model, rootView);
    }

}
