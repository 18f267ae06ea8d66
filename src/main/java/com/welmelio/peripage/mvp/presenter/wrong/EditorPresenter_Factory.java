/*
 * Builds EditorPresenter instances for Dagger from six providers. The model and view go to the
 * constructor, and the other four values go to the presenter's fields through
 * EditorPresenter_MembersInjector's static setters. Every get call returns a new presenter and
 * calls get on all six providers once.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.EditorModel;
import contract.CommonListView;

public final class EditorPresenter_Factory implements Factory {
    /**
     * These providers are untyped; each value is cast in get, so a mismatched provider fails
     * there.
     */
    private final Provider modelProvider;
    private final Provider rootViewProvider;
    private final Provider mErrorHandlerProvider;
    private final Provider mApplicationProvider;
    private final Provider mImageLoaderProvider;
    private final Provider mAppManagerProvider;

    public EditorPresenter_Factory(Provider modelProvider, Provider rootViewProvider, Provider mErrorHandlerProvider, Provider mApplicationProvider, Provider mImageLoaderProvider, Provider mAppManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
    }

    @Override
    public EditorPresenter get() {
        // Fields are set only after construction. No presenter method runs before all four are in
        // place.
        EditorPresenter editorPresenter = new EditorPresenter((EditorModel) this.modelProvider.get(), (CommonListView) this.rootViewProvider.get());
        EditorPresenter_MembersInjector.injectMErrorHandler(editorPresenter, (RxErrorHandler) this.mErrorHandlerProvider.get());
        EditorPresenter_MembersInjector.injectMApplication(editorPresenter, (Application) this.mApplicationProvider.get());
        EditorPresenter_MembersInjector.injectMImageLoader(editorPresenter, (ImageLoader) this.mImageLoaderProvider.get());
        EditorPresenter_MembersInjector.injectMAppManager(editorPresenter, (AppManager) this.mAppManagerProvider.get());
        return editorPresenter;
    }

    public static EditorPresenter_Factory create(Provider modelProvider, Provider rootViewProvider, Provider mErrorHandlerProvider, Provider mApplicationProvider, Provider mImageLoaderProvider, Provider mAppManagerProvider) {
        return new EditorPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
    }

    /**
     * The returned presenter has null collaborator fields. getLabelRim must not be called until
     * the error handler is injected.
     */
    public static EditorPresenter newInstance(EditorModel model, CommonListView rootView) {
        return new EditorPresenter(model, rootView);
    }
}
