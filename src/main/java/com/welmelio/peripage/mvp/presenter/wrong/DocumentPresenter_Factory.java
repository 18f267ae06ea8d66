/*
 * Dagger factory that builds a DocumentPresenter. get() constructs the presenter from the model
 * and view providers, then sets its four framework fields through the static setters of
 * DocumentPresenter_MembersInjector. Construction happens before injection, so the fields are
 * still null while the constructor runs. newInstance builds a presenter without any field
 * injection, so all four fields stay null unless other code sets them.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.IDocumentModel;
import contract.DocUploadView;

@SuppressWarnings("ALL")
public final class DocumentPresenter_Factory implements Factory<DocumentPresenter> {
    /**
     * The model and view providers feed the constructor, and the remaining four providers feed
     * field injection.
     */
    private final Provider<IDocumentModel> modelProvider;
    private final Provider<DocUploadView> rootViewProvider;
    private final Provider<RxErrorHandler> mErrorHandlerProvider;
    private final Provider<Application> mApplicationProvider;
    private final Provider<ImageLoader> mImageLoaderProvider;
    private final Provider<AppManager> mAppManagerProvider;

    public DocumentPresenter_Factory(Provider<IDocumentModel> modelProvider, Provider<DocUploadView> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
    }

    @Override
    public DocumentPresenter get() {
        // Every get() call creates a new presenter, and nothing is cached here. Each of the six
        // providers is queried once per call.
        DocumentPresenter instance = new DocumentPresenter(modelProvider.get(),rootViewProvider.get());
        DocumentPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
        DocumentPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        DocumentPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
        DocumentPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
        return instance;
    }

    /**
     * Static counterpart of the constructor that only stores the six providers. No provider is
     * queried until get() is called.
     */
    public static DocumentPresenter_Factory create(Provider<IDocumentModel> modelProvider, Provider<DocUploadView> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
        return new DocumentPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
    }

    public static DocumentPresenter newInstance(IDocumentModel model, DocUploadView rootView) {
        return new DocumentPresenter(model, rootView);
    }
}
