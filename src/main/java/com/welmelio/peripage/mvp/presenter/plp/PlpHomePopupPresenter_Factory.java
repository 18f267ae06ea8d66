/*
 * Builds PlpHomePopupPresenter instances for Dagger. get() creates a new presenter from the model
 * and view providers. It then sets the five remaining fields through the static methods of
 * PlpHomePopupPresenter_MembersInjector, so both constructor and field dependencies are filled
 * before the presenter is returned. newInstance covers only the constructor step and leaves every
 * injected field null.
 */
package com.welmelio.peripage.mvp.presenter.plp;

import android.app.Application;

import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.PlpTemplateRequestModel;
import contract.ResultListView;

public final class PlpHomePopupPresenter_Factory implements Factory {

    private final Provider modelProvider;

    private final Provider rootViewProvider;

    private final Provider mErrorHandlerProvider;

    private final Provider mApplicationProvider;

    private final Provider mImageLoaderProvider;

    private final Provider mAppManagerProvider;

    private final Provider mCommonPresenterProvider;

    /**
     * Provider order is fixed: model, root view, error handler, application, image loader, app
     * manager, common fragment presenter. The providers are raw, so a wrong order only shows up as
     * a ClassCastException inside get().
     */
    public PlpHomePopupPresenter_Factory(Provider provider, Provider provider1, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6) {
        modelProvider = provider;
        rootViewProvider = provider1;
        mErrorHandlerProvider = provider2;
        mApplicationProvider = provider3;
        mImageLoaderProvider = provider4;
        mAppManagerProvider = provider5;
        mCommonPresenterProvider = provider6;
    }

    public static PlpHomePopupPresenter_Factory create(Provider provider, Provider provider1, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6) {
        return new PlpHomePopupPresenter_Factory(provider, provider1, provider2, provider3, provider4, provider5, provider6);
    }

    public static PlpHomePopupPresenter newInstance(PlpTemplateRequestModel plptemplaterequestmodel, ResultListView resultlistview) {
        return new PlpHomePopupPresenter(plptemplaterequestmodel, resultlistview);
    }

    @Override
    public PlpHomePopupPresenter get() {
        PlpHomePopupPresenter plphomepopuppresenter = newInstance((PlpTemplateRequestModel) modelProvider.get(), (ResultListView) rootViewProvider.get());
        PlpHomePopupPresenter_MembersInjector.injectMErrorHandler(plphomepopuppresenter, (RxErrorHandler) mErrorHandlerProvider.get());
        PlpHomePopupPresenter_MembersInjector.injectMApplication(plphomepopuppresenter, (Application) mApplicationProvider.get());
        PlpHomePopupPresenter_MembersInjector.injectMImageLoader(plphomepopuppresenter, (ImageLoader) mImageLoaderProvider.get());
        PlpHomePopupPresenter_MembersInjector.injectMAppManager(plphomepopuppresenter, (AppManager) mAppManagerProvider.get());
        PlpHomePopupPresenter_MembersInjector.injectMCommonPresenter(plphomepopuppresenter, (CommonFragmentPresenter) mCommonPresenterProvider.get());
        return plphomepopuppresenter;
    }
}
