/*
 * Builds fully wired WrongStickerPresenter objects: each get() constructs one from the model and
 * view providers, then writes the four service values through the member injector's static
 * setters. create wraps the six providers in a factory, while newInstance builds a presenter with
 * no field injection at all.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.IWrongStickerModel;
import contract.WrongStickerView;

public final class WrongStickerPresenter_Factory implements Factory<WrongStickerPresenter> {
    private final Provider<IWrongStickerModel> modelProvider;
    private final Provider<WrongStickerView> rootViewProvider;
    private final Provider<RxErrorHandler> mErrorHandlerProvider;
    private final Provider<Application> mApplicationProvider;
    private final Provider<ImageLoader> mImageLoaderProvider;
    private final Provider<AppManager> mAppManagerProvider;

    public WrongStickerPresenter_Factory(Provider<IWrongStickerModel> modelProvider, Provider<WrongStickerView> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
    }

    /**
     * Returns a new presenter on every call; no instance is cached here.
     */
    @Override
    public WrongStickerPresenter get() {
        // Constructor arguments are resolved first and fields afterwards, so the four service
        // fields are still null while this constructor and the base constructor run.
        WrongStickerPresenter instance = new WrongStickerPresenter(modelProvider.get(), rootViewProvider.get());
        // Same order as the member injector: error handler, application, image loader, app
        // manager; if a provider throws, the exception propagates and the partly injected
        // presenter is never returned.
        WrongStickerPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
        WrongStickerPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        WrongStickerPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
        WrongStickerPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
        return instance;
    }

    public static WrongStickerPresenter_Factory create(Provider<IWrongStickerModel> modelProvider, Provider<WrongStickerView> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
        return new WrongStickerPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
    }

    /**
     * Only calls the constructor, so a caller using this must set the four service fields itself,
     * for example through WrongStickerPresenter_MembersInjector.
     */
    public static WrongStickerPresenter newInstance(IWrongStickerModel model, WrongStickerView rootView) {
        return new WrongStickerPresenter(model, rootView);
    }
}
