/*
 * Builds a WebsitePrintPresenter for Dagger. get() calls the constructor with the model and view
 * from their providers, then sets the four field dependencies through
 * WebsitePrintPresenter_MembersInjector's static methods, in the same order injectMembers uses.
 * Each get() reads every provider again and returns a new presenter. create only wraps the six
 * providers. newInstance only runs the constructor, so its result has those four fields null until
 * something injects them.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.WebRequestModel;
import contract.WebsitePrintView;

public final class WebsitePrintPresenter_Factory implements Factory<WebsitePrintPresenter> {
    /**
     * Providers are held instead of values so that nothing is resolved until get() runs, and each
     * call resolves them anew.
     */
    private final Provider<WebRequestModel> modelProvider;

    private final Provider<WebsitePrintView> rootViewProvider;

    private final Provider<RxErrorHandler> mErrorHandlerProvider;

    private final Provider<Application> mApplicationProvider;

    private final Provider<ImageLoader> mImageLoaderProvider;

    private final Provider<AppManager> mAppManagerProvider;

    public WebsitePrintPresenter_Factory(Provider<WebRequestModel> modelProvider,
                                         Provider<WebsitePrintView> rootViewProvider,
                                         Provider<RxErrorHandler> mErrorHandlerProvider,
                                         Provider<Application> mApplicationProvider,
                                         Provider<ImageLoader> mImageLoaderProvider,
                                         Provider<AppManager> mAppManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
    }

    @Override
    public WebsitePrintPresenter get() {
        // The presenter must exist before its fields can be set, so construction comes first and
        // the four setter calls follow.
        WebsitePrintPresenter instance =
                new WebsitePrintPresenter(modelProvider.get(), rootViewProvider.get());
        WebsitePrintPresenter_MembersInjector.injectMErrorHandler(
                instance, mErrorHandlerProvider.get());
        WebsitePrintPresenter_MembersInjector.injectMApplication(
                instance, mApplicationProvider.get());
        WebsitePrintPresenter_MembersInjector.injectMImageLoader(
                instance, mImageLoaderProvider.get());
        WebsitePrintPresenter_MembersInjector.injectMAppManager(
                instance, mAppManagerProvider.get());
        return instance;
    }

    /**
     * Static entry point that stores the providers without calling any of them.
     */
    public static WebsitePrintPresenter_Factory create(
            Provider<WebRequestModel> modelProvider,
            Provider<WebsitePrintView> rootViewProvider,
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider,
            Provider<AppManager> mAppManagerProvider) {
        return new WebsitePrintPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
    }

    public static WebsitePrintPresenter newInstance(WebRequestModel model, WebsitePrintView rootView) {
        return new WebsitePrintPresenter(model, rootView);
    }
}
