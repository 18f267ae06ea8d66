/*
 * Fills the four fields of WrongPiecePrintPresenter that its constructor does not take.
 * injectMembers pulls one value from each held provider and assigns all four at once. The static
 * setters let the presenter factory assign the same fields one at a time without creating an
 * injector. The setters assign directly with no check, so a null from a provider is stored as is.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

public final class WrongPiecePrintPresenter_MembersInjector implements MembersInjector<WrongPiecePrintPresenter> {
    private final Provider<AppManager> mAppManagerProvider;
    private final Provider<Application> mApplicationProvider;
    private final Provider<RxErrorHandler> mErrorHandlerProvider;
    private final Provider<ImageLoader> mImageLoaderProvider;

    /**
     * Providers are taken in the order error handler, application, image loader, app manager,
     * matching the order in which injectMembers assigns them.
     */
    public WrongPiecePrintPresenter_MembersInjector(Provider<RxErrorHandler> provider, Provider<Application> provider2, Provider<ImageLoader> provider3, Provider<AppManager> provider4) {
        this.mErrorHandlerProvider = provider;
        this.mApplicationProvider = provider2;
        this.mImageLoaderProvider = provider3;
        this.mAppManagerProvider = provider4;
    }

    public static MembersInjector<WrongPiecePrintPresenter> create(Provider<RxErrorHandler> provider, Provider<Application> provider2, Provider<ImageLoader> provider3, Provider<AppManager> provider4) {
        return new WrongPiecePrintPresenter_MembersInjector(provider, provider2, provider3, provider4);
    }

    @Override
    public void injectMembers(WrongPiecePrintPresenter wrongPiecePrintPresenter) {
        // Calls get() on every provider each time, so calling injectMembers again on the same
        // presenter overwrites all four fields with new provider results.
        injectMErrorHandler(wrongPiecePrintPresenter, this.mErrorHandlerProvider.get());
        injectMApplication(wrongPiecePrintPresenter, this.mApplicationProvider.get());
        injectMImageLoader(wrongPiecePrintPresenter, this.mImageLoaderProvider.get());
        injectMAppManager(wrongPiecePrintPresenter, this.mAppManagerProvider.get());
    }

    /**
     * Plain field assignment: the value replaces whatever the presenter held before, and null is
     * accepted.
     */
    public static void injectMErrorHandler(WrongPiecePrintPresenter wrongPiecePrintPresenter, RxErrorHandler rxErrorHandler) {
        wrongPiecePrintPresenter.mErrorHandler = rxErrorHandler;
    }

    public static void injectMApplication(WrongPiecePrintPresenter wrongPiecePrintPresenter, Application application) {
        wrongPiecePrintPresenter.mApplication = application;
    }

    public static void injectMImageLoader(WrongPiecePrintPresenter wrongPiecePrintPresenter, ImageLoader imageLoader) {
        wrongPiecePrintPresenter.mImageLoader = imageLoader;
    }

    public static void injectMAppManager(WrongPiecePrintPresenter wrongPiecePrintPresenter, AppManager appManager) {
        wrongPiecePrintPresenter.mAppManager = appManager;
    }
}
