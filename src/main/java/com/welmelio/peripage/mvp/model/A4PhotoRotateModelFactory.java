/*
 * Each get() returns a new A4PhotoRotateModel built from the repository manager, with the Gson and
 * Application fields set on it afterwards.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds A4PhotoRotateModel from the repository manager and sets its Gson and Application fields.
 */
public final class A4PhotoRotateModelFactory implements Factory<A4PhotoRotateModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public A4PhotoRotateModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        // Stores the providers only, so building the factory has no effect until get() is called.
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public A4PhotoRotateModel get() {
        // The constructor gets just the repository manager, so gson and application are not yet
        // usable inside it.
        A4PhotoRotateModel instance = new A4PhotoRotateModel(repositoryManagerProvider.get());
        // Queried anew on each call, so the provider's scope decides whether models share a Gson.
        instance.gson = gsonProvider.get();
        instance.application = applicationProvider.get();
        return instance;
    }

    /**
     * Static creation point that only calls the constructor.
     */
    public static A4PhotoRotateModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new A4PhotoRotateModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
