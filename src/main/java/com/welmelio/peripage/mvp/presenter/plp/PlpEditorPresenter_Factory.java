/*
 * Builds a PlpEditorPresenter by constructing it with the model and view from their providers and
 * then filling its five injected fields through PlpEditorPresenter_MembersInjector. One Provider
 * is kept per dependency and each is read again on every get(). Each call therefore returns a new
 * presenter holding whatever the providers supply at that moment.
 */
package com.welmelio.peripage.mvp.presenter.plp;

import android.app.Application;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.PlpLabelModel;
import contract.PlpEditorView;

public final class PlpEditorPresenter_Factory implements Factory<PlpEditorPresenter> {
    private final Provider<PlpLabelModel> modelProvider;
    private final Provider<PlpEditorView> rootViewProvider;
    private final Provider<RxErrorHandler> mErrorHandlerProvider;
    private final Provider<Application> mApplicationProvider;
    private final Provider<ImageLoader> mImageLoaderProvider;
    private final Provider<AppManager> mAppManagerProvider;
    private final Provider<CommonPresenter> mCommonPresenterProvider;

    /**
     * The providers are only stored here; none is read until get() runs.
     */
    public PlpEditorPresenter_Factory(Provider<PlpLabelModel> modelProvider, Provider<PlpEditorView> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider, Provider<CommonPresenter> mCommonPresenterProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
        this.mCommonPresenterProvider = mCommonPresenterProvider;
    }

    @Override
    public PlpEditorPresenter get() {
        // The constructor runs before any field is set, so the presenter's constructor cannot use
        // the injected fields.
        PlpEditorPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
        // These are the same five setters that the MembersInjector's injectMembers calls, applied
        // here one by one.
        PlpEditorPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
        PlpEditorPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        PlpEditorPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
        PlpEditorPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
        PlpEditorPresenter_MembersInjector.injectMCommonPresenter(instance, mCommonPresenterProvider.get());
        return instance;
    }

    /**
     * Only wraps the providers; no presenter is built until get() is called.
     */
    public static PlpEditorPresenter_Factory create(Provider<PlpLabelModel> modelProvider, Provider<PlpEditorView> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider, Provider<CommonPresenter> mCommonPresenterProvider) {
        return new PlpEditorPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mCommonPresenterProvider);
    }

    /**
     * Builds a presenter without field injection; the caller must set its fields before any
     * request method runs.
     */
    public static PlpEditorPresenter newInstance(PlpLabelModel model, PlpEditorView rootView) {
        return new PlpEditorPresenter(model, rootView);
    }
}
