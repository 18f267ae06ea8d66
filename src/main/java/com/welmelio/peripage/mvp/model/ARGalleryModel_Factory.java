/*
 * Dagger factory for ARGalleryModel. Every get() builds a separate model, passes it the repository
 * manager, then assigns its Gson and Application fields directly.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds ARGalleryModel from the repository manager and sets its Gson and Application fields.
 */
public final class ARGalleryModel_Factory implements Factory<ARGalleryModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    public ARGalleryModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        // Only stores the providers, so creating the factory does not create any dependency.
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public ARGalleryModel get() {
        // The model's constructor sees only the repository manager, because gson and application
        // are filled in after it returns.
        ARGalleryModel instance = new ARGalleryModel(repositoryManagerProvider.get());
        // Read on each call, so instance sharing across models follows the provider's scope.
        instance.gson = gsonProvider.get();
        instance.application = applicationProvider.get();
        return instance;
    }

    /**
     * Static creation point that only forwards the providers to the constructor.
     */
    public static ARGalleryModel_Factory create(Provider repositoryManagerProvider, Provider gsonProvider, Provider applicationProvider) {
        return new ARGalleryModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
