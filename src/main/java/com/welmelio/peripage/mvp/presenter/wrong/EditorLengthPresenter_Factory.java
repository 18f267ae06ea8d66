/*
 * Builds length presenters for Dagger. The model and view providers feed the constructor, and the
 * other four providers feed the presenter's fields through EditorLengthPresenter_MembersInjector's
 * static setters. Each get call returns a new presenter and calls get on all six providers once.
 * newInstance builds a presenter without any field injection.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract2.IEditorLengthModel;
import contract2.EditorLengthView;

public final class EditorLengthPresenter_Factory implements Factory {
    /**
     * The providers are untyped, so the casts in get are where a provider of the wrong type is
     * detected.
     */
    private final Provider modelProvider;
    private final Provider rootViewProvider;
    private final Provider mErrorHandlerProvider;
    private final Provider mApplicationProvider;
    private final Provider mImageLoaderProvider;
    private final Provider mAppManagerProvider;

    public EditorLengthPresenter_Factory(Provider modelProvider, Provider rootViewProvider, Provider mErrorHandlerProvider, Provider mApplicationProvider, Provider mImageLoaderProvider, Provider mAppManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
    }

    @Override
    public EditorLengthPresenter get() {
        // The constructor runs first and the four setters follow. Until they finish, the
        // presenter's collaborator fields are null.
        EditorLengthPresenter editorLengthPresenter = new EditorLengthPresenter((IEditorLengthModel) this.modelProvider.get(), (EditorLengthView) this.rootViewProvider.get());
        EditorLengthPresenter_MembersInjector.injectMErrorHandler(editorLengthPresenter, (RxErrorHandler) this.mErrorHandlerProvider.get());
        EditorLengthPresenter_MembersInjector.injectMApplication(editorLengthPresenter, (Application) this.mApplicationProvider.get());
        EditorLengthPresenter_MembersInjector.injectMImageLoader(editorLengthPresenter, (ImageLoader) this.mImageLoaderProvider.get());
        EditorLengthPresenter_MembersInjector.injectMAppManager(editorLengthPresenter, (AppManager) this.mAppManagerProvider.get());
        return editorLengthPresenter;
    }

    public static EditorLengthPresenter_Factory create(Provider modelProvider, Provider rootViewProvider, Provider mErrorHandlerProvider, Provider mApplicationProvider, Provider mImageLoaderProvider, Provider mAppManagerProvider) {
        return new EditorLengthPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
    }

    /**
     * The four collaborator fields stay null here; the caller must inject them afterwards if the
     * presenter needs them.
     */
    public static EditorLengthPresenter newInstance(IEditorLengthModel model, EditorLengthView rootView) {
        return new EditorLengthPresenter(model, rootView);
    }
}
