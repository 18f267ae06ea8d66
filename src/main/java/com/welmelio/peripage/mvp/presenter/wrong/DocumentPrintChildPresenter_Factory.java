/*
 * Dagger factory for DocumentPrintChildPresenter, built the same way as the DocumentPresenter
 * factory. get() calls the constructor with the model and the print-settings view from their
 * providers. It then assigns the error handler, application, image loader and app manager through
 * the static setters of DocumentPrintChildPresenter_MembersInjector. create only wraps the
 * constructor, and newInstance skips field injection entirely, so a presenter made that way keeps
 * all four fields null.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.IDocumentPrintChildModel;
import contract.PrintSettingsView;

@SuppressWarnings("ALL")
public final class DocumentPrintChildPresenter_Factory implements Factory<DocumentPrintChildPresenter> {
    /**
     * Only these two providers reach the constructor; the other four are used after the
     * constructor returns.
     */
    private final Provider<IDocumentPrintChildModel> modelProvider;
    private final Provider<PrintSettingsView> rootViewProvider;
    private final Provider<RxErrorHandler> mErrorHandlerProvider;
    private final Provider<Application> mApplicationProvider;
    private final Provider<ImageLoader> mImageLoaderProvider;
    private final Provider<AppManager> mAppManagerProvider;

    public DocumentPrintChildPresenter_Factory(Provider<IDocumentPrintChildModel> modelProvider, Provider<PrintSettingsView> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
    }

    @Override
    public DocumentPrintChildPresenter get() {
        // A new presenter is built on every get(). Its injected fields cannot be used inside its
        // constructor, because they are set on the lines that follow.
        DocumentPrintChildPresenter instance = new DocumentPrintChildPresenter(modelProvider.get(),rootViewProvider.get());
        DocumentPrintChildPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
        DocumentPrintChildPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        DocumentPrintChildPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
        DocumentPrintChildPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
        return instance;
    }

    public static DocumentPrintChildPresenter_Factory create(Provider<IDocumentPrintChildModel> modelProvider, Provider<PrintSettingsView> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
        return new DocumentPrintChildPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
    }

    /**
     * Queries no provider and sets no field. If the four fields are needed, the caller must assign
     * them.
     */
    public static DocumentPrintChildPresenter newInstance(IDocumentPrintChildModel model, PrintSettingsView rootView) {
        return new DocumentPrintChildPresenter(model, rootView);
    }
}
