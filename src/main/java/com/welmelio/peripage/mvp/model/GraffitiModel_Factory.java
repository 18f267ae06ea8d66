/*
 * Produces GraffitiModel instances through Dagger's Factory interface. The providers passed to the
 * constructor or create() are kept as-is. Each get() resolves a repository manager to construct
 * GraffitiModel, then resolves a Gson and an Application and sets them on the new object's fields.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds GraffitiModel from the repository manager and sets its Gson and Application fields.
 */
public final class GraffitiModel_Factory implements Factory<GraffitiModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public GraffitiModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
                                 Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public GraffitiModel get() {
        // Construction comes first, so GraffitiModel's constructor sees gson and application still
        // null. Every call returns a distinct instance.
        GraffitiModel instance = new GraffitiModel(repositoryManagerProvider.get());
        instance.gson = gsonProvider.get();
        // Providers are read once each per call, repository manager first and Application last.
        instance.application = applicationProvider.get();
        return instance;
    }

    /**
     * Static form of the constructor; providers are not called here, so a null one fails only
     * inside get().
     */
    public static GraffitiModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
                                               Provider<Application> applicationProvider) {
        return new GraffitiModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
