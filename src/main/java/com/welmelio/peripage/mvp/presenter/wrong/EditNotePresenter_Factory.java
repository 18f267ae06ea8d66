/*
 * Builds a ready EditNotePresenter on each get(). The model and view providers feed the
 * constructor, then the four framework providers are read and written into the new object's fields
 * through EditNotePresenter_MembersInjector's static setters. create only wraps the six providers;
 * newInstance calls the constructor alone and skips the field step.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.AppManager;

import contract.IEditNoteModel;
import contract.EditNoteView;

/**
 * The six providers are kept untyped and cast when read, so a mismatched binding surfaces as
 * ClassCastException inside get(), not when the factory is made.
 */
public final class EditNotePresenter_Factory implements Factory<EditNotePresenter> {
    private final Provider modelProvider;
    private final Provider rootViewProvider;
    private final Provider mErrorHandlerProvider;
    private final Provider mApplicationProvider;
    private final Provider mImageLoaderProvider;
    private final Provider mAppManagerProvider;

    public EditNotePresenter_Factory(Provider modelProvider,
                                         Provider rootViewProvider,
                                         Provider mErrorHandlerProvider,
                                         Provider mApplicationProvider,
                                         Provider mImageLoaderProvider,
                                         Provider mAppManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
    }

    @Override
    public EditNotePresenter get() {
        // Construction comes first because the framework fields are plain fields set afterwards;
        // the constructor only has the model and view to work with.
        EditNotePresenter instance = new EditNotePresenter(
                (IEditNoteModel) modelProvider.get(), (EditNoteView) rootViewProvider.get());
        // Each get() reads every provider again, so two calls give two presenters whose injected
        // values match only if the providers themselves return the same objects.
        EditNotePresenter_MembersInjector.injectMErrorHandler(instance, (RxErrorHandler) mErrorHandlerProvider.get());
        EditNotePresenter_MembersInjector.injectMApplication(instance, (Application) mApplicationProvider.get());
        EditNotePresenter_MembersInjector.injectMImageLoader(instance, (ImageLoader) mImageLoaderProvider.get());
        EditNotePresenter_MembersInjector.injectMAppManager(instance, (AppManager) mAppManagerProvider.get());
        return instance;
    }

    public static EditNotePresenter_Factory create(Provider modelProvider, Provider rootViewProvider,
            Provider mErrorHandlerProvider,
            Provider mApplicationProvider,
            Provider mImageLoaderProvider,
            Provider mAppManagerProvider) {
            return new EditNotePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider,
                    mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
        }

        /**
         * Returns a presenter without its error handler, application, image loader or app manager.
         * The caller must set them, for example with the injector's static methods, before any
         * code that uses them.
         */
        public static EditNotePresenter newInstance(IEditNoteModel model, EditNoteView view) {
            return new EditNotePresenter(model, view);
        }
    }
