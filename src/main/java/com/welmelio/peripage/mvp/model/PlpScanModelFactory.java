/*
 * Builds PlpScanModel objects on demand for the dependency graph, with no caching, so every get()
 * creates another model. Constructor injection covers the repository manager only. Gson and
 * Application are filled into fields afterwards, so both are present by the time the model is
 * handed out.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds PlpScanModel from the repository manager and sets its Gson and Application fields.
 */
public final class PlpScanModelFactory implements Factory<PlpScanModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    /**
     * Stores the providers as given. A null one fails only when get() later calls it.
     */
    public PlpScanModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public PlpScanModel get() {
        // If any provider throws, get() throws too and returns nothing.
        PlpScanModel instance = new PlpScanModel(repositoryManagerProvider.get());
        instance.gson = gsonProvider.get();
        instance.application = applicationProvider.get();
        return instance;
    }

    public static PlpScanModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new PlpScanModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
