/*
 * Builds EpenDefaultPresenter instances for Dagger. get() takes the model and view from their
 * providers and passes them to the constructor through newInstance. It then fills the five
 * package-access collaborator fields through the static setters of
 * EpenDefaultPresenter_MembersInjector. The factory keeps only providers and no finished
 * presenter, so each get() call asks every provider again and returns a new object. create wires
 * the seven providers, and newInstance is the bare constructor call with no field injection.
 */
package com.welmelio.peripage.mvp.presenter.epen;

import android.app.Application;

import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.EpenDefaultView;
import contract.IEpenDefaultModel;

public final class EpenDefaultPresenter_Factory
        implements Factory<EpenDefaultPresenter> {
    /**
     * modelProvider and rootViewProvider feed the constructor. The other five providers feed field
     * injection after the object exists.
     */
    private final Provider<IEpenDefaultModel> modelProvider;

    private final Provider<EpenDefaultView> rootViewProvider;

    private final Provider<RxErrorHandler> mErrorHandlerProvider;

    private final Provider<Application> mApplicationProvider;

    private final Provider<ImageLoader> mImageLoaderProvider;

    private final Provider<AppManager> mAppManagerProvider;

    private final Provider<CommonFragmentPresenter> mCommonPresenterProvider;

    public EpenDefaultPresenter_Factory(Provider<IEpenDefaultModel> modelProvider,
                                        Provider<EpenDefaultView> rootViewProvider,
                                        Provider<RxErrorHandler> mErrorHandlerProvider,
                                        Provider<Application> mApplicationProvider,
                                        Provider<ImageLoader> mImageLoaderProvider,
                                        Provider<AppManager> mAppManagerProvider,
                                        Provider<CommonFragmentPresenter> mCommonPresenterProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
        this.mCommonPresenterProvider = mCommonPresenterProvider;
    }

    @Override
    public EpenDefaultPresenter get() {
        // Construction has to come first because the fields below can only be set on an existing
        // object. Until those lines run, all five collaborator fields are null.
        EpenDefaultPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
        // Fields are set in a fixed order: error handler, application, image loader, app manager,
        // common presenter. Each setter only assigns, and a null from a provider is stored as
        // null.
        EpenDefaultPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
        EpenDefaultPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        EpenDefaultPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
        EpenDefaultPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
        // After this last setter every injected field holds its provider's value. Callers that
        // need the collaborators should go through get() rather than newInstance.
        EpenDefaultPresenter_MembersInjector.injectMCommonPresenter(instance, mCommonPresenterProvider.get());
        return instance;
    }

    public static EpenDefaultPresenter_Factory create(Provider<IEpenDefaultModel> modelProvider,
                                                      Provider<EpenDefaultView> rootViewProvider,
                                                      Provider<RxErrorHandler> mErrorHandlerProvider,
                                                      Provider<Application> mApplicationProvider,
                                                      Provider<ImageLoader> mImageLoaderProvider,
                                                      Provider<AppManager> mAppManagerProvider,
                                                      Provider<CommonFragmentPresenter> mCommonPresenterProvider) {
        // Stores the providers as given. No provider is called here, so nothing is resolved until
        // get().
        return new EpenDefaultPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mCommonPresenterProvider);
    }

    /**
     * Builds a presenter from model and view only. Its five collaborator fields stay null until
     * something calls the injector's setters.
     */
    public static EpenDefaultPresenter newInstance(IEpenDefaultModel model, EpenDefaultView rootView) {
        return new EpenDefaultPresenter(model, rootView);
    }
}
