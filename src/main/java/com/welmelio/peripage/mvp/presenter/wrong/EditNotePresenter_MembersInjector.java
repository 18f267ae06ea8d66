/*
 * Sets the four framework fields of an existing EditNotePresenter from stored providers, following
 * Dagger's MembersInjector contract. The constructor and create just keep the providers, and
 * injectMembers reads each one and passes the value to a static setter. EditNotePresenter_Factory
 * calls those same setters directly after building a presenter, so both paths write the fields the
 * same way.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

/**
 * Because the providers are untyped, each value is cast in injectMembers; a wrong binding fails
 * there with ClassCastException.
 */
public final class EditNotePresenter_MembersInjector implements MembersInjector {
    private final Provider mErrorHandlerProvider;
    private final Provider mApplicationProvider;
    private final Provider mImageLoaderProvider;
    private final Provider mAppManagerProvider;

    public EditNotePresenter_MembersInjector(Provider mErrorHandlerProvider,
            Provider mApplicationProvider,
                                                 Provider mImageLoaderProvider,
                                                 Provider mAppManagerProvider) {
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
    }

    public static MembersInjector create(
            Provider mErrorHandlerProvider,
            Provider mApplicationProvider,
            Provider mImageLoaderProvider,
            Provider mAppManagerProvider) {
        return new EditNotePresenter_MembersInjector(
                mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
    }

    /**
     * Entry point for callers holding only the raw interface; passing anything other than an
     * EditNotePresenter throws ClassCastException.
     */
    public void injectMembers(Object instance) {
        injectMembers((EditNotePresenter) instance);
    }

    public void injectMembers(EditNotePresenter instance) {
        // Fields are written one after another with no rollback: if a later provider throws, the
        // fields set before it keep their new values.
        injectMErrorHandler(instance, (RxErrorHandler) mErrorHandlerProvider.get());
        injectMApplication(instance, (Application) mApplicationProvider.get());
        injectMImageLoader(instance, (ImageLoader) mImageLoaderProvider.get());
        injectMAppManager(instance, (AppManager) mAppManagerProvider.get());
    }

    /**
     * Plain assignment with no null check; passing null simply clears the field.
     */
    public static void injectMErrorHandler(EditNotePresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }

    public static void injectMApplication(EditNotePresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    public static void injectMImageLoader(EditNotePresenter instance, ImageLoader mImageLoader) {
        instance.mImageLoader = mImageLoader;
    }

    public static void injectMAppManager(EditNotePresenter instance, AppManager mAppManager) {
        instance.mAppManager = mAppManager;
    }
}
