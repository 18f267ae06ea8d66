/*
 * Dagger factory for A4HomeModel. Each get() builds a new model from the repository manager and
 * then fills its package-visible Gson and Application fields.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds A4HomeModel from the repository manager and sets its Gson and Application fields.
 */
public final class A4HomeModel_Factory implements Factory<A4HomeModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public A4HomeModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
                               Provider<Application> applicationProvider) {
        // Keeps the providers for later. Nothing is requested from them while the factory is
        // constructed.
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public A4HomeModel get() {
        // The model exists before its gson and application fields are set, so its constructor must
        // not rely on them.
        A4HomeModel instance = new A4HomeModel(repositoryManagerProvider.get());
        // Queried per call, so instance sharing between models is decided by the provider, not by
        // this factory.
        instance.gson = gsonProvider.get();
        instance.application = applicationProvider.get();
        return instance;
    }

    /**
     * Static helper that returns a new factory over the same providers and does no other work.
     */
    public static A4HomeModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
                                             Provider<Application> applicationProvider) {
        return new A4HomeModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
