/*
 * Fills the five injected fields of PlpEditorPresenter. injectMembers pulls one value from each
 * provider and stores it through the static setters, which PlpEditorPresenter_Factory also calls
 * directly. The setters write the presenter's package-private fields, so this class must stay in
 * the presenter's package.
 */
package com.welmelio.peripage.mvp.presenter.plp;

import android.app.Application;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

public final class PlpEditorPresenter_MembersInjector implements MembersInjector<PlpEditorPresenter> {
    private final Provider<RxErrorHandler> mErrorHandlerProvider;
    private final Provider<Application> mApplicationProvider;
    private final Provider<ImageLoader> mImageLoaderProvider;
    private final Provider<AppManager> mAppManagerProvider;
    private final Provider<CommonPresenter> mCommonPresenterProvider;

    /**
     * The providers are stored here and only read when injectMembers runs.
     */
    public PlpEditorPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider, Provider<CommonPresenter> mCommonPresenterProvider) {
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
        this.mCommonPresenterProvider = mCommonPresenterProvider;
    }

    public static MembersInjector<PlpEditorPresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider, Provider<CommonPresenter> mCommonPresenterProvider) {
        return new PlpEditorPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mCommonPresenterProvider);
    }

    @Override
    public void injectMembers(PlpEditorPresenter instance) {
        // Each provider is read once per call, in this order: error handler, application, image
        // loader, app manager, common presenter.
        injectMErrorHandler(instance, mErrorHandlerProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
        injectMImageLoader(instance, mImageLoaderProvider.get());
        injectMAppManager(instance, mAppManagerProvider.get());
        injectMCommonPresenter(instance, mCommonPresenterProvider.get());
    }

    /**
     * A plain field write with no checks; passing null just clears the field.
     */
    public static void injectMErrorHandler(PlpEditorPresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }

    public static void injectMApplication(PlpEditorPresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    public static void injectMImageLoader(PlpEditorPresenter instance, ImageLoader mImageLoader) {
        instance.mImageLoader = mImageLoader;
    }

    public static void injectMAppManager(PlpEditorPresenter instance, AppManager mAppManager) {
        instance.mAppManager = mAppManager;
    }

    public static void injectMCommonPresenter(PlpEditorPresenter instance, CommonPresenter mCommonPresenter) {
        instance.mCommonPresenter = mCommonPresenter;
    }
}
