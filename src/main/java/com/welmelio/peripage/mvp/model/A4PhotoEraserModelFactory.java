/*
 * Produces a new A4PhotoEraserModel for each get(). The repository manager goes in through the
 * constructor, and the Gson and Application fields are filled in straight after.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds A4PhotoEraserModel from the repository manager and sets its Gson and Application fields.
 */
public final class A4PhotoEraserModelFactory implements Factory<A4PhotoEraserModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public A4PhotoEraserModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        // Stores the providers without querying them, so the factory itself creates nothing.
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public A4PhotoEraserModel get() {
        // gson and application stay unset until the next two lines, so the model's constructor
        // cannot use them.
        A4PhotoEraserModel instance = new A4PhotoEraserModel(repositoryManagerProvider.get());
        // Providers are consulted on every call, so sharing between models follows the provider's
        // scope.
        instance.gson = gsonProvider.get();
        instance.application = applicationProvider.get();
        return instance;
    }

    /**
     * Static creation point that only forwards its providers to the constructor.
     */
    public static A4PhotoEraserModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new A4PhotoEraserModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
