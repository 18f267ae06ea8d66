/*
 * Fills the four collaborator fields of an existing EpenGlossaryPrintPresenter. injectMembers
 * pulls one value from each provider and passes it to the static setter for that field. The
 * factory calls the same setters directly right after construction. The setters rely on the
 * presenter's package-access fields and do no checks, so a null from a provider ends up in the
 * field.
 */
package com.welmelio.peripage.mvp.presenter.epen;

import android.app.Application;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

public final class EpenGlossaryPrintPresenter_MembersInjector implements MembersInjector<EpenGlossaryPrintPresenter> {
    /**
     * Holds one provider per field. Each provider is read once per injectMembers call.
     */
    private final Provider<RxErrorHandler> mErrorHandlerProvider;

    private final Provider<Application> mApplicationProvider;

    private final Provider<ImageLoader> mImageLoaderProvider;

    private final Provider<AppManager> mAppManagerProvider;

    public EpenGlossaryPrintPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
                                                      Provider<Application> mApplicationProvider,
                                                      Provider<ImageLoader> mImageLoaderProvider,
                                                      Provider<AppManager> mAppManagerProvider) {
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
    }

    @Override
    public void injectMembers(EpenGlossaryPrintPresenter instance) {
        // Order: error handler, application, image loader, app manager. It matches the factory, so
        // both paths leave identical state.
        injectMErrorHandler(instance, mErrorHandlerProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
        injectMImageLoader(instance, mImageLoaderProvider.get());
        injectMAppManager(instance, mAppManagerProvider.get());
    }

    /**
     * Returns the injector as the MembersInjector interface, holding the four providers unread.
     */
    public static MembersInjector<EpenGlossaryPrintPresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider,
                                                                     Provider<Application> mApplicationProvider,
                                                                     Provider<ImageLoader> mImageLoaderProvider,
                                                                     Provider<AppManager> mAppManagerProvider) {
        return new EpenGlossaryPrintPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
    }

    /**
     * Plain assignment. A second call replaces the earlier value.
     */
    public static void injectMAppManager(EpenGlossaryPrintPresenter instance, AppManager mAppManager) {
        instance.mAppManager = mAppManager;
    }

    public static void injectMApplication(EpenGlossaryPrintPresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    /**
     * Stores the error handler. The presenter's onDestroy later sets it back to null.
     */
    public static void injectMErrorHandler(EpenGlossaryPrintPresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }

    public static void injectMImageLoader(EpenGlossaryPrintPresenter instance, ImageLoader mImageLoader) {
        instance.mImageLoader = mImageLoader;
    }
}
