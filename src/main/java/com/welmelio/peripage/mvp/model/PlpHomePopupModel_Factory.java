/*
 * Produces PlpHomePopupModel instances for the Dagger graph, one new object per get() call.
 * Construction uses the repository manager, then get() writes Gson and Application straight into
 * the model's fields. Those fields must therefore be visible within this package.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds PlpHomePopupModel from the repository manager and sets its Gson and Application fields.
 */
public final class PlpHomePopupModel_Factory implements Factory<PlpHomePopupModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public PlpHomePopupModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Each provider is asked once per call. Whether it returns a shared or a new object is up to
     * that provider, not to this factory.
     */
    @Override
    public PlpHomePopupModel get() {
        PlpHomePopupModel instance = new PlpHomePopupModel(repositoryManagerProvider.get());
        instance.gson = gsonProvider.get();
        instance.application = applicationProvider.get();
        return instance;
    }

    /**
     * Static entry point that only wraps the constructor and adds no checks or caching.
     */
    public static PlpHomePopupModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new PlpHomePopupModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
