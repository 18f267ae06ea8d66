/*
 * Assigns the four field dependencies of TextRecognitionTextEditPresenter after it has been
 * constructed. injectMembers reads each provider once and hands the value to a static setter. The
 * factory calls those same setters directly, so both paths leave the presenter in the same state.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

public final class TextRecognitionTextEditPresenter_MembersInjector implements MembersInjector<TextRecognitionTextEditPresenter> {
    /**
     * Holds only the field dependencies; the model and view are supplied through the presenter's
     * constructor instead.
     */
    private final Provider<RxErrorHandler> mErrorHandlerProvider;

    private final Provider<Application> mApplicationProvider;

    private final Provider<ImageLoader> mImageLoaderProvider;

    private final Provider<AppManager> mAppManagerProvider;

    public TextRecognitionTextEditPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
    }

    @Override
    public void injectMembers(TextRecognitionTextEditPresenter instance) {
        // Each provider is read at injection time, so a presenter sees whatever its provider
        // returns at that moment.
        injectMErrorHandler(instance, mErrorHandlerProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
        injectMImageLoader(instance, mImageLoaderProvider.get());
        injectMAppManager(instance, mAppManagerProvider.get());
    }

    public static MembersInjector<TextRecognitionTextEditPresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
        return new TextRecognitionTextEditPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
    }

    /**
     * Writes the field directly, which works because the field is package-private and in the same
     * package. The other three setters follow the same pattern.
     */
    public static void injectMErrorHandler(TextRecognitionTextEditPresenter instance,
                                           RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }

    public static void injectMApplication(TextRecognitionTextEditPresenter instance,
                                          Application mApplication) {
        instance.mApplication = mApplication;
    }

    public static void injectMImageLoader(TextRecognitionTextEditPresenter instance,
                                          ImageLoader mImageLoader) {
        instance.mImageLoader = mImageLoader;
    }

    public static void injectMAppManager(TextRecognitionTextEditPresenter instance,
                                         AppManager mAppManager) {
        instance.mAppManager = mAppManager;
    }
}
