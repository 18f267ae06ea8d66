/*
 * Creates OfficialWebsitePresenter instances for Dagger. get() builds the presenter from the model
 * and view providers, then assigns its four framework fields through the static setters of
 * OfficialWebsitePresenter_MembersInjector. Every get() reads each of the six providers once and
 * returns a new presenter. The providers are raw, so each value is cast, and a mismatched provider
 * fails with ClassCastException only when get() runs.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.OfficialWebsiteModel;
import contract.OfficialWebsiteView;

public final class OfficialWebsitePresenter_Factory implements Factory<OfficialWebsitePresenter> {
    /**
     * These raw providers are held for the factory's lifetime and read on every get().
     */
    private final Provider modelProvider;
    private final Provider rootViewProvider;
    private final Provider mErrorHandlerProvider;
    private final Provider mApplicationProvider;
    private final Provider mImageLoaderProvider;
    private final Provider mAppManagerProvider;

    public OfficialWebsitePresenter_Factory(Provider modelProvider,
                                     Provider rootViewProvider, Provider mErrorHandlerProvider,
                                     Provider mApplicationProvider, Provider mImageLoaderProvider,
                                     Provider mAppManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
    }

    @Override
    public OfficialWebsitePresenter get() {
        // The constructor takes only the model and view. The other fields can be set only once the
        // object exists, so injection follows construction.
        OfficialWebsitePresenter instance = new OfficialWebsitePresenter((OfficialWebsiteModel) modelProvider.get(), (OfficialWebsiteView) rootViewProvider.get());
        OfficialWebsitePresenter_MembersInjector.injectMErrorHandler(instance, (RxErrorHandler) mErrorHandlerProvider.get());
        OfficialWebsitePresenter_MembersInjector.injectMApplication(instance, (Application) mApplicationProvider.get());
        OfficialWebsitePresenter_MembersInjector.injectMImageLoader(instance, (ImageLoader) mImageLoaderProvider.get());
        OfficialWebsitePresenter_MembersInjector.injectMAppManager(instance, (AppManager) mAppManagerProvider.get());
        return instance;
    }

    /**
     * Uses the same argument order as the constructor. All six parameters share the raw Provider
     * type, so a swap would show up only as a cast failure in get().
     */
    public static OfficialWebsitePresenter_Factory create(Provider modelProvider,
                                                   Provider rootViewProvider,
                                                   Provider mErrorHandlerProvider,
                                                   Provider mApplicationProvider,
                                                   Provider mImageLoaderProvider,
                                                   Provider mAppManagerProvider) {
        return new OfficialWebsitePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
    }

    /**
     * Leaves the four framework fields null, because no setter is called here.
     */
    public static OfficialWebsitePresenter newInstance(OfficialWebsiteModel model, OfficialWebsiteView rootView) {
        return new OfficialWebsitePresenter(model, rootView);
    }
}
