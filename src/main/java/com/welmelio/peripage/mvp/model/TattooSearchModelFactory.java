/*
 * Supplies TattooSearchModel instances: get() passes the repository manager to the constructor,
 * fills gson and application directly, and returns a model not shared with earlier calls.
 * Providers are held rather than resolved values, so each get() picks up whatever the bindings
 * return at that moment.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds TattooSearchModel from the repository manager and sets its Gson and Application fields.
 */
public final class TattooSearchModelFactory implements Factory<TattooSearchModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public TattooSearchModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public TattooSearchModel get() {
        TattooSearchModel instance = new TattooSearchModel(repositoryManagerProvider.get());
        // The field writes come second because the model has to exist first, so its constructor
        // cannot read gson or application.
        instance.gson = gsonProvider.get();
        instance.application = applicationProvider.get();
        return instance;
    }

    public static TattooSearchModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new TattooSearchModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
