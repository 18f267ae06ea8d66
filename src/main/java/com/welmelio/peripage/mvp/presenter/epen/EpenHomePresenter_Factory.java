/*
 * Dagger factory for EpenHomePresenter. get() builds the presenter from the model and view
 * providers through newInstance. It then sets its five collaborators through the static setters of
 * EpenHomePresenter_MembersInjector. Because the presenter's request methods call mErrorHandler
 * and mCommonPresenter, only a presenter from get(), not from newInstance alone, is ready to run
 * them. The factory stores providers only, so every get() yields a new presenter from fresh
 * provider calls.
 */
package com.welmelio.peripage.mvp.presenter.epen;

import android.app.Application;

import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.EpenModifyModel;
import contract.EpenHomeView;

public final class EpenHomePresenter_Factory
        implements Factory<EpenHomePresenter> {
    /**
     * modelProvider and rootViewProvider supply the constructor. The other five providers supply
     * fields after construction.
     */
    private final Provider<EpenModifyModel> modelProvider;

    private final Provider<EpenHomeView> rootViewProvider;

    private final Provider<RxErrorHandler> mErrorHandlerProvider;

    private final Provider<Application> mApplicationProvider;

    private final Provider<ImageLoader> mImageLoaderProvider;

    private final Provider<AppManager> mAppManagerProvider;

    /**
     * Supplies the presenter that the error paths of getDevicesList and modifyName call aecDecode
     * on.
     */
    private final Provider<CommonFragmentPresenter> mCommonPresenterProvider;

    public EpenHomePresenter_Factory(Provider<EpenModifyModel> modelProvider,
                                     Provider<EpenHomeView> rootViewProvider,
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
    public EpenHomePresenter get() {
        // Construction must precede field injection. Until the next lines run, all five
        // collaborators are null and a failed request could not be handled.
        EpenHomePresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
        // The order matches the injector's injectMembers: error handler, application, image
        // loader, app manager, common presenter. Each setter assigns without checks.
        EpenHomePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
        EpenHomePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        EpenHomePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
        EpenHomePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
        // This is the final setter. The common presenter is now set, so an ApiAesDecodeException
        // can be forwarded.
        EpenHomePresenter_MembersInjector.injectMCommonPresenter(instance, mCommonPresenterProvider.get());
        return instance;
    }

    /**
     * Stores the seven providers without calling them.
     */
    public static EpenHomePresenter_Factory create(Provider<EpenModifyModel> modelProvider,
                                                   Provider<EpenHomeView> rootViewProvider,
                                                   Provider<RxErrorHandler> mErrorHandlerProvider,
                                                   Provider<Application> mApplicationProvider,
                                                   Provider<ImageLoader> mImageLoaderProvider,
                                                   Provider<AppManager> mAppManagerProvider,
                                                   Provider<CommonFragmentPresenter> mCommonPresenterProvider) {
        return new EpenHomePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mCommonPresenterProvider);
    }

    /**
     * Bare constructor call. The result lacks the error handler and common presenter its request
     * methods depend on.
     */
    public static EpenHomePresenter newInstance(EpenModifyModel model, EpenHomeView rootView) {
        return new EpenHomePresenter(model, rootView);
    }
}
