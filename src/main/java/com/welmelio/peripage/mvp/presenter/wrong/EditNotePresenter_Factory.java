package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import dagger.internal.Factory;

import id.a_2;

import l8.c_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import o8.d_2;

import contract.TextEmoticonModel;
import contract.EditNoteView;

/**
 * Builds a fully injected EditNotePresenter. Each get() call asks every provider again, so the
 * result is shared only if the providers themselves return shared instances.
 */
public final class EditNotePresenter_Factory implements Factory<EditNotePresenter> {
    private final a_2 modelProvider;
    private final a_2 rootViewProvider;
    private final a_2 mErrorHandlerProvider;
    private final a_2 mApplicationProvider;
    private final a_2 mImageLoaderProvider;
    private final a_2 mAppManagerProvider;

    public EditNotePresenter_Factory(a_2 modelProvider,
                                         a_2 rootViewProvider,
                                         a_2 mErrorHandlerProvider,
                                         a_2 mApplicationProvider,
                                         a_2 mImageLoaderProvider,
                                         a_2 mAppManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
    }

    @Override
    public EditNotePresenter get() {
        // The model and view go through the constructor, and the four fields are set afterwards.
        // The fields are therefore still null while the constructor runs and must not be used
        // there.
        EditNotePresenter instance = new EditNotePresenter(
                (TextEmoticonModel) modelProvider.get(), (EditNoteView) rootViewProvider.get());
        // Reuses the members injector's static setters so field injection stays in one place.
        // Renaming a field means changing only those setters.
        EditNotePresenter_MembersInjector.injectMErrorHandler(instance, (RxErrorHandler) mErrorHandlerProvider.get());
        EditNotePresenter_MembersInjector.injectMApplication(instance, (Application) mApplicationProvider.get());
        EditNotePresenter_MembersInjector.injectMImageLoader(instance, (c_2) mImageLoaderProvider.get());
        EditNotePresenter_MembersInjector.injectMAppManager(instance, (d_2) mAppManagerProvider.get());
        return instance;
    }

    public static EditNotePresenter_Factory create(a_2 modelProvider, a_2 rootViewProvider,
            a_2 mErrorHandlerProvider,
            a_2 mApplicationProvider,
            a_2 mImageLoaderProvider,
            a_2 mAppManagerProvider) {
            return new EditNotePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider,
                    mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
        }

        /**
         * Builds a presenter without field injection. All four injected fields stay null until
         * injectMembers is called on it.
         */
        public static EditNotePresenter newInstance(TextEmoticonModel model, EditNoteView view) {
            return new EditNotePresenter(model, view);
        }
    }
