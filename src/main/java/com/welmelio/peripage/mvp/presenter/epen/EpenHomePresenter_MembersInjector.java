/*
 * Sets the five collaborator fields on an EpenHomePresenter that already exists. injectMembers
 * takes one value from each provider and hands it to the matching static setter. The factory in
 * this package calls those setters directly after construction. Package access on the presenter's
 * fields is what lets these setters assign them. No value is checked, so a null from a provider is
 * stored.
 */
package com.welmelio.peripage.mvp.presenter.epen;

import android.app.Application;

import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

public final class EpenHomePresenter_MembersInjector
        implements MembersInjector<EpenHomePresenter> {
    /**
     * Holds one provider per field. injectMembers reads each provider once for every presenter it
     * fills.
     */
    private final Provider<RxErrorHandler> mErrorHandlerProvider;

    private final Provider<Application> mApplicationProvider;

    private final Provider<ImageLoader> mImageLoaderProvider;

    private final Provider<AppManager> mAppManagerProvider;

    private final Provider<CommonFragmentPresenter> mCommonPresenterProvider;

    public EpenHomePresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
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
    public void injectMembers(EpenHomePresenter instance) {
        // Same sequence as the factory's get(), so both ways of building a presenter leave
        // identical fields.
        injectMErrorHandler(instance, mErrorHandlerProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
        injectMImageLoader(instance, mImageLoaderProvider.get());
        injectMAppManager(instance, mAppManagerProvider.get());
        injectMCommonPresenter(instance, mCommonPresenterProvider.get());
    }

    /**
     * Returns the injector as the MembersInjector interface with its providers unread.
     */
    public static MembersInjector<EpenHomePresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider,
                                                            Provider<Application> mApplicationProvider,
                                                            Provider<ImageLoader> mImageLoaderProvider,
                                                            Provider<AppManager> mAppManagerProvider,
                                                            Provider<CommonFragmentPresenter> mCommonPresenterProvider) {
        return new EpenHomePresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mCommonPresenterProvider);
    }

    /**
     * Plain field write. Calling it again overwrites the previous value.
     */
    public static void injectMAppManager(EpenHomePresenter instance, AppManager mAppManager) {
        instance.mAppManager = mAppManager;
    }

    public static void injectMApplication(EpenHomePresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    /**
     * The value set here is the one the presenter's onError handlers call aecDecode on. It must be
     * non-null before a decode error occurs.
     */
    public static void injectMCommonPresenter(EpenHomePresenter instance, CommonFragmentPresenter mCommonPresenter) {
        instance.mCommonPresenter = mCommonPresenter;
    }

    /**
     * The presenter builds each ErrorHandleSubscriber on this handler. onDestroy resets it to
     * null.
     */
    public static void injectMErrorHandler(EpenHomePresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }

    public static void injectMImageLoader(EpenHomePresenter instance, ImageLoader mImageLoader) {
        instance.mImageLoader = mImageLoader;
    }
}
