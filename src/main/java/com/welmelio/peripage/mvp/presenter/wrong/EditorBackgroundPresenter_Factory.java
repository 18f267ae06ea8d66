/*
 * Builds editor background presenters for Dagger from six providers. The model and view go into
 * the constructor. The other four values are fetched and written into the presenter's fields
 * through the members injector's static setters. Each get call constructs a new presenter and
 * calls get on every provider once, so whether the collaborators are shared depends on how those
 * providers are scoped.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract2.IEditorBackgroundModel;
import contract.EditorBackgroundView;

public final class EditorBackgroundPresenter_Factory implements Factory {
    /**
     * The providers are untyped and their values are cast in get, so a provider of the wrong type
     * fails there with a ClassCastException, not when the factory is built.
     */
    private final Provider modelProvider;
    private final Provider rootViewProvider;
    private final Provider mErrorHandlerProvider;
    private final Provider mApplicationProvider;
    private final Provider mImageLoaderProvider;
    private final Provider mAppManagerProvider;

    public EditorBackgroundPresenter_Factory(Provider modelProvider, Provider rootViewProvider, Provider mErrorHandlerProvider, Provider mApplicationProvider, Provider mImageLoaderProvider, Provider mAppManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
    }

    @Override
    public EditorBackgroundPresenter get() {
        // The presenter is constructed before any field is set, and none of its methods run until
        // all four fields are assigned.
        EditorBackgroundPresenter editorBackgroundPresenter = new EditorBackgroundPresenter((IEditorBackgroundModel) this.modelProvider.get(), (EditorBackgroundView) this.rootViewProvider.get());
        EditorBackgroundPresenter_MembersInjector.injectMErrorHandler(editorBackgroundPresenter, (RxErrorHandler) this.mErrorHandlerProvider.get());
        EditorBackgroundPresenter_MembersInjector.injectMApplication(editorBackgroundPresenter, (Application) this.mApplicationProvider.get());
        EditorBackgroundPresenter_MembersInjector.injectMImageLoader(editorBackgroundPresenter, (ImageLoader) this.mImageLoaderProvider.get());
        EditorBackgroundPresenter_MembersInjector.injectMAppManager(editorBackgroundPresenter, (AppManager) this.mAppManagerProvider.get());
        return editorBackgroundPresenter;
    }

    public static EditorBackgroundPresenter_Factory create(Provider modelProvider, Provider rootViewProvider, Provider mErrorHandlerProvider, Provider mApplicationProvider, Provider mImageLoaderProvider, Provider mAppManagerProvider) {
        return new EditorBackgroundPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
    }

    /**
     * Returns a presenter whose four collaborator fields are still null. The caller must inject
     * them before getPlpEditorPaper runs, because that method needs the error handler.
     */
    public static EditorBackgroundPresenter newInstance(IEditorBackgroundModel model, EditorBackgroundView rootView) {
        return new EditorBackgroundPresenter(model, rootView);
    }
}
