/*
 * Lets Dagger construct BusinessLabelIconModel on demand. Three providers are held and resolved
 * inside get(): one result goes to the constructor, and the other two are written to the model's
 * Gson and Application fields after it exists. No instance survives between calls.
 */
package com.welmelio.peripage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds BusinessLabelIconModel from the repository manager and sets its Gson and Application fields.
 */
public final class BusinessLabelIconModelFactory implements Factory<BusinessLabelIconModel> {
    /**
     * Keeping providers rather than resolved values defers each lookup until a model is actually
     * requested.
     */
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public BusinessLabelIconModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public BusinessLabelIconModel get() {
        // The model is built before its fields are filled, so gson and application are null while
        // its constructor runs.
        BusinessLabelIconModel instance = new BusinessLabelIconModel(repositoryManagerProvider.get());
        instance.gson = gsonProvider.get();
        instance.application = applicationProvider.get();
        return instance;
    }

    /**
     * Wraps the constructor so the factory can be created from a static call.
     */
    public static BusinessLabelIconModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new BusinessLabelIconModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
