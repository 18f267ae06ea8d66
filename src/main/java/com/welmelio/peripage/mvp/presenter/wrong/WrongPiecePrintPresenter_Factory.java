/*
 * Builds WrongPiecePrintPresenter instances for Dagger. Each get() call creates a new presenter
 * from the model and view providers. It then fills the presenter's error handler, application,
 * image loader and app manager fields through the static setters of
 * WrongPiecePrintPresenter_MembersInjector. The object has to be constructed first, because those
 * setters write to it.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.WrongPiecePrintModel;
import contract.WrongPiecePrintView;

public final class WrongPiecePrintPresenter_Factory implements Factory<WrongPiecePrintPresenter> {
    private final Provider<AppManager> mAppManagerProvider;
    private final Provider<Application> mApplicationProvider;
    private final Provider<RxErrorHandler> mErrorHandlerProvider;
    private final Provider<ImageLoader> mImageLoaderProvider;
    private final Provider<WrongPiecePrintModel> modelProvider;
    private final Provider<WrongPiecePrintView> rootViewProvider;

    /**
     * Parameters arrive in the order model, view, error handler, application, image loader, app
     * manager, which differs from the field declaration order; create forwards them in this same
     * order.
     */
    public WrongPiecePrintPresenter_Factory(Provider<WrongPiecePrintModel> provider, Provider<WrongPiecePrintView> provider2, Provider<RxErrorHandler> provider3, Provider<Application> provider4, Provider<ImageLoader> provider5, Provider<AppManager> provider6) {
        this.modelProvider = provider;
        this.rootViewProvider = provider2;
        this.mErrorHandlerProvider = provider3;
        this.mApplicationProvider = provider4;
        this.mImageLoaderProvider = provider5;
        this.mAppManagerProvider = provider6;
    }

    @Override
    public WrongPiecePrintPresenter get() {
        WrongPiecePrintPresenter wrongPiecePrintPresenter = new WrongPiecePrintPresenter(this.modelProvider.get(), this.rootViewProvider.get());
        // Each provider is asked for a value once per get(), so whether the injected objects are
        // shared or fresh depends on the providers' own scoping.
        WrongPiecePrintPresenter_MembersInjector.injectMErrorHandler(wrongPiecePrintPresenter, this.mErrorHandlerProvider.get());
        WrongPiecePrintPresenter_MembersInjector.injectMApplication(wrongPiecePrintPresenter, this.mApplicationProvider.get());
        WrongPiecePrintPresenter_MembersInjector.injectMImageLoader(wrongPiecePrintPresenter, this.mImageLoaderProvider.get());
        WrongPiecePrintPresenter_MembersInjector.injectMAppManager(wrongPiecePrintPresenter, this.mAppManagerProvider.get());
        return wrongPiecePrintPresenter;
    }

    public static WrongPiecePrintPresenter_Factory create(Provider<WrongPiecePrintModel> provider, Provider<WrongPiecePrintView> provider2, Provider<RxErrorHandler> provider3, Provider<Application> provider4, Provider<ImageLoader> provider5, Provider<AppManager> provider6) {
        return new WrongPiecePrintPresenter_Factory(provider, provider2, provider3, provider4, provider5, provider6);
    }

    /**
     * Only runs the constructor, so the four injected fields stay unset until the MembersInjector
     * setters are called on the result.
     */
    public static WrongPiecePrintPresenter newInstance(WrongPiecePrintModel wrongPiecePrintModel, WrongPiecePrintView wrongPiecePrintView) {
        return new WrongPiecePrintPresenter(wrongPiecePrintModel, wrongPiecePrintView);
    }
}
