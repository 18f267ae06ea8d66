/*
 * Builds a PlpHistoryPresenter by constructing it with the model and view from their providers and
 * then setting its four injected fields through PlpHistoryPresenter_MembersInjector. Each provider
 * is read again on every get(), so each call returns a new presenter.
 */
package com.welmelio.peripage.mvp.presenter.plp;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.UserLabelModel;
import contract.FragmentMessageView;

public final class PlpHistoryPresenter_Factory implements Factory<PlpHistoryPresenter> {
    private final Provider<UserLabelModel> modelProvider;
    private final Provider<FragmentMessageView> rootViewProvider;
    private final Provider<RxErrorHandler> mErrorHandlerProvider;
    private final Provider<Application> mApplicationProvider;
    private final Provider<ImageLoader> mImageLoaderProvider;
    private final Provider<AppManager> mAppManagerProvider;

    /**
     * The providers are only stored here; none is read before get().
     */
    public PlpHistoryPresenter_Factory(Provider<UserLabelModel> modelProvider, Provider<FragmentMessageView> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
    }

    @Override
    public PlpHistoryPresenter get() {
        // The constructor runs before the fields are set, so the presenter's constructor cannot
        // rely on them.
        PlpHistoryPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
        PlpHistoryPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
        PlpHistoryPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        PlpHistoryPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
        PlpHistoryPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
        return instance;
    }

    /**
     * Only wraps the providers; no presenter is built until get() is called.
     */
    public static PlpHistoryPresenter_Factory create(Provider<UserLabelModel> modelProvider, Provider<FragmentMessageView> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
        return new PlpHistoryPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
    }

    /**
     * Builds a presenter without field injection; its four fields stay null until they are
     * injected.
     */
    public static PlpHistoryPresenter newInstance(UserLabelModel model, FragmentMessageView rootView) {
        return new PlpHistoryPresenter(model, rootView);
    }
}
