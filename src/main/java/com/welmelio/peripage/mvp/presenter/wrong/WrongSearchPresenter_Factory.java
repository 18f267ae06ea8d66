/*
 * Creates WrongSearchPresenter for Dagger. Each get() builds a new presenter from the model and
 * QuestionsView providers. It then sets the error handler, application, image loader and app
 * manager fields through WrongSearchPresenter_MembersInjector's static setters. The search methods
 * read mApplication for the device header, so a presenter from get() has it set, while one from
 * newInstance does not until its fields are injected.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.WrongSearchModel;
import contract.QuestionsView;

public final class WrongSearchPresenter_Factory implements Factory<WrongSearchPresenter> {
    private final Provider<AppManager> mAppManagerProvider;
    private final Provider<Application> mApplicationProvider;
    private final Provider<RxErrorHandler> mErrorHandlerProvider;
    private final Provider<ImageLoader> mImageLoaderProvider;
    private final Provider<WrongSearchModel> modelProvider;
    private final Provider<QuestionsView> rootViewProvider;

    /**
     * Provider order is model, view, error handler, application, image loader, app manager, and
     * create forwards them unchanged.
     */
    public WrongSearchPresenter_Factory(Provider<WrongSearchModel> provider, Provider<QuestionsView> provider2, Provider<RxErrorHandler> provider3, Provider<Application> provider4, Provider<ImageLoader> provider5, Provider<AppManager> provider6) {
        this.modelProvider = provider;
        this.rootViewProvider = provider2;
        this.mErrorHandlerProvider = provider3;
        this.mApplicationProvider = provider4;
        this.mImageLoaderProvider = provider5;
        this.mAppManagerProvider = provider6;
    }

    @Override
    public WrongSearchPresenter get() {
        WrongSearchPresenter wrongSearchPresenter = new WrongSearchPresenter(this.modelProvider.get(), this.rootViewProvider.get());
        // The field setters run only after the constructor returns, on the new instance, and each
        // provider is queried once per get().
        WrongSearchPresenter_MembersInjector.injectMErrorHandler(wrongSearchPresenter, this.mErrorHandlerProvider.get());
        WrongSearchPresenter_MembersInjector.injectMApplication(wrongSearchPresenter, this.mApplicationProvider.get());
        WrongSearchPresenter_MembersInjector.injectMImageLoader(wrongSearchPresenter, this.mImageLoaderProvider.get());
        WrongSearchPresenter_MembersInjector.injectMAppManager(wrongSearchPresenter, this.mAppManagerProvider.get());
        return wrongSearchPresenter;
    }

    public static WrongSearchPresenter_Factory create(Provider<WrongSearchModel> provider, Provider<QuestionsView> provider2, Provider<RxErrorHandler> provider3, Provider<Application> provider4, Provider<ImageLoader> provider5, Provider<AppManager> provider6) {
        return new WrongSearchPresenter_Factory(provider, provider2, provider3, provider4, provider5, provider6);
    }

    /**
     * Skips field injection, leaving mApplication and the other three injected fields null.
     */
    public static WrongSearchPresenter newInstance(WrongSearchModel wrongSearchModel, QuestionsView questionsView) {
        return new WrongSearchPresenter(wrongSearchModel, questionsView);
    }
}
