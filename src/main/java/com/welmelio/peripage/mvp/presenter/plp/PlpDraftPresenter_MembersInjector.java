/*
 * Sets the five injected fields of an existing PlpDraftPresenter from providers. injectMembers
 * takes one value from each provider and passes it to a static setter. The setters assign the
 * presenter's package-private fields directly, which is why this class lives in the presenter's
 * package. PlpDraftPresenter_Factory reuses those setters.
 */
package com.welmelio.peripage.mvp.presenter.plp;

import android.app.Application;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

public final class PlpDraftPresenter_MembersInjector implements MembersInjector {
    /**
     * Each provider is called once per injectMembers call, so whether presenters share an object
     * depends on what the provider returns.
     */
    private final Provider mErrorHandlerProvider;

    private final Provider mApplicationProvider;

    private final Provider mImageLoaderProvider;

    private final Provider mAppManagerProvider;

    /**
     * This supplies the CommonPresenter that the presenter's error handlers call aecDecode on.
     */
    private final Provider mCommonPresenterProvider;

    public PlpDraftPresenter_MembersInjector(Provider mErrorHandlerProvider, Provider mApplicationProvider, Provider mImageLoaderProvider, Provider mAppManagerProvider, Provider mCommonPresenterProvider) {
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
        this.mCommonPresenterProvider = mCommonPresenterProvider;
    }

    /**
     * create only stores the providers; injection happens later, in injectMembers.
     */
    public static MembersInjector create(Provider mErrorHandlerProvider, Provider mApplicationProvider, Provider mImageLoaderProvider, Provider mAppManagerProvider, Provider mCommonPresenterProvider) {
        return new PlpDraftPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mCommonPresenterProvider);
    }

    @Override
    public void injectMembers(Object instance) {
        // Passing anything other than a PlpDraftPresenter fails with ClassCastException on this
        // cast.
        injectMembers((PlpDraftPresenter) instance);
    }

    public void injectMembers(PlpDraftPresenter instance) {
        // The setters run in the same order the factory uses; each writes one independent field,
        // so the order does not matter for correctness.
        injectMErrorHandler(instance, (RxErrorHandler)mErrorHandlerProvider.get());
        injectMApplication(instance, (Application)mApplicationProvider.get());
        injectMImageLoader(instance, (ImageLoader)mImageLoaderProvider.get());
        injectMAppManager(instance, (AppManager)mAppManagerProvider.get());
        injectMCommonPresenter(instance, (CommonPresenter)mCommonPresenterProvider.get());
    }

    public static void injectMErrorHandler(PlpDraftPresenter instance, RxErrorHandler mErrorHandler) {
        // A direct assignment with no null check; a null here leaves the ErrorHandleSubscribers
        // built with a null handler.
        instance.mErrorHandler = mErrorHandler;
    }

    public static void injectMApplication(PlpDraftPresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    public static void injectMImageLoader(PlpDraftPresenter instance, ImageLoader mImageLoader) {
        instance.mImageLoader = mImageLoader;
    }

    public static void injectMAppManager(PlpDraftPresenter instance, AppManager mAppManager) {
        instance.mAppManager = mAppManager;
    }

    public static void injectMCommonPresenter(PlpDraftPresenter instance, CommonPresenter mCommonPresenter) {
        // Unlike the other four fields, this one is not cleared by PlpDraftPresenter.onDestroy, so
        // it keeps its value after teardown.
        instance.mCommonPresenter = mCommonPresenter;
    }
}
