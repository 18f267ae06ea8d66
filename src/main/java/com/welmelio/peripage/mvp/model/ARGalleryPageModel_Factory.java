/*
 * Builds a new ARGalleryPageModel on every get() call. The repository manager goes to the
 * constructor, and then the Gson and Application fields are set on the model.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds ARGalleryPageModel from the repository manager and sets its Gson and Application fields.
 */
public final class ARGalleryPageModel_Factory implements Factory<ARGalleryPageModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    public ARGalleryPageModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        // Providers are stored unread, so the factory builds nothing until get() is invoked.
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public ARGalleryPageModel get() {
        // The constructor takes only the repository manager, which is why gson and application are
        // assigned afterwards and are unset while it runs.
        ARGalleryPageModel instance = new ARGalleryPageModel(repositoryManagerProvider.get());
        // Each get() queries the provider again, so whether models share a Gson depends on the
        // provider.
        instance.gson = gsonProvider.get();
        instance.application = applicationProvider.get();
        return instance;
    }

    /**
     * Static creation point that only calls the constructor.
     */
    public static ARGalleryPageModel_Factory create(Provider repositoryManagerProvider, Provider gsonProvider, Provider applicationProvider) {
        return new ARGalleryPageModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
