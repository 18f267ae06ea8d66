/*
 * Dagger factory for ARModel. Each get() builds a separate model from the repository manager and
 * then assigns its Gson and Application fields.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds ARModel from the repository manager and sets its Gson and Application fields.
 */
public final class ARModelFactory implements Factory<ARModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    public ARModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        // Stores the providers without calling them, so building the factory creates nothing.
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public ARModel get() {
        // gson and application are set after construction, so ARModel's constructor cannot use
        // them. Its network calls only need the repository manager passed here.
        ARModel instance = new ARModel(repositoryManagerProvider.get());
        // Providers are asked on each call, so models share a Gson only if the provider returns
        // the same one.
        instance.gson = gsonProvider.get();
        instance.application = applicationProvider.get();
        return instance;
    }

    /**
     * Static creation point that only forwards the providers.
     */
    public static ARModelFactory create(Provider repositoryManagerProvider, Provider gsonProvider, Provider applicationProvider) {
        return new ARModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
