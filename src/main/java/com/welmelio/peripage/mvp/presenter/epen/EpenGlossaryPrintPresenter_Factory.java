/*
 * Dagger factory for EpenGlossaryPrintPresenter with six providers: two for constructor arguments
 * and four for fields. get() constructs the presenter through newInstance. It then sets the error
 * handler, application, image loader and app manager through the static setters of
 * EpenGlossaryPrintPresenter_MembersInjector. Nothing is cached here, so each get() builds a new
 * presenter from fresh provider calls.
 */
package com.welmelio.peripage.mvp.presenter.epen;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.EpenGlossaryPrintView;
import contract.TutorialModel;

public final class EpenGlossaryPrintPresenter_Factory implements Factory<EpenGlossaryPrintPresenter> {
    /**
     * The model and view providers feed the constructor. The remaining four providers feed field
     * injection.
     */
    private final Provider<TutorialModel> modelProvider;

    private final Provider<EpenGlossaryPrintView> rootViewProvider;

    private final Provider<RxErrorHandler> mErrorHandlerProvider;

    private final Provider<Application> mApplicationProvider;

    private final Provider<ImageLoader> mImageLoaderProvider;

    private final Provider<AppManager> mAppManagerProvider;

    public EpenGlossaryPrintPresenter_Factory(Provider<TutorialModel> modelProvider,
                                              Provider<EpenGlossaryPrintView> rootViewProvider,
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
    public EpenGlossaryPrintPresenter get() {
        // The presenter must exist before its fields can be set. The four fields are null until
        // the following lines run.
        EpenGlossaryPrintPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
        // Uses the same setter order as the injector's injectMembers. Each call only assigns the
        // value its provider returns.
        EpenGlossaryPrintPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
        EpenGlossaryPrintPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        EpenGlossaryPrintPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
        EpenGlossaryPrintPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
        // The returned presenter has all four collaborators set. newInstance alone would leave
        // them null.
        return instance;
    }

    public static EpenGlossaryPrintPresenter_Factory create(Provider<TutorialModel> modelProvider,
                                                            Provider<EpenGlossaryPrintView> rootViewProvider,
                                                            Provider<RxErrorHandler> mErrorHandlerProvider,
                                                            Provider<Application> mApplicationProvider,
                                                            Provider<ImageLoader> mImageLoaderProvider,
                                                            Provider<AppManager> mAppManagerProvider) {
        // Wraps the providers as given without calling any of them.
        return new EpenGlossaryPrintPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
    }

    /**
     * Constructor call only, with no field injection.
     */
    public static EpenGlossaryPrintPresenter newInstance(TutorialModel model, EpenGlossaryPrintView rootView) {
        return new EpenGlossaryPrintPresenter(model, rootView);
    }
}
