/*
 * Produces LabelDraftPresenter instances for dependency injection. get() constructs the presenter
 * from a model and view supplied by providers, then passes each of the other four provider values
 * to a static inject method of LabelDraftPresenter_MembersInjector. Every get() call makes a new
 * presenter and queries all six providers again, so any sharing of dependencies comes from the
 * providers themselves. create only wraps the six providers in a factory, and newInstance builds a
 * bare presenter from a model and view.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.ILabelDraftModel;
import contract.LabelDraftView;

public final class LabelDraftPresenter_Factory implements Factory<LabelDraftPresenter> {
    private final Provider<ILabelDraftModel> modelProvider;
    private final Provider<LabelDraftView> rootViewProvider;
    private final Provider<RxErrorHandler> mErrorHandlerProvider;
    private final Provider<Application> mApplicationProvider;
    private final Provider<ImageLoader> mImageLoaderProvider;
    private final Provider<AppManager> mAppManagerProvider;

    public LabelDraftPresenter_Factory(Provider<ILabelDraftModel> modelProvider, Provider<LabelDraftView> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
    }

    @Override
    public LabelDraftPresenter get() {
        // Construction comes first because the base presenter takes the model and view; the four
        // fields are set only after it returns.
        LabelDraftPresenter instance = new LabelDraftPresenter(modelProvider.get(), rootViewProvider.get());
        LabelDraftPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
        LabelDraftPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        LabelDraftPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
        LabelDraftPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
        return instance;
    }

    public static LabelDraftPresenter_Factory create(Provider<ILabelDraftModel> modelProvider, Provider<LabelDraftView> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
        return new LabelDraftPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
    }

    /**
     * Skips the four inject calls, so those fields stay null unless the caller sets them.
     */
    public static LabelDraftPresenter newInstance(ILabelDraftModel model, LabelDraftView rootView) {
        return new LabelDraftPresenter(model, rootView);
    }

}
