/*
 * Each get() returns a new ARScanModel. The repository manager goes into its constructor, and the
 * Gson and Application fields are assigned directly afterwards.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds ARScanModel from the repository manager and sets its Gson and Application fields.
 */
public final class ARScanModel_Factory implements Factory<ARScanModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    public ARScanModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        // Keeps the providers unread, so nothing is created when the factory itself is built.
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public ARScanModel get() {
        // The constructor receives just the repository manager, so gson and application remain
        // unset while it runs.
        ARScanModel instance = new ARScanModel(repositoryManagerProvider.get());
        // Queried again on every get(), so the provider's scope decides whether a Gson is shared.
        instance.gson = gsonProvider.get();
        instance.application = applicationProvider.get();
        return instance;
    }

    /**
     * Static creation point that does nothing but construct the factory.
     */
    public static ARScanModel_Factory create(Provider repositoryManagerProvider, Provider gsonProvider, Provider applicationProvider) {
        return new ARScanModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
