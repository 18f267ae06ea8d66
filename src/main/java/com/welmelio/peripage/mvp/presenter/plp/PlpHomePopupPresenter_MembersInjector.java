/*
 * Writes the five field dependencies of a PlpHomePopupPresenter, including the
 * CommonFragmentPresenter it uses on decode errors. injectMembers pulls one value from each stored
 * provider and assigns it through the matching static method. PlpHomePopupPresenter_Factory calls
 * those same static methods right after construction rather than going through an instance of this
 * class.
 */
package com.welmelio.peripage.mvp.presenter.plp;

import android.app.Application;

import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

public final class PlpHomePopupPresenter_MembersInjector implements MembersInjector {

    private final Provider mErrorHandlerProvider;

    private final Provider mApplicationProvider;

    private final Provider mImageLoaderProvider;

    private final Provider mAppManagerProvider;

    private final Provider mCommonPresenterProvider;

    /**
     * Positional order: error handler, application, image loader, app manager, common presenter.
     * This differs from the factory, whose list starts with the model and view providers, so the
     * two cannot share one argument list.
     */
    public PlpHomePopupPresenter_MembersInjector(Provider provider, Provider provider1, Provider provider2, Provider provider3, Provider provider4) {
        mErrorHandlerProvider = provider;
        mApplicationProvider = provider1;
        mImageLoaderProvider = provider2;
        mAppManagerProvider = provider3;
        mCommonPresenterProvider = provider4;
    }

    public static MembersInjector create(Provider provider, Provider provider1, Provider provider2, Provider provider3, Provider provider4) {
        return new PlpHomePopupPresenter_MembersInjector(provider, provider1, provider2, provider3, provider4);
    }

    public static void injectMAppManager(PlpHomePopupPresenter plphomepopuppresenter, AppManager appmanager) {
        plphomepopuppresenter.mAppManager = appmanager;
    }

    public static void injectMApplication(PlpHomePopupPresenter plphomepopuppresenter, Application application) {
        plphomepopuppresenter.mApplication = application;
    }

    public static void injectMCommonPresenter(PlpHomePopupPresenter plphomepopuppresenter, CommonFragmentPresenter commonfragmentpresenter) {
        plphomepopuppresenter.mCommonPresenter = commonfragmentpresenter;
    }

    public static void injectMErrorHandler(PlpHomePopupPresenter plphomepopuppresenter, RxErrorHandler rxerrorhandler) {
        plphomepopuppresenter.mErrorHandler = rxerrorhandler;
    }

    public static void injectMImageLoader(PlpHomePopupPresenter plphomepopuppresenter, ImageLoader imageloader) {
        plphomepopuppresenter.mImageLoader = imageloader;
    }

    /**
     * Entry point from the raw MembersInjector interface; the cast throws ClassCastException for
     * anything other than a PlpHomePopupPresenter.
     */
    public void injectMembers(Object obj) {
        injectMembers((PlpHomePopupPresenter) obj);
    }

    /**
     * Values are fetched and written one after another in this order. If a provider throws, the
     * fields before it are already set and the rest keep their previous values.
     */
    public void injectMembers(PlpHomePopupPresenter plphomepopuppresenter) {
        injectMErrorHandler(plphomepopuppresenter, (RxErrorHandler) mErrorHandlerProvider.get());
        injectMApplication(plphomepopuppresenter, (Application) mApplicationProvider.get());
        injectMImageLoader(plphomepopuppresenter, (ImageLoader) mImageLoaderProvider.get());
        injectMAppManager(plphomepopuppresenter, (AppManager) mAppManagerProvider.get());
        injectMCommonPresenter(plphomepopuppresenter, (CommonFragmentPresenter) mCommonPresenterProvider.get());
    }
}
