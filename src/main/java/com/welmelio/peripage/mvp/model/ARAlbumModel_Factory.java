/*
 * Each get() returns a new ARAlbumModel. The repository manager goes through the constructor, and
 * Gson and Application are set on its fields afterwards.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds ARAlbumModel from the repository manager and sets its Gson and Application fields.
 */
public final class ARAlbumModel_Factory implements Factory<ARAlbumModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    public ARAlbumModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        // The providers are kept without being called, so nothing is built until get().
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public ARAlbumModel get() {
        // gson and application are not available inside the model's constructor, because they are
        // assigned on the following lines.
        ARAlbumModel instance = new ARAlbumModel(repositoryManagerProvider.get());
        // Providers are queried per call, so separate models share a Gson only if the provider
        // returns one instance.
        instance.gson = gsonProvider.get();
        instance.application = applicationProvider.get();
        return instance;
    }

    /**
     * Static creation point that just constructs the factory.
     */
    public static ARAlbumModel_Factory create(Provider repositoryManagerProvider, Provider gsonProvider, Provider applicationProvider) {
        return new ARAlbumModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
