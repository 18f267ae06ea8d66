/*
 * Creates TextToolPresenter for dependency injection. get() constructs the presenter from the
 * model and view providers, then assigns the other four fields through
 * TextToolPresenter_MembersInjector's static setters in a fixed order. create only stores the
 * providers, and newInstance builds a presenter without injecting anything.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.ITextToolModel;
import contract.TextToolView;

public final class TextToolPresenter_Factory implements Factory<TextToolPresenter> {
    /**
     * Provider fields are final and set once in the constructor, so a factory always serves the
     * same six sources.
     */
    private final Provider<ITextToolModel> modelProvider;

    private final Provider<TextToolView> rootViewProvider;

    private final Provider<RxErrorHandler> mErrorHandlerProvider;

    private final Provider<Application> mApplicationProvider;

    private final Provider<ImageLoader> mImageLoaderProvider;

    private final Provider<AppManager> mAppManagerProvider;

    public TextToolPresenter_Factory(Provider<ITextToolModel> modelProvider, Provider<TextToolView> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
    }

    @Override
    public TextToolPresenter get() {
        // Fields are injected only after construction; code in the constructor cannot see them.
        TextToolPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
        TextToolPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
        TextToolPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        TextToolPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
        TextToolPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
        return instance;
    }

    /**
     * Reads none of the providers; values are obtained only when get() runs.
     */
    public static TextToolPresenter_Factory create(Provider<ITextToolModel> modelProvider, Provider<TextToolView> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
        return new TextToolPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
    }

    /**
     * Skips field injection, so the four injected fields stay null unless the caller sets them.
     */
    public static TextToolPresenter newInstance(ITextToolModel model, TextToolView rootView) {
        return new TextToolPresenter(model, rootView);
    }
}
