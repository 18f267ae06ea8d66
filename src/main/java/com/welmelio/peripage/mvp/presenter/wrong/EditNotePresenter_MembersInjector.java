package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import id.a_2;

import l8.c_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import o8.d_2;

import tc.b_2;

/**
 * Sets the error handler, application, image loader and app manager on an EditNotePresenter that
 * already exists.
 */
public final class EditNotePresenter_MembersInjector implements b_2 {
    private final a_2 mErrorHandlerProvider;
    private final a_2 mApplicationProvider;
    private final a_2 mImageLoaderProvider;
    private final a_2 mAppManagerProvider;

    public EditNotePresenter_MembersInjector(a_2 mErrorHandlerProvider,
            a_2 mApplicationProvider,
                                                 a_2 mImageLoaderProvider,
                                                 a_2 mAppManagerProvider) {
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
    }

    public static b_2 create(
            a_2 mErrorHandlerProvider,
            a_2 mApplicationProvider,
            a_2 mImageLoaderProvider,
            a_2 mAppManagerProvider) {
        return new EditNotePresenter_MembersInjector(
                mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
    }

    /**
     * Casts the untyped argument to EditNotePresenter. A wrong type throws before any field is
     * written.
     */
    public void injectMembers(Object instance) {
        injectMembers((EditNotePresenter) instance);
    }

    public void injectMembers(EditNotePresenter instance) {
        // The order of these calls matches the factory's get(), so both paths leave a presenter in
        // the same state.
        injectMErrorHandler(instance, (RxErrorHandler) mErrorHandlerProvider.get());
        injectMApplication(instance, (Application) mApplicationProvider.get());
        injectMImageLoader(instance, (c_2) mImageLoaderProvider.get());
        injectMAppManager(instance, (d_2) mAppManagerProvider.get());
    }

    /**
     * Writes a package-private field, which ties this injector to the presenter's package.
     */
    public static void injectMErrorHandler(EditNotePresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }

    public static void injectMApplication(EditNotePresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    public static void injectMImageLoader(EditNotePresenter instance, c_2 mImageLoader) {
        instance.mImageLoader = mImageLoader;
    }

    public static void injectMAppManager(EditNotePresenter instance, d_2 mAppManager) {
        instance.mAppManager = mAppManager;
    }
}
