/*
 * Produces a new EditorLengthModel for Dagger whenever get() runs. Resolution is deferred to
 * get(). The repository manager is passed to the constructor, after which the Gson and Application
 * values are assigned directly to the model's fields.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds EditorLengthModel from the repository manager and sets its Gson and Application fields.
 */
public final class EditorLengthModelFactory implements Factory<EditorLengthModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public EditorLengthModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public EditorLengthModel get() {
        // Each call yields a distinct instance, and the returned model always has both fields set.
        EditorLengthModel instance = new EditorLengthModel(repositoryManagerProvider.get());
        instance.gson = gsonProvider.get();
        instance.application = applicationProvider.get();
        return instance;
    }

    /**
     * Keeps the provider order of the constructor.
     */
    public static EditorLengthModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new EditorLengthModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
