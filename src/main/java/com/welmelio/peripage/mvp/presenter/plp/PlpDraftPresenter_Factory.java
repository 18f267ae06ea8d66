/*
 * Builds PlpDraftPresenter instances from seven providers. get() calls the constructor with the
 * model and view, then sets the error handler, application, image loader, app manager and
 * CommonPresenter through PlpDraftPresenter_MembersInjector's static setters. create wraps the
 * providers, and newInstance runs only the constructor.
 */
package com.welmelio.peripage.mvp.presenter.plp;

import android.app.Application;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.LabelListModel;
import contract.PlpDraftView;

public final class PlpDraftPresenter_Factory implements Factory {
    /**
     * The raw Provider types mean every value is cast inside get(); a provider of the wrong type
     * fails with ClassCastException there, not when the factory is built.
     */
    private final Provider modelProvider;

    private final Provider rootViewProvider;

    private final Provider mErrorHandlerProvider;

    private final Provider mApplicationProvider;

    private final Provider mImageLoaderProvider;

    private final Provider mAppManagerProvider;

    /**
     * This provider is what gives the presenter a non-null mCommonPresenter; without it, both
     * error paths would fail on an ApiAesDecodeException.
     */
    private final Provider mCommonPresenterProvider;

    /**
     * Providers are only stored here; no dependency is created until get() is called.
     */
    public PlpDraftPresenter_Factory(Provider modelProvider, Provider rootViewProvider, Provider mErrorHandlerProvider, Provider mApplicationProvider, Provider mImageLoaderProvider, Provider mAppManagerProvider, Provider mCommonPresenterProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
        this.mCommonPresenterProvider = mCommonPresenterProvider;
    }

    @Override
    public PlpDraftPresenter get() {
        // Each get() call creates a new presenter and calls every provider again.
        PlpDraftPresenter result = newInstance((LabelListModel)modelProvider.get(), (PlpDraftView)rootViewProvider.get());
        // Field injection happens after construction, so nothing in PlpDraftPresenter's
        // constructor can rely on these fields.
        PlpDraftPresenter_MembersInjector.injectMErrorHandler(result, (RxErrorHandler)mErrorHandlerProvider.get());
        PlpDraftPresenter_MembersInjector.injectMApplication(result, (Application)mApplicationProvider.get());
        PlpDraftPresenter_MembersInjector.injectMImageLoader(result, (ImageLoader)mImageLoaderProvider.get());
        PlpDraftPresenter_MembersInjector.injectMAppManager(result, (AppManager)mAppManagerProvider.get());
        PlpDraftPresenter_MembersInjector.injectMCommonPresenter(result, (CommonPresenter)mCommonPresenterProvider.get());
        return result;
    }

    public static PlpDraftPresenter_Factory create(Provider modelProvider, Provider rootViewProvider, Provider mErrorHandlerProvider, Provider mApplicationProvider, Provider mImageLoaderProvider, Provider mAppManagerProvider, Provider mCommonPresenterProvider) {
        return new PlpDraftPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mCommonPresenterProvider);
    }

    /**
     * No fields are injected here, so the presenter's five injected fields all stay null until
     * injectMembers or the static setters are applied.
     */
    public static PlpDraftPresenter newInstance(LabelListModel model, PlpDraftView rootView) {
        return new PlpDraftPresenter(model, rootView);
    }
}
