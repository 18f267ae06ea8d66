/*
 * Sets the collaborator fields of an EpenDefaultPresenter that already exists. injectMembers reads
 * one value from each of five providers and hands it to the matching static setter. The factory in
 * this package calls the same setters directly after construction. The setters can write the
 * fields because the presenter declares them with package access and this class sits in the same
 * package. No setter checks its value, so a null from a provider is stored as null.
 */
package com.welmelio.peripage.mvp.presenter.epen;

import android.app.Application;

import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

public final class EpenDefaultPresenter_MembersInjector
        implements MembersInjector<EpenDefaultPresenter> {
    /**
     * There is one provider per injected field. injectMembers calls each provider once for every
     * presenter it fills.
     */
    private final Provider<RxErrorHandler> mErrorHandlerProvider;

    private final Provider<Application> mApplicationProvider;

    private final Provider<ImageLoader> mImageLoaderProvider;

    private final Provider<AppManager> mAppManagerProvider;

    private final Provider<CommonFragmentPresenter> mCommonPresenterProvider;

    public EpenDefaultPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
                                                Provider<Application> mApplicationProvider,
                                                Provider<ImageLoader> mImageLoaderProvider,
                                                Provider<AppManager> mAppManagerProvider,
                                                Provider<CommonFragmentPresenter> mCommonPresenterProvider) {
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
        this.mCommonPresenterProvider = mCommonPresenterProvider;
    }

    @Override
    public void injectMembers(EpenDefaultPresenter instance) {
        // Uses the same order as the factory's get(), so either path leaves the presenter in the
        // same state.
        injectMErrorHandler(instance, mErrorHandlerProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
        injectMImageLoader(instance, mImageLoaderProvider.get());
        injectMAppManager(instance, mAppManagerProvider.get());
        injectMCommonPresenter(instance, mCommonPresenterProvider.get());
    }

    /**
     * Returns the injector typed as the MembersInjector interface. The five providers are stored
     * without being called.
     */
    public static MembersInjector<EpenDefaultPresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider,
                                                               Provider<Application> mApplicationProvider,
                                                               Provider<ImageLoader> mImageLoaderProvider,
                                                               Provider<AppManager> mAppManagerProvider,
                                                               Provider<CommonFragmentPresenter> mCommonPresenterProvider) {
        return new EpenDefaultPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mCommonPresenterProvider);
    }

    /**
     * This is a plain field assignment. Calling it a second time overwrites the earlier value, so
     * a repeated injection replaces the collaborators rather than failing.
     */
    public static void injectMAppManager(EpenDefaultPresenter instance, AppManager mAppManager) {
        instance.mAppManager = mAppManager;
    }

    public static void injectMApplication(EpenDefaultPresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    /**
     * Like the other setters, it assigns whatever it receives, null included.
     */
    public static void injectMCommonPresenter(EpenDefaultPresenter instance, CommonFragmentPresenter mCommonPresenter) {
        instance.mCommonPresenter = mCommonPresenter;
    }

    /**
     * The error handler stored here is what the presenter's subscribers would be built on.
     * onDestroy later sets this field back to null.
     */
    public static void injectMErrorHandler(EpenDefaultPresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }

    public static void injectMImageLoader(EpenDefaultPresenter instance, ImageLoader mImageLoader) {
        instance.mImageLoader = mImageLoader;
    }
}
